/*
 * Stand-in for the Facebook SDK's request runner (a service these machines cannot reach): each
 * request reaches no server and reports that failure to its listener, off the calling thread.
 */
package ru.teltavel.skin;

import android.os.Bundle;

import java.io.IOException;

public class AsyncFacebookRunner {
	public interface RequestListener {
		void onComplete(String response);
		void onIOException(IOException e);
	}

	public AsyncFacebookRunner(Facebook facebook) {
	}

	public void request(final String graphPath, Bundle parameters, String httpMethod, final RequestListener listener) {
		new Thread() {
			@Override
			public void run() {
				listener.onIOException(new IOException("No Facebook server here for " + graphPath));
			}
		}.start();
	}
}
