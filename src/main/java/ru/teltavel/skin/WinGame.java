/*
 * Shows the result screen after a solved puzzle. It displays the solved image, time and moves, and
 * offers four actions: share, play again, set wallpaper and save to the gallery. The extras from
 * the launching intent are kept in fields and reused by the share paths and the return paths. The
 * image is decoded once into bmp by decodeUri; the wallpaper path decodes it again. Both return
 * paths send the player type, mode and grid size back to UserType. onResume and onPause start and
 * stop the background sound service depending on whether another package's activity is on top.
 */
package ru.teltavel.skin;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.plus.PlusShare;
import com.teldebex.modskin.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;
import org.json.JSONTokener;

public class WinGame extends Activity {
	Button share;
	Button play_again;
	Button walpaper;
	Button gallery;
	WallpaperManager wallpaperManager;
	ImageView img;
	Uri imageUri;
	/**
	 * Kept as a final field so anonymous listeners can build dialogs against this activity.
	 */
	final Context context = this;
	/**
	 * Intent extras saved in onCreate; they are forwarded whole to the posting activities so those
	 * receive the same time, moves and mode.
	 */
	Bundle extras;
	TextView tv;
	String expert;
	String moves;
	String time;
	String mode;
	Bitmap bmp;
	String player_type;
	 Facebook mFacebook ;
	 ToggleButton mFacebookBtn;
	 ProgressDialog mProgress;
	 /**
	  * Puzzle dimension read from the "Size" extra, defaulting to 4, and passed back unchanged
	  * whenever this screen returns to UserType.
	  */
	 int gridSize;
	
	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	 private static final String[] PERMISSIONS =
	         new String[] {"publish_stream", "read_stream", "offline_access"};
	 /**
	  * Not read anywhere in this class.
	  */
	 static final int WALPAPER_SET = 0 ;

	 private static final String twitter_consumer_key = "YOUR_TWITTER_CONSUMER_KEY";
	    private static final String twitter_secret_key = "YOUR_TWITTER_SECRET_KEY";

	    private ToggleButton mTwitterBtn;
	    private TwitterApp mTwitter;

	    String token= "YOUR_TOKEN";
	    String 	 key="YOUR_KEY";



	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.win_game);
		Intent intent = getIntent();
		extras = intent.getExtras();
		// extras is dereferenced right below, so the launching intent must carry a bundle.
		gridSize = intent.getIntExtra("Size", 4);
		Log.e("SizeGrid",""+gridSize);

		// The mode value comes from whichever key is present, preferring "EXPERTS". The key name
		// itself is kept in player_type, so UserType later receives the same key and value pair.
		if (extras.getString("EXPERTS") != null) {

			mode = extras.getString("EXPERTS");
			player_type = "EXPERTS";
		} else {

			mode = extras.getString("KIDS");
			player_type = "KIDS";
		}
		
		img = (ImageView) this.findViewById(R.id.selectedImage);
		
		 // The image URI is required: toString is called on it at once, and it is reused for the
		 // wallpaper and share paths.
		 imageUri = intent.getData();
		 Log.e("URI", imageUri.toString());

	
		     try {
	     
				// The decoded bitmap is stored in bmp as well as shown, because the gallery and
				// return paths use it. If decoding throws, bmp stays null.
				img.setImageBitmap(bmp= decodeUri(imageUri,this));
				
			} catch (final Exception e) {
			
				
				e.printStackTrace();
			}
		
		 tv = (TextView) findViewById(R.id.result);
		 final TextView tv2 = (TextView) findViewById(R.id.textView1);
		 Typeface face=Typeface.createFromAsset(getAssets(),"architectsdaughter.ttf");
		 tv.setText("Time:  " + extras.getString("Time"));
		 tv.setTypeface(face);
		 tv2.setText("Moves: " + extras.getString("Moves"));
		 tv2.setTypeface(face);

		share = (Button) findViewById(R.id.share);
		play_again = (Button) findViewById(R.id.play_again);
		walpaper = (Button) findViewById(R.id.wallpaper);
		gallery = (Button) findViewById(R.id.gallery);

		// The "Expert" key is separate from "EXPERTS"; play_again uses it to decide whether to
		// recycle bmp.
		expert = extras.getString("Expert");
		moves = extras.getString("Moves");
		time = extras.getString("Time");
		wallpaperManager = WallpaperManager.getInstance(this);

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View arg0) {
				
      // A new dialog and new login objects are built on each Share click. Toggle state therefore
      // reflects the stored sessions at the moment the dialog opens.
      Dialog dialog= new Dialog(context);
	   dialog.setContentView(R.layout.dialog);
       dialog.setTitle("Share On Social Media");
					
					mFacebookBtn=(ToggleButton)dialog.findViewById(R.id.facebook) ; 
					
          	 	    mProgress=new ProgressDialog(WinGame.this);

    	 			mFacebook = new Facebook(APP_ID);
    	 			// Loads any saved session into the new object before isSessionValid is
    	 			// checked, so a user who logged in earlier sees the toggle already checked.
    	 			SessionStore.restore(mFacebook, WinGame.this);
    	 			if (mFacebook.isSessionValid() ) {
    	 				mFacebookBtn.setChecked(true);
    	 				String name = SessionStore.getName(WinGame.this);
    	 				if(name.equals("")) {
    	 				}
    	 				mFacebookBtn.setTextColor(Color.WHITE);
    	 			}
    	 			
    	 			
    	 		    mFacebookBtn.setOnClickListener(new View.OnClickListener() {
    	 		    	public void onClick(View v) {
    	 		    		onFacebookClick();
    	 		    	}
    	 		    });
    	 		   mTwitterBtn =(ToggleButton)dialog.findViewById(R.id.twiter);
    	 		    

    	 		    mTwitterBtn.setOnClickListener(new View.OnClickListener() {
    	 		    	public void onClick(View v) {
    	 		    		onTwitterClick();
    	 		    		
    	 		    	}
    	 		    });
    	 		    
    	 		  
    	 		    // The listener must be set before any authorize call so that the login result
    	 		    // reaches mTwLoginDialogListener.
    	 		    mTwitter = new TwitterApp(WinGame.this, twitter_consumer_key,twitter_secret_key);
    	 		    
    	 		    mTwitter.setListener(mTwLoginDialogListener);
    	 		    
    	 		   if (mTwitter.hasAccessToken()) {
    	 				mTwitterBtn.setChecked(true);
    	 				mTwitter.getUsername();
    	 				mTwitterBtn.setTextColor(Color.WHITE);
    	 			}
    	 	
    	 		   Button shareButton = (Button)dialog.findViewById(R.id.gplus);                  
    	 			
    	 			 shareButton.setOnClickListener(new View.OnClickListener() {
    	 			
    					@Override
    					public void onClick(View v) {
    						                  	 			// Builds a score string of the form "Moves: 12
    						                  	 			// Time: 01:30", the same format the posting
    						                  	 			// activities receive under "Score".
    						                  	 			String score = "Moves: " + moves+"  "+"Time: "+time;
    		    	                         final Intent shareIntent = new PlusShare.Builder().setType("text/plain")  

    		                             .setText("Welcome to The Puzzle Mania." + score)      
    		                             .setContentUrl(Uri.parse(getResources().getString(R.string.appUrl)))  
    		                             .getIntent();  

    		 // The request code 0 is not handled anywhere in this class, so the share result is
    		 // ignored.
    		 startActivityForResult(shareIntent, 0);
    		 
    					}
    	 			
    	 				});
    					
    	     		   dialog.show();
    	              }
    			
    			});
		 

		
		walpaper.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The thread only posts a Runnable back to the UI thread, so the decoding, scaling
				// and setBitmap calls all run on the UI thread.
				new Thread(new CountDownRunner()).start();

			}

			public class CountDownRunner implements Runnable {

				public void run() {

					WinGame.this.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							WallpaperManager myWallpaperManager = WallpaperManager
									.getInstance(getApplicationContext());
							try {
								final DisplayMetrics metrics = new DisplayMetrics();
								getWindowManager().getDefaultDisplay()
										.getMetrics(metrics);
								final int height = metrics.heightPixels ;
								final int width = metrics.widthPixels ;
								
								
								final BitmapFactory.Options options = new BitmapFactory.Options();
						
								// Only the bounds of the resource named by the "Resourse" extra
								// are read here. That resource's size, not the picked image's,
								// sets the wallpaper size.
								options.inJustDecodeBounds = true;
								BitmapFactory.decodeResource(getResources(), 
										getIntent().getIntExtra("Resourse",0), options);
	// Doubling here and dividing by 3 below yields two thirds of the resource size. For example, a
	// 600x900 resource becomes 1200x1800 and then 400x600.
	int photoH=options.outHeight*2;
	int photoW=options.outWidth*2;
	// The picked image is decoded again through decodeUri rather than reusing bmp, then stretched
	// to the computed size with filtering.
	Bitmap d = decodeUri(imageUri,getApplicationContext());
								 Bitmap resized = Bitmap.createScaledBitmap(d,photoW/3,photoH/3,true);
								 myWallpaperManager.setBitmap(resized);
								
								myWallpaperManager.suggestDesiredDimensions(
										width, height);
	
							Toast.makeText(getApplicationContext(), "Wallpaper set", Toast.LENGTH_SHORT).show();

							} catch (IOException e) {

							}
							

						}

					});

				}

			

			}
		});

		play_again.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View v) {
				// Both branches send the same extras to UserType. Only the else branch, taken when
				// an "Expert" extra was present, recycles bmp first.
				if (expert == null) {
					final Intent intent = new Intent(WinGame.this,
							UserType.class);
					intent.putExtra(player_type, mode);
					// CLEAR_TOP, together with finish(), returns to an existing UserType instance
					// instead of stacking a new one over this screen.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("Size", gridSize);
					startActivity(intent);
					finish();
				} else {
					
					final Intent intent = new Intent(WinGame.this,
							UserType.class);
					bmp.recycle();
					bmp = null;
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

					intent.putExtra(player_type, mode);

					intent.putExtra("Size", gridSize);
					startActivity(intent);

					finish();
					}
			}

			});

		gallery.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View arg0) {
				final String imagesStoragePath =

				Environment.getExternalStorageDirectory()

				+ "/ThePuzzleMania/";
				final File sdImageStorageDir = new File(imagesStoragePath);
				sdImageStorageDir.mkdirs();
				FileOutputStream fos = null;
				final Random generator = new Random();
				// The file name uses a random number from 0 to 9999. A repeated number reuses the
				// same path, and FileOutputStream truncates the earlier file.
				final int n = generator.nextInt(10000);
				final String fname = "Image-" + n + ".jpeg";
				final String filePath = sdImageStorageDir.toString()
						+ "/" + fname;
				try {
					fos = new FileOutputStream(filePath);

					final BufferedOutputStream bos = new BufferedOutputStream(
							fos);

					// Writes at JPEG quality 100 from the bitmap decoded in onCreate, which is the
					// downsampled copy, not the full-size source.
					bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);

					bos.flush();
					bos.close();
				} catch (final FileNotFoundException e) {
			
					Log.w("TAG", "Error saving image file: " + e.getMessage());
					return;
				} catch (final IOException e) {

					Log.w("TAG", "Error saving image file: " + e.getMessage());
					// fos was opened successfully on this path, so it is closed here; the buffered
					// wrapper may not have been closed.
					try { fos.close(); } catch (final IOException e2) { }
					return;
				}

				// immediately add the image to the media gallery
				final Intent mediaScanIntent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				final File file = new File(filePath);
				final Uri contentUri = Uri.fromFile(file);
				mediaScanIntent.setData(contentUri);
				// The broadcast asks the media scanner to index the new file so it appears in
				// gallery apps without a rescan.
				sendBroadcast(mediaScanIntent);
				Toast.makeText(getApplicationContext(), "Saved",

				Toast.LENGTH_LONG).show();

			}

		});

	}


	/**
	 * Reports true only when the top task's top activity belongs to another package. An empty task
	 * list or our own activity on top gives false.
	 */
	public static boolean isApplicationSentToBackground(final Context context) {
	    final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	    // Asks for just one task, the most recent, which is enough to inspect the foreground
	    // activity.
	    final List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
	    if (!tasks.isEmpty()) {
	        final ComponentName topActivity = tasks.get(0).topActivity;
	        if (!topActivity.getPackageName().equals(context.getPackageName())) {
	            return true;
	        }
	    }
	    return false;
	}

	@Override
	public void onBackPressed() {

		// Mirrors the play_again path: the bitmap is released and the same player type, mode and
		// size extras are sent back to UserType.
		final Intent intent = new Intent(WinGame.this, UserType.class);
		bmp.recycle();
		bmp = null;
		intent.putExtra("Size", gridSize);
		intent.putExtra(player_type, mode);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();

	}

	@Override
	public void onPause() {
	    super.onPause();
	    super.onPause();
		// The sound service is stopped only when another app has come to the front. Moving between
		// this app's own screens keeps the music playing.
		if (isApplicationSentToBackground(getApplicationContext()))
			stopService(new Intent(this,BackgroundSoundService.class));
	}

	/**
	 * Decodes the image downsampled by a power of two, so both sides stay at least 250 pixels
	 * while avoiding a full-size load.
	 */
	public static Bitmap decodeUri(final Uri selectedImage,final Context cntx) throws FileNotFoundException {

	    // Decode image size
	    final BitmapFactory.Options o = new BitmapFactory.Options();
	    o.inJustDecodeBounds = true;
	    // The stream is consumed by this pass, so the real decode below opens a second one. Each
	    // stream is closed after its pass.
	    InputStream in = cntx.getContentResolver().openInputStream(selectedImage);
	    BitmapFactory.decodeStream(in, null, o);
	    try { in.close(); } catch (IOException e) { }

	    // The new size we want to scale to
	    int REQUIRED_SIZE=250;

	    // Find the correct scale value. It should be the power of 2.
	    int width_tmp=o.outWidth, height_tmp=o.outHeight;
	    // Halving continues while both halves stay at or above 250. For example, 1600x1200 gives
	    // 800x600 (scale 2), then 400x300 (scale 4). At that point 200 is below 250, so the loop
	    // stops and returns a bitmap of about 400x300.
	    int scale=1;
	    while(true){
	        // An image already under 500 pixels on either side leaves scale at 1 and is decoded at
	        // full size.
	        if(width_tmp/2<REQUIRED_SIZE
	           || height_tmp/2<REQUIRED_SIZE) {
	            break;
	        }
	        width_tmp/=2;
	        height_tmp/=2;
	        scale*=2;
	    }

	    // Decode with inSampleSize
	  final  BitmapFactory.Options o2 = new BitmapFactory.Options();
	    o2.inSampleSize=scale;
	    in = cntx.getContentResolver().openInputStream(selectedImage);
	    // May return null if the content cannot be decoded; callers receive that null as it is.
	    final Bitmap bitmap = BitmapFactory.decodeStream(in, null, o2);
	    try { in.close(); } catch (IOException e) { }
	    return  bitmap;
	}
	
	
	 //Facebook Integration Code---------------------------------------------
	    private void onFacebookClick() { 
	    
	 	   // With a valid session, posting is delegated to TestPost along with the score text, the
	 	   // image URI and all original extras. Otherwise a login is started first.
	 	   if (mFacebook.isSessionValid()) {
		             Intent intent = new Intent(WinGame.this,TestPost.class);
                      intent.putExtra("Score","Moves: " + moves+"  "+"Time: "+time);
                       intent.setData(imageUri);
                       intent.putExtras(extras);
                      startActivity(intent);
		         }
		         else
		         {
		        	 // The toggle is unchecked until login completes, because clicking it flipped
		        	 // it; FbLoginDialogListener re-checks it on success.
		        	 mFacebookBtn.setChecked(false);
		    		// A request code of -1 is passed along with this listener, which handles every
		    		// outcome of the login dialog.
		    		mFacebook.authorize(this, PERMISSIONS, -1, new FbLoginDialogListener());
		    	}
	 	   
	 	   
	    }

	    
	    /**
	     * Receives the outcome of authorize. Success persists the session and fetches the display
	     * name; error and cancel leave the toggle unchecked.
	     */
	    private final class FbLoginDialogListener implements Facebook.DialogListener {
	    	public void onComplete(Bundle values) {
	    		SessionStore.save(mFacebook, WinGame.this);
	    		
	    		
	    		mFacebookBtn.setChecked(true);
	    		   mFacebookBtn.setTextColor(Color.WHITE);
	    		
	    		getFbName();
	    	}

	    	public void onFacebookError(FacebookError error) {
	    		Toast.makeText(WinGame.this, "Facebook connection failed", Toast.LENGTH_SHORT).show();
	    		mFacebookBtn.setChecked(false);
	    	}
	    	
	    	public void onError(DialogError error) {
	    		 Toast.makeText(WinGame.this, "Facebook connection failed", Toast.LENGTH_SHORT).show();
		    	    mFacebookBtn.setChecked(false);
	    	}
	    	
	    	public void onCancel() {
	    		mFacebookBtn.setChecked(false);
	    	}
	    }
	    
	    
	    /**
	     * The network request runs on a worker thread while the progress dialog is shown. The
	     * result is handed to mFbHandler, which dismisses the dialog on the UI thread.
	     */
	    private void getFbName() {
	        mProgress.setMessage("Finalizing ...");
	        mProgress.show();

	         new Thread() {
	            @Override public void run() {
	                String name = "";
	                // Defaults to 1 (failure) with an empty name; both are replaced only if the
	                // request and JSON parse both succeed.
	                int what = 1;

	                try {
	                    String me = mFacebook.request("me");

	                    JSONObject jsonObj = (JSONObject) new JSONTokener(me).nextValue();
	                    name = jsonObj.getString("name");
	                    what = 0;
	                } catch (Exception ex) {
	                    ex.printStackTrace();
	                }

	                mFbHandler.sendMessage(mFbHandler.obtainMessage(what, name));
	            }
	        }.start();
	    }


	    /**
	     * Created during field initialization, so it is bound to the thread that builds the
	     * activity, the main thread, and may touch views.
	     */
	    private Handler mFbHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            mProgress.dismiss();
	            if (msg.what == 0) {
	                String username = (String) msg.obj;
	                // An empty name is replaced with "No Name" before it is stored and shown.
	                username = (username.equals("")) ? "No Name" : username;
	               
	                SessionStore.saveName(username, WinGame.this);
	                
	                Toast.makeText(WinGame.this, "Connected to Facebook as " + username,
	                    Toast.LENGTH_SHORT).show();
	            } else {

	                Toast.makeText(WinGame.this, "Connected to Facebook",
	                    Toast.LENGTH_SHORT).show();
	            }
	        }
	    };



	    

	    @Override
	    protected void onResume() {
	        super.onResume();
	        // Restarts the sound service when this app is in front, pairing with the stop in
	        // onPause.
	        if(!isApplicationSentToBackground(getApplicationContext()))
	     		startService(new Intent(this, BackgroundSoundService.class));
	    }



	   


	    /**
	     * Handles a logout result: what == 1 reports failure; any other value resets the toggle to
	     * its gray, disconnected look.
	     */
	    private Handler mHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            mProgress.dismiss();

	            if (msg.what == 1) {
	                Toast.makeText(WinGame.this, "Facebook logout failed",
	                    Toast.LENGTH_SHORT).show();
	            } else {
	    			mFacebookBtn.setChecked(false);
	    			mFacebookBtn.setText("  Facebook (Not connected)");
	    			mFacebookBtn.setTextColor(Color.GRAY);
	                Toast.makeText(WinGame.this, "Disconnected from Facebook",
	                    Toast.LENGTH_SHORT).show();
	            }
	        }
	    };

	    
	    //Twitter Integration Code---------------------------------------------
	    private void onTwitterClick()
	    {
	         // Mirrors onFacebookClick: a stored access token leads straight to TweetPost with the
	         // same score, URI and extras; otherwise authorization starts.
	         if (mTwitter.hasAccessToken()) {
	             Intent intent = new Intent(WinGame.this,TweetPost.class);
	             intent.putExtra("Score","Moves: " + moves+"  "+"Time: "+time);
	              intent.setData(imageUri);
	              intent.putExtras(extras);
	             startActivity(intent);
	         }
	        else
	        {
	        	 mTwitterBtn.setChecked(false);
	    		 mTwitter.authorize();
	        }
	    }

	    /**
	     * Callbacks for the authorize flow started in onTwitterClick; they update the toggle the
	     * user just tapped.
	     */
	    private final TwitterApp.TwDialogListener mTwLoginDialogListener = new TwitterApp.TwDialogListener() {
	        public void onComplete(String value) {
	            String username = mTwitter.getUsername();
	            // An empty username is shown as "No Name" in the toast.
	            username = (username.equals("")) ? "No Name" : username;
	            
	            
	            mTwitterBtn.setChecked(true);
	            mTwitterBtn.setTextColor(Color.WHITE);
	           Toast.makeText(WinGame.this, "Connected to Twitter as " + username, Toast.LENGTH_LONG).show();

	           
	        }
	        
	        public void onError(String value) 
	        {

	            mTwitterBtn.setChecked(false);
	            
	            Toast.makeText(WinGame.this,"Twitter connection failed", Toast.LENGTH_LONG).show();
	        }
	    };
}
