/*
 * Stores and restores a session's access token and expiry, plus a user name, in one private
 * preferences file. save and restore work as a pair on the same two keys. saveName and getName
 * keep the name separately, so save leaves it untouched.
 */
package ru.teltavel.skin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the Facebook access token, its expiry and the user's name in the app's SharedPreferences.
 */
public class SessionStore {
	private static final String TOKEN = "access_token";
	private static final String EXPIRES = "expires_in";
	private static final String NAME = "name";
	/**
	 * This is the name of the SharedPreferences file that every method opens in MODE_PRIVATE.
	 */
	private static final String KEY = "facebook-session";

	public static void save(Facebook session, Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();
		editor.putString(TOKEN, session.getAccessToken());
		editor.putLong(EXPIRES, session.getAccessExpires());
		// commit writes the change synchronously before save returns.
		editor.commit();
	}

	public static void restore(Facebook session, Context context) {
		SharedPreferences settings = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
		// If nothing has been saved, the session is given a null token and an expiry of 0.
		session.setAccessToken(settings.getString(TOKEN, null));
		session.setAccessExpires(settings.getLong(EXPIRES, 0));
	}

	public static void saveName(String name, Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();
		editor.putString(NAME, name);
		editor.commit();
	}

	public static String getName(Context context) {
		// An empty string is returned when no name has been saved yet.
		return context.getSharedPreferences(KEY, Context.MODE_PRIVATE).getString(NAME, "");
	}
}
