package ru.teltavel.skin;

import android.util.Log;

import java.io.IOException;

/**
 * A Facebook request listener that logs the failures it is told of; subclasses handle onComplete.
 */
public abstract class BaseRequestListener implements AsyncFacebookRunner.RequestListener {
	/**
	 * Failures are only logged under the "Facebook" tag. Callers get no other sign of them.
	 */
	public void onIOException(IOException e) {
		Log.e("Facebook", e.getMessage());
	}
}
