/*
 * Robolectric tests of app start. The launch intent from the manifest is built and polled in real
 * time until the splash opens the intro, whose five menu buttons must be visible. A second test
 * presses back on the splash and checks that nothing is opened afterwards.
 */
package ru.teltavel.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teldebex.modskin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the manifest's launcher activity shows the splash, then the intro menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherShowsSplashThenIntroMenu() throws Exception {
		// The launcher activity is looked up through the package manager rather than named
		// directly.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

		Intent next = null;
		// The loop polls with real sleeps for up to 5000 ms, in 50 ms steps, until the splash
		// starts an activity.
		for (int waited = 0; next == null && waited < 5000; waited += 50) {
			Thread.sleep(50);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertNotNull("the splash opens the next screen", next);
		assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());

		Activity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
		// All five menu buttons must be visible: play, about, how to play, share and unlock
		// wallpapers.
		for (int id : new int[] {R.id.playbtn, R.id.about, R.id.howtoplay, R.id.share, R.id.unloack_wallpapers})
			assertEquals(View.VISIBLE, intro.findViewById(id).getVisibility());
	}

	@Test
	public void backOnTheSplashOpensNothingLater() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		splash.onBackPressed();
		// After back, waiting two real seconds must still leave no activity started.
		Thread.sleep(2000);
		assertNull("the splash opens no screen once the user has left it", shadowOf(splash).getNextStartedActivity());
	}
}
