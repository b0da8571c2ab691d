/*
 * Runs the main menu screen. On creation it loads an interstitial ad and shows it as soon as
 * loading finishes, starts the background sound service unless it is already running, and wires
 * five menu buttons to one click handler. When launched with the boolean extra "Exit me", it
 * instead stops the sound service and ends the process. Clicks open the play, about, help and
 * wallpaper screens or a share chooser; the wallpaper screen opens only once some saved level is
 * nonzero. onCreateDialog builds the about and rate-us dialogs.
 */
package ru.teltavel.skin;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdLoaded;
import com.teldebex.modskin.R;

import java.util.List;

public final class IntroActivity extends Activity implements View.OnClickListener {
	private Interstitial interstitial_Ad;
	@Override
	public void onStart() {
		super.onStart();

	}

	String adSpace = "Takeover";
	/**
	 * Holds the start intent only when this activity started the service; it stays null otherwise.
	 */
	Intent svc =null;
	LinearLayout layout2;
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.intro);
		interstitial_Ad = new Interstitial(IntroActivity.this, "YOUR_APPNEXT_PLACEMENT_ID");
		interstitial_Ad.loadAd();
		// Shows the interstitial from the load callback, so it appears with no further user
		// action.
		interstitial_Ad.setOnAdLoadedCallback(new OnAdLoaded() {

			@Override
			public void adLoaded() {
				// this will run when the ad will be loaded.
				interstitial_Ad.showAd();
			}
		});



		//MUSIC:
		if(!isMyServiceRunning()) {
			// The running check comes first, so a service that is already running is not sent
			// another start request.
			svc = new Intent(this, BackgroundSoundService.class);
			startService(svc);
		}


		// Another screen can relaunch this activity with this extra to quit: the sound service is
		// stopped first, then System.exit(0) ends the whole process.
		if (getIntent().getBooleanExtra("Exit me", false)) {
			stopService(new Intent(this, BackgroundSoundService.class));
			if (isMyServiceRunning()) {
				Log.e("Service", "Running");
			}
			System.exit(0);

		}
		else {

			Thread myThread = new Thread(new Runnable() {
				@Override
				public void run() {
					IntroActivity.this.runOnUiThread(new Runnable() {
						public void run() {

						}
					});
				}
			});
			myThread.start();

			// Every button routes to onClick, which dispatches on the view id.
			final View playbtn = findViewById(R.id.playbtn);
			playbtn.setOnClickListener(this);
			final View about = findViewById(R.id.about);
			about.setOnClickListener(this);
			final View help = findViewById(R.id.howtoplay);
			help.setOnClickListener(this);
			final View share = findViewById(R.id.share);
			share.setOnClickListener(this);
			final View unlock = findViewById(R.id.unloack_wallpapers);
			unlock.setOnClickListener(this);
		}
	}
	/**
	 * Scans the running services reported by ActivityManager and matches on
	 * BackgroundSoundService's fully qualified class name; returns false when none matches.
	 */
	private boolean isMyServiceRunning() {
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (BackgroundSoundService.class.getName().equals(service.service.getClassName())) {
				Log.e("Service", "Running2");
				return true;
			}
		}
		return false;
	}
	//OnClick
	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.playbtn:
			Intent i = new Intent(this, UserType.class);
			startActivity(i);
				break;

			case R.id.about:
				Intent i1 = new Intent(this, About_us.class);
				startActivity(i1);
				break;

			case R.id.howtoplay:
				Intent i2 = new Intent(this, HowToPlay.class);
				startActivity(i2);
				break;
			case R.id.share:
				// Shares the appUrl string as plain text through the system chooser.
				String url = getResources().getString(R.string.appUrl);
				Intent share = new Intent(Intent.ACTION_SEND);
				share.putExtra(Intent.EXTRA_SUBJECT, "ThePuzzleMania");
				share.putExtra(Intent.EXTRA_TEXT, url);
				share.setType("text/plain");
				share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

				startActivity(Intent.createChooser(share, "Share App"));
				break;
			case R.id.unloack_wallpapers:
				// Reads all six player type and mode counters; only when every one is zero is a
				// toast shown instead of opening the wallpaper screen.
				StoredData sd = new StoredData(IntroActivity.this.getApplicationContext());
				if (sd.getLevel("KIDS", "EASY") == 0
						&& sd.getLevel("KIDS", "MEDIUM") == 0
						&& sd.getLevel("KIDS", "HARD") == 0
						&& sd.getLevel("EXPERTS", "EASY") == 0
						&& sd.getLevel("EXPERTS", "MEDIUM") == 0
						&& sd.getLevel("EXPERTS", "HARD") == 0) {
					Toast.makeText(IntroActivity.this.getApplicationContext(),"Must Cleared any Level First", Toast.LENGTH_SHORT).show();
				}
				else{
					Intent i4 = new Intent(this, UnlockedWallpaperActivity.class);
					startActivity(i4);
				}
				break;

			default:
				break;
		}
	}

	/**
	 * Asks only for the top task and returns true when its top activity belongs to another
	 * package; an empty task list gives false.
	 */
	public static boolean isApplicationSentToBackground(final Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (!tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).topActivity;
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				return true;
			}
		}
		return false;
	}
	// Dialog ids
	public static final int DIALOG_ABOUT_ID = 0;

	public static final int BACK_PRESSED = 1;
	public static final int  DIALOG_HOW_TO_PLAY= 2;
	@Override
	protected Dialog onCreateDialog(final int id) {
		Dialog dialog = null;
 		dialog=new Dialog(this);
		switch (id) {
		case DIALOG_ABOUT_ID:
			dialog.setTitle("About_Us");
			dialog.setContentView(R.layout.about_us);
			dialog.setCancelable(true);

			TextView tv = (TextView) dialog.findViewById(R.id.textView1);
			tv.setText("About_Us");
			// Loads the font from assets each time the dialog is built; createFromAsset throws if
			// the asset is missing.
			Typeface face =Typeface.createFromAsset(getAssets(), "architectsdaughter.ttf");
			tv.setTypeface(face);
			dialog.onBackPressed();
			break;

			case BACK_PRESSED:
				AlertDialog.Builder builder1=new AlertDialog.Builder(this);
				TextView title=new TextView(this);
				title.setText("Rate Us");
				title.setGravity(Gravity.CENTER);
				title.setTextSize(20);
				builder1.setCustomTitle(title);
				View view=getLayoutInflater().inflate(R.layout.back_pressed, null);
				builder1.setView(view);
				Button rate_us=(Button) view.findViewById(R.id.rate_us);
				Button cancel=(Button) view.findViewById(R.id.cancel);
				// Rate Us opens appUrl with ACTION_VIEW, while Cancel finishes the activity
				// instead of only closing the dialog.
				rate_us.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						Intent i3 = new Intent(Intent.ACTION_VIEW);

						i3.setData(Uri.parse(getResources().getString(R.string.appUrl)));
						startActivity(i3);
					}
				});
				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						finish();
					}
				});
				dialog=builder1.create();

			break;
			case DIALOG_HOW_TO_PLAY:
                break;

		default:
			dialog = null;
		}

		return dialog;
	}

	@Override
	public void onBackPressed() {
		// Ends the whole process after the default back handling.
		super.onBackPressed();
		System.exit(0);
		return;

	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
