/*
 * Stand-in for the Twitter sign-in helper (a service these machines cannot reach). The token and
 * the user name are read from the app's SharedPreferences, where nothing stores them here; it signs
 * nobody in and posts nothing.
 */
package ru.teltavel.skin;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

public class TwitterApp {
	public interface TwDialogListener {
		void onComplete(String value);
		void onError(String value);
	}

	static final String PREFS = "twitter";
	private final SharedPreferences settings;
	private TwDialogListener listener;

	public TwitterApp(Context context, String consumerKey, String secretKey) {
		settings = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public void setListener(TwDialogListener listener) {
		this.listener = listener;
	}

	public boolean hasAccessToken() {
		return settings.getString("access_token", null) != null;
	}

	public String getUsername() {
		return settings.getString("user_name", "");
	}

	public void authorize() {
		listener.onError("No Twitter service here");
	}

	public void updateStatus(String status) throws IOException {
		throw new IOException("No Twitter server here");
	}
}
