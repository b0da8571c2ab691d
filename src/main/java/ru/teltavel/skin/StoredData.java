/*
 * Saves per player type and per mode progress counters, plus a selected image number, in the app's
 * private SharedPreferences file named after the package.
 */
package ru.teltavel.skin;

import android.content.Context;
import android.content.SharedPreferences;

public class StoredData {
	/**
	 * Static, so it holds the last value read or written by any instance.
	 */
	public static int level;
	private Context context;
	SharedPreferences settings ;
	
	public StoredData(Context context) {
		this.context = context;
		settings = this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE);
	}
	
	public  int getLevel(String player_type, String mode){
		
		// The key is the two strings joined, so KIDS and EASY give KIDSEASY; a missing key reads
		// as 0.
		level = settings.getInt(player_type+mode, 0);

		return level;
	}
	
	public  void storeLevel(String player_type, String mode){
		SharedPreferences.Editor editor = settings.edit();
		level = getLevel(player_type, mode);
		// Adds one to the saved value, so 2 becomes 3, and commit writes it synchronously before
		// returning.
		level = level + 1;
		editor.putInt(player_type+mode, level);
		
		editor.commit();
	}

	public  int getSelectedImage(String player_type, String mode) {
		// Uses the same key with imageSelected appended, defaulting to 0.
		return settings.getInt(player_type+mode+"imageSelected", 0);
	}

	public  void storeSelectedImage(String player_type, String mode, int ImageNumber){
		SharedPreferences.Editor editor = settings.edit();

		editor.putInt(player_type+mode+"imageSelected", ImageNumber);
		editor.commit();
	}

}
