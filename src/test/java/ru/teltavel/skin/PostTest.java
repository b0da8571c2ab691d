/*
 * Robolectric tests of score sharing from the result screen. Each test puts a stored credential in
 * place, clicks the share button and then a toggle in the dialog. It checks that the poster
 * activity receives the score text, and that building the poster opens WinGame again with the same
 * extras and data.
 */
package ru.teltavel.skin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.teldebex.modskin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** With a stored session, the share dialog's toggles post the score and return to the result. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {
	@Test
	public void facebookSessionPostsTheScoreThenReturnsToTheResult() {
		Facebook session = new Facebook("app");
		session.setAccessToken("token");
		// The expiry is set one hour (3600000 ms) ahead, so the stored session counts as valid.
		session.setAccessExpires(System.currentTimeMillis() + 3600000);
		// Saving through SessionStore puts the token where the share flow reads it.
		SessionStore.save(session, RuntimeEnvironment.getApplication());
		postAndReturn(R.id.facebook, TestPost.class);
	}

	@Test
	public void twitterTokenPostsTheScoreThenReturnsToTheResult() {
		// The Twitter token is written under the "access_token" key in the TwitterApp.PREFS file.
		RuntimeEnvironment.getApplication().getSharedPreferences(TwitterApp.PREFS, 0).edit().putString("access_token", "token").commit();
		postAndReturn(R.id.twiter, TweetPost.class);
	}

	private static void postAndReturn(int toggle, Class<? extends Activity> poster) {
		// WinGameTest.result() supplies the result intent: KIDS EASY, 5 moves, 0:07 and a picture
		// URI.
		WinGame win = Robolectric.buildActivity(WinGame.class, WinGameTest.result()).setup().get();
		win.findViewById(R.id.share).performClick();
		// The toggle is found in the latest dialog, the one that the share button opened.
		ShadowDialog.getLatestDialog().findViewById(toggle).performClick();
		Intent post = shadowOf(win).getNextStartedActivity();
		assertEquals(poster.getName(), post.getComponent().getClassName());
		// The score text is built as "Moves: 5  Time: 0:07", with two spaces before Time.
		assertEquals("Moves: 5  Time: 0:07", post.getStringExtra("Score"));

		// Simply building the poster activity starts WinGame again.
		Activity posting = Robolectric.buildActivity(poster, post).setup().get();
		Intent back = shadowOf(posting).getNextStartedActivity();
		assertEquals(WinGame.class.getName(), back.getComponent().getClassName());
		assertEquals("Moves: 5  Time: 0:07", back.getStringExtra("Score"));
		assertEquals("EASY", back.getStringExtra("KIDS"));
		// The data URI passes through unchanged from the original result.
		assertEquals(WinGameTest.result().getData(), back.getData());
	}
}
