/*
 * Exercises the WinGame result screen, built from the intent result() makes: the score texts,
 * setting the wallpaper, saving the picture, play again, back and the share dialog. Every outcome
 * is read through Robolectric shadows: toasts, started activities, broadcasts, dialogs and the
 * wallpaper bitmap.
 */
package ru.teltavel.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.teldebex.modskin.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The result screen: score, wallpaper, gallery, play again, back and the share dialog. */
@RunWith(RobolectricTestRunner.class)
public class WinGameTest {
	/** What PuzzleActivity hands on when KIDS solve the first EASY picture. */
	static Intent result() {
		// Moves and Time are passed as strings. The picture is passed twice: as the raw id under
		// "Resourse" and as an android.resource URI naming that same id.
		return new Intent().putExtra("KIDS", "EASY").putExtra("Moves", "5").putExtra("Time", "0:07")
				.putExtra("Size", 4).putExtra("Resourse", R.raw.kids_img_1)
				.setData(Uri.parse("android.resource://com.teldebex.modskin/" + R.raw.kids_img_1));
	}

	@Test
	public void resultShowsScoreSetsWallpaperSavesAndPlaysAgain() throws Exception {
		WinGame win = Robolectric.buildActivity(WinGame.class, result()).setup().get();
		// The expected text has two spaces after "Time:" and one after "Moves:".
		assertEquals("Time:  0:07", ((TextView) win.findViewById(R.id.result)).getText().toString());
		assertEquals("Moves: 5", ((TextView) win.findViewById(R.id.textView1)).getText().toString());

		win.findViewById(R.id.wallpaper).performClick();
		// The toast comes later, so the loop polls every 20 ms for at most 5000 ms. Each pass
		// idles the main looper so posted work can run, and the loop stops at the first toast.
		for (int waited = 0; ShadowToast.getTextOfLatestToast() == null && waited < 5000; waited += 20) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
		assertNotNull(shadowOf(WallpaperManager.getInstance(win)).getBitmap(WallpaperManager.FLAG_SYSTEM));

		win.findViewById(R.id.gallery).performClick();
		// Saving sends a media-scan broadcast whose URI path is the saved file. That file must be
		// in ThePuzzleMania under external storage, end in .jpeg and not be empty.
		Intent scan = shadowOf(win.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		File saved = new File(scan.getData().getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "ThePuzzleMania"), saved.getParentFile());
		assertTrue(saved.getName().endsWith(".jpeg") && saved.length() > 0);
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());

		win.findViewById(R.id.play_again).performClick();
		// Both play again and back must lead to UserType with the KIDS, EASY and size 4 received
		// from result().
		assertUserType(shadowOf(win).getNextStartedActivity());
		win.onBackPressed();
		assertUserType(shadowOf(win).getNextStartedActivity());
	}

	@Test
	public void shareDialogReportsFailedSignInsAndSharesToGooglePlus() {
		ActivityController<WinGame> controller = Robolectric.buildActivity(WinGame.class, result()).setup();
		WinGame win = controller.get();
		win.findViewById(R.id.share).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();

		ToggleButton facebook = (ToggleButton) dialog.findViewById(R.id.facebook);
		// The Facebook authorize shown here only reports onFacebookError, and the Twitter one only
		// reports onError. So each click must end in a failure toast, with the toggle left
		// unchecked.
		facebook.performClick();
		assertEquals("Facebook connection failed", ShadowToast.getTextOfLatestToast());
		assertFalse(facebook.isChecked());

		ToggleButton twitter = (ToggleButton) dialog.findViewById(R.id.twiter);
		twitter.performClick();
		assertEquals("Twitter connection failed", ShadowToast.getTextOfLatestToast());
		assertFalse(twitter.isChecked());

		dialog.findViewById(R.id.gplus).performClick();
		Intent share = shadowOf(win).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The check uses contains, since the share builder appends the content URL after the text;
		// the two spaces before Time are expected.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Moves: 5  Time: 0:07"));
		// the result screen pauses while the share runs and is still there when it comes back
		controller.pause().resume();
		assertFalse(win.isFinishing());
	}

	private static void assertUserType(Intent intent) {
		assertEquals(UserType.class.getName(), intent.getComponent().getClassName());
		assertEquals("EASY", intent.getStringExtra("KIDS"));
		assertEquals(4, intent.getIntExtra("Size", 0));
	}
}
