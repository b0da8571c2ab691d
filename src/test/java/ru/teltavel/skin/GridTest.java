/*
 * Robolectric tests of the image grid. The first test stores one level for KIDS EASY, checks which
 * cells are open and which are locked, and follows the clicks and the back button. The second test
 * checks each EXPERTS mode's image count, its first image, and that its last cell can be built.
 */
package ru.teltavel.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import com.teldebex.modskin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The image grid: open images up to the stored level, the rest locked. */
@RunWith(RobolectricTestRunner.class)
public class GridTest {
	@Test
	public void openImagesStartThePuzzleAndLockedOnesDoNot() {
		// A single storeLevel is enough to make positions 0 and 1 open while position 2 stays
		// locked, as the assertions below show.
		new StoredData(RuntimeEnvironment.getApplication()).storeLevel("KIDS", "EASY");
		ActivityController<AndroidGridLayoutActivity> controller = Robolectric.buildActivity(AndroidGridLayoutActivity.class,
				new Intent().putExtra("KIDS", "EASY").putExtra("Size", 3)).setup();
		AndroidGridLayoutActivity grid = controller.get();
		GridView gridView = (GridView) grid.findViewById(R.id.grid_view);
		ListAdapter adapter = gridView.getAdapter();
		// KIDS EASY lists 16 images.
		assertEquals(16, adapter.getCount());

		// An open cell is a plain ImageView with a decoded bitmap.
		View open = adapter.getView(1, null, gridView);
		assertNotNull(((BitmapDrawable) ((ImageView) open).getDrawable()).getBitmap());
		View locked = adapter.getView(2, null, gridView);
		// A locked cell is a RelativeLayout whose backImage child holds a bitmap.
		assertTrue(locked instanceof RelativeLayout);
		assertNotNull(((BitmapDrawable) ((ImageView) locked.findViewById(R.id.backImage)).getDrawable()).getBitmap());

		gridView.performItemClick(locked, 2, adapter.getItemId(2));
		// Clicking a locked cell starts no activity.
		assertNull(shadowOf(grid).getNextStartedActivity());

		gridView.performItemClick(open, 1, adapter.getItemId(1));
		Intent puzzle = shadowOf(grid).getNextStartedActivity();
		assertEquals(PuzzleActivity.class.getName(), puzzle.getComponent().getClassName());
		assertEquals("EASY", puzzle.getStringExtra("KIDS"));
		assertEquals(3, puzzle.getIntExtra("Size", 0));
		// The puzzle receives the clicked position as imageNumber, along with the grid's own type,
		// mode and size.
		assertEquals(1, puzzle.getIntExtra("imageNumber", -1));
		// the grid pauses as the puzzle starts, and back leads to the player type screen
		controller.pause();
		grid.onBackPressed();
		Intent back = shadowOf(grid).getNextStartedActivity();
		// Back from the grid opens UserType and carries the type-to-mode extra and the size along.
		assertEquals(UserType.class.getName(), back.getComponent().getClassName());
		assertEquals("EASY", back.getStringExtra("KIDS"));
		assertEquals(3, back.getIntExtra("Size", 0));
	}

	@Test
	public void everyModeFollowsItsOwnImages() {
		StoredData sd = new StoredData(RuntimeEnvironment.getApplication());
		// Each row pairs an image count with a first image for EASY, MEDIUM and HARD. With the
		// EXPERTS type these are 16, 8 and 8, starting at kids_img_1, kids_img_9 and kids_img_17.
		int[][] expected = {{16, R.raw.kids_img_1}, {8, R.raw.kids_img_9}, {8, R.raw.kids_img_17}};
		String[] modes = {"EASY", "MEDIUM", "HARD"};
		for (int m = 0; m < modes.length; m++) {
			ImageAdapter adapter = new ImageAdapter(RuntimeEnvironment.getApplication(), sd, "EXPERTS", modes[m]);
			assertEquals(expected[m][0], adapter.getCount());
			assertEquals(expected[m][1], adapter.getItem(0));
			// Building the last cell checks that the final index of each list can be rendered.
			assertNotNull(adapter.getView(adapter.getCount() - 1, null, new GridView(RuntimeEnvironment.getApplication())));
		}
	}
}
