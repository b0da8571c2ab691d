/*
 * Shows a portrait grid of images for a player type and mode taken from the launching intent, and
 * lets the user open only images whose position is at most the level stored for that pair. A tap
 * saves the selection and starts PuzzleActivity with the grid size, the player type/mode extra and
 * the tapped position, then finishes. Back goes to UserType with the same size and mode. onResume
 * and onPause start or stop BackgroundSoundService depending on whether another package's activity
 * is on top.
 */
package ru.teltavel.skin;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.teldebex.modskin.R;

import java.util.List;

public class AndroidGridLayoutActivity extends Activity {
	 /**
	  * Launching intent, kept so the click and back handlers can reread its "Size" extra, which
	  * defaults to 4 when absent.
	  */
	 Intent i;
	 /**
	  * player_type is either "EXPERTS" or "KIDS"; mode is the string stored under that key, and
	  * the pair is forwarded as one extra.
	  */
	 private String player_type,mode;
	 private StoredData sd;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.grid_layout);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		GridView gridView = (GridView) findViewById(R.id.grid_view);


		i = getIntent();

		// An "EXPERTS" extra wins; any other intent is treated as KIDS, and mode is then null if
		// no "KIDS" extra was sent.
		if(i.getStringExtra("EXPERTS")!=null){
			mode=i.getStringExtra("EXPERTS");
			player_type="EXPERTS";
		}
		else{
			
			mode=i.getStringExtra("KIDS");
			player_type="KIDS";
		}
		
		sd = new StoredData(getApplicationContext());
		
		// Instance of ImageAdapter Class
		gridView.setAdapter(new ImageAdapter(this,sd,player_type,mode));
		/**
		 * On Click event for Single Gridview Item
		 * */
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				
				// only images up to the reached level can be opened
				if(position<=sd.getLevel(player_type, mode))
				{
				sd.storeSelectedImage(player_type, mode, position);
				
				Log.e("ANDPOS", sd.getSelectedImage(player_type, mode)+"");
				Log.e("AND", sd.getLevel(player_type, mode)+"");
				// Both branches build the same PuzzleActivity intent, passing the position as both
				// image extras; CLEAR_TOP plus finish keeps this grid off the back stack.
				if(player_type.equals("KIDS")){
					Intent i = new Intent(AndroidGridLayoutActivity.this, PuzzleActivity.class);
					
					i.putExtra("Size", AndroidGridLayoutActivity.this.i.getIntExtra("Size", 4));
					Log.e("SizeGrid",AndroidGridLayoutActivity.this.i.getIntExtra("Size", 4)+"");//Getting the Grid Size
					i.putExtra(player_type, mode);//In which mode Kids or Expert
					
					sd.storeSelectedImage(player_type, mode, position);
					Log.e("imageNumber",position+"");
					Log.e("imageDrawable",id+"");
					i.putExtra("imageDrawable", position);
					i.putExtra("imageNumber", position);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}else{
					Intent i = new Intent(AndroidGridLayoutActivity.this, PuzzleActivity.class);
					i.putExtra("Size", AndroidGridLayoutActivity.this.i.getIntExtra("Size", 4));
					i.putExtra(player_type, mode);//In which mode Kids or Expert
					i.putExtra("imageDrawable", position);
					i.putExtra("imageNumber", position);
					Log.e("imageNumber",position+"");
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
					
				}
			}
			}	
		});
	}
	@Override
	protected void onResume() 
	{
		super.onResume();
		// The sound service is started again unless another app's activity is in front.
		if(! isApplicationSentToBackground(getApplicationContext()))
			startService(new Intent(AndroidGridLayoutActivity.this,BackgroundSoundService.class));
	}
	/**
	 * Looks only at the most recent task: true when its top activity belongs to a different
	 * package, false for an empty list or this app's own activity.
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
	@Override
	public void onBackPressed() {
		// Rebuilds the UserType intent with the same size and mode, since finishing this activity
		// alone would not return there.
		Intent i2=new Intent(this,UserType.class);
		i2.putExtra("Size", i.getIntExtra("Size", 4));//Getting the Grid Size
		i2.putExtra(player_type, mode);//In which mode Kids or Expert
		i2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i2);
		finish();
	}
	@Override
	protected void onPause() {
		super.onPause();
		
		super.onPause();
		// Music is stopped only when another package is in front, not on every pause.
		if(isApplicationSentToBackground(getApplicationContext()))
			stopService(new Intent(AndroidGridLayoutActivity.this,BackgroundSoundService.class));
	}

}
