/*
 * Stand-in for the Facebook session (a sign-in service these machines cannot reach). It keeps an
 * access token and its expiry, signs nobody in, and reaches no server.
 */
package ru.teltavel.skin;

import android.app.Activity;
import android.os.Bundle;

import java.io.IOException;

public class Facebook {
	public interface DialogListener {
		void onComplete(Bundle values);
		void onFacebookError(FacebookError e);
		void onError(DialogError e);
		void onCancel();
	}

	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long accessExpires) {
		this.accessExpires = accessExpires;
	}

	public boolean isSessionValid() {
		return accessToken != null && System.currentTimeMillis() < accessExpires;
	}

	public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
		listener.onFacebookError(new FacebookError("No Facebook service here"));
	}

	public String request(String graphPath) throws IOException {
		throw new IOException("No Facebook server here");
	}
}
