/*
 * Stores cleared levels, opens the unlocked-wallpaper screen through the intro button, then checks
 * what its grid holds and that tapping a picture sets the system wallpaper and shows a toast.
 */
package ru.teltavel.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.teldebex.modskin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The unlocked wallpapers: each cleared picture once; a tap sets it as the wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class UnlockedWallpaperTest {
	@Test
	public void showsEachClearedPictureOnceAndSetsTheTappedOne() {
		StoredData sd = new StoredData(RuntimeEnvironment.getApplication());
		// Ten KIDS EASY stores, two identical KIDS MEDIUM stores and one EXPERTS HARD store,
		// thirteen in all, must give the eleven grid items asserted below.
		for (int level = 0; level < 10; level++)
			sd.storeLevel("KIDS", "EASY");
		sd.storeLevel("KIDS", "MEDIUM");
		sd.storeLevel("KIDS", "MEDIUM");
		sd.storeLevel("EXPERTS", "HARD");

		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		intro.findViewById(R.id.unloack_wallpapers).performClick();
		// The screen is built from the intent the intro click started, so it gets whatever extras
		// that click passes.
		UnlockedWallpaperActivity wallpapers = Robolectric.buildActivity(UnlockedWallpaperActivity.class,
				shadowOf(intro).getNextStartedActivity()).setup().get();
		GridView gridView = (GridView) wallpapers.findViewById(R.id.grid_view);
		ListAdapter adapter = gridView.getAdapter();
		assertEquals(11, adapter.getCount());
		assertEquals(R.raw.kids_img_10, adapter.getItem(9));
		assertEquals(R.raw.kids_img_17, adapter.getItem(10));

		// Position 10 is the last item, the one expected to be kids_img_17; its view comes from
		// the adapter itself.
		gridView.performItemClick(adapter.getView(10, null, gridView), 10, adapter.getItemId(10));
		assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
		assertNotNull(shadowOf(WallpaperManager.getInstance(wallpapers)).getBitmap(WallpaperManager.FLAG_SYSTEM));
	}
}
