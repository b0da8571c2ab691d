/*
 * A Robolectric test of the music service started by the intro: it plays in a loop after
 * startCommand and reaches the END state once it is destroyed.
 */
package ru.teltavel.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.teldebex.modskin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The music the intro starts loops while it runs and is released when stopped. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
	@Test
	public void musicLoopsWhileRunningAndIsReleasedWhenStopped() {
		// ShadowMediaPlayer can only prepare sources it knows. This registers the puzzle_mania
		// resource URI with a duration of 1000 ms and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.teldebex.modskin/" + R.raw.puzzle_mania),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		ServiceController<BackgroundSoundService> music = Robolectric.buildService(BackgroundSoundService.class,
				shadowOf(intro).getNextStartedService()).create().startCommand(0, 1);

		// The test reads the player through the package-visible field of BackgroundSoundService.
		MediaPlayer player = music.get().player;
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());
		music.destroy();
		// END is the state after release, which onDestroy calls.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}
}
