/*
 * Robolectric tests of the intro menu. One test checks that the menu starts the music service,
 * logs an ad request and opens the About, How to play and share screens. The other checks that the
 * wallpaper button refuses with a toast until some level is stored, and opens
 * UnlockedWallpaperActivity after that.
 */
package ru.teltavel.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.teldebex.modskin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The intro menu and the About and How to play screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {
	@Test
	public void menuStartsMusicAsksForAnAdAndOpensEachScreen() {
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		// Setting up the intro starts BackgroundSoundService.
		assertEquals(BackgroundSoundService.class.getName(), shadowOf(intro).getNextStartedService().getComponent().getClassName());
		// At least one log entry under the "Interstitial" tag shows that an ad was requested.
		assertFalse(ShadowLog.getLogsForTag("Interstitial").isEmpty());

		intro.findViewById(R.id.playbtn).performClick();
		assertEquals(UserType.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

		intro.findViewById(R.id.about).performClick();
		Intent about = shadowOf(intro).getNextStartedActivity();
		// The About screen is built from the intent the intro started, and its textView1 shows the
		// about_text string.
		TextView text = (TextView) Robolectric.buildActivity(About_us.class, about).setup().get().findViewById(R.id.textView1);
		assertEquals(intro.getString(R.string.about_text), text.getText().toString());

		intro.findViewById(R.id.howtoplay).performClick();
		Intent howToPlay = shadowOf(intro).getNextStartedActivity();
		// The How to play screen only needs to build without throwing.
		Robolectric.buildActivity(HowToPlay.class, howToPlay).setup();

		intro.findViewById(R.id.share).performClick();
		// Share is wrapped in a chooser whose inner intent carries the appUrl string as
		// EXTRA_TEXT.
		Intent chooser = shadowOf(intro).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(intro.getString(R.string.appUrl), share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void unlockWallpapersWaitsForAClearedLevel() {
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		intro.findViewById(R.id.unloack_wallpapers).performClick();
		// With no stored level, the toast appears and no activity is started.
		assertEquals("Must Cleared any Level First", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(intro).getNextStartedActivity());

		// A level stored in any single mode is enough. Here it is EXPERTS HARD.
		new StoredData(intro).storeLevel("EXPERTS", "HARD");
		intro.findViewById(R.id.unloack_wallpapers).performClick();
		assertEquals(UnlockedWallpaperActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
	}
}
