/*
 * onCreate shows a progress dialog and posts the Score extra through TwitterApp on a worker
 * thread. It then starts WinGame straight away without waiting for the post to finish. When the
 * worker finishes, it closes the dialog on the UI thread and shows a toast only if updateStatus
 * returned without throwing.
 */
package ru.teltavel.skin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

/**
 * The Twitter twin of TestPost: posts the score off the UI thread and opens WinGame again with the
 * same extras and data.
 */
public class TweetPost extends Activity {
	private static final String twitter_consumer_key = "YOUR_TWITTER_CONSUMER_KEY";
	private static final String twitter_secret_key = "YOUR_TWITTER_SECRET_KEY";
	private ProgressDialog mProgress;
	private TwitterApp mTwitter;
	/**
	 * This Handler is created with the activity on the main thread, so the Runnables posted to it
	 * run there.
	 */
	private Handler mRunOnUi = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mProgress = new ProgressDialog(this);
		mTwitter = new TwitterApp(this, twitter_consumer_key, twitter_secret_key);

		Intent i = getIntent();
		// The Score extra is the text to post, for example "Moves: 5  Time: 0:07".
		postToTwitter(i.getStringExtra("Score"));

		Intent i1 = new Intent(TweetPost.this, WinGame.class);
		// Copying every extra and the data URI lets WinGame rebuild the same result screen it came
		// from.
		i1.putExtras(i.getExtras());
		i1.setData(i.getData());
		startActivity(i1);
	}

	private void postToTwitter(final String review) {
		mProgress.setMessage("Posting ...");
		mProgress.show();

		// The status update runs off the main thread, so the network call does not block the UI.
		new Thread() {
			@Override
			public void run() {
				boolean posted = false;
				try {
					mTwitter.updateStatus(review);
					posted = true;
				} catch (Exception e) {
					Log.e("Twitter", e.getMessage());
				}
				// The flag is copied into a final local so the Runnable below can read it.
				final boolean done = posted;
				// The dialog and the toast are touched only from the UI thread, through mRunOnUi.
				mRunOnUi.post(new Runnable() {
					public void run() {
						mProgress.cancel();
						if (done) {
							Toast.makeText(TweetPost.this, "Posted to Twitter", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}.start();
	}
}
