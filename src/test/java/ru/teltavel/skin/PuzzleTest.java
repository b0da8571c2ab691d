/*
 * Robolectric tests of the puzzle board. They cover the grid-to-puzzle handoff, the 2x2 layout,
 * the clock and a fling swap. They also cover edge flings that move nothing and a full solve
 * through onFling, which opens WinGame and updates the stored level only for the newest image. The
 * helpers solve the board, synthesize a real fling and read a text view.
 */
package ru.teltavel.skin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.teldebex.modskin.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The puzzle board: shuffled tiles, flings that swap them, time and moves, and the win. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {
	@Test
	public void solvingThePictureUnlocksTheNextAndOpensTheResult() {
		// KIDS MEDIUM with a size of 2 gives a 2x2 board whose image 0 is kids_img_9.
		AndroidGridLayoutActivity grid = Robolectric.buildActivity(AndroidGridLayoutActivity.class,
				new Intent().putExtra("KIDS", "MEDIUM").putExtra("Size", 2)).setup().get();
		GridView gridView = (GridView) grid.findViewById(R.id.grid_view);
		// Clicking position 0 in the grid produces the intent that the puzzle is built from.
		gridView.performItemClick(gridView.getAdapter().getView(0, null, gridView), 0, 0);
		PuzzleActivity puzzle = Robolectric.buildActivity(PuzzleActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();

		ViewGroup board = (ViewGroup) puzzle.findViewById(R.id.parentLayout);
		assertEquals(2, board.getChildCount());
		assertEquals(2, ((ViewGroup) board.getChildAt(0)).getChildCount());
		// The shuffle never leaves the board solved at the start.
		assertFalse(solved(puzzle.order));

		// Idling the main looper for 61 seconds runs 61 ticks, which shows as "1:01".
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("1:01", text(puzzle, R.id.time));

		int[] before = puzzle.order.clone();
		// A rightward drag on position 0 becomes a horizontal fling, which swaps positions 0 and 1
		// and counts one move.
		fling(board.findViewWithTag(0), 200, 0);
		assertEquals(before[0], puzzle.order[1]);
		assertEquals(before[1], puzzle.order[0]);
		assertEquals("1", text(puzzle, R.id.moves_time));

		solve(puzzle, 2);
		Intent result = shadowOf(puzzle).getNextStartedActivity();
		assertEquals(WinGame.class.getName(), result.getComponent().getClassName());
		assertEquals("MEDIUM", result.getStringExtra("KIDS"));
		// Moves in the result must match the screen after the extra flings made by solve.
		assertEquals(text(puzzle, R.id.moves_time), result.getStringExtra("Moves"));
		assertEquals("1:01", result.getStringExtra("Time"));
		assertEquals(2, result.getIntExtra("Size", 0));
		// The result also carries the size, the "Resourse" id and the android.resource URI of that
		// image.
		assertEquals(R.raw.kids_img_9, result.getIntExtra("Resourse", 0));
		assertEquals(Uri.parse("android.resource://com.teldebex.modskin/" + R.raw.kids_img_9), result.getData());
		// Solving image 0 while the level is 0 raises KIDS MEDIUM to level 1.
		assertEquals(1, new StoredData(puzzle).getLevel("KIDS", "MEDIUM"));
	}

	@Test
	public void flingPastTheEdgeMovesNothing() {
		// Without a Size extra the board uses the default of 4 rows.
		PuzzleActivity puzzle = Robolectric.buildActivity(PuzzleActivity.class, new Intent().putExtra("KIDS", "EASY")).setup().get();
		assertEquals(4, ((ViewGroup) puzzle.findViewById(R.id.parentLayout)).getChildCount());
		int[] before = puzzle.order.clone();
		View corner = puzzle.findViewById(R.id.parentLayout).findViewWithTag(0);
		// From corner position 0, left and up both point off the board, so order and the move
		// count stay the same. The null events are not used by onFling.
		puzzle.onFling(corner, null, null, -3000, 0);
		puzzle.onFling(corner, null, null, 0, -3000);
		assertArrayEquals(before, puzzle.order);
		assertEquals("0", text(puzzle, R.id.moves_time));
	}

	@Test
	public void solvingAnOlderPictureUnlocksNothing() {
		StoredData sd = new StoredData(RuntimeEnvironment.getApplication());
		sd.storeLevel("EXPERTS", "HARD");
		// Storing twice brings EXPERTS HARD to level 2, so image 1 is an older picture.
		sd.storeLevel("EXPERTS", "HARD");
		PuzzleActivity puzzle = Robolectric.buildActivity(PuzzleActivity.class,
				new Intent().putExtra("EXPERTS", "HARD").putExtra("Size", 2).putExtra("imageNumber", 1)).setup().get();
		solve(puzzle, 2);
		Intent result = shadowOf(puzzle).getNextStartedActivity();
		// Expert players get the "Expert" extra, and HARD image 1 is kids_img_18.
		assertEquals("HARD", result.getStringExtra("Expert"));
		assertEquals(R.raw.kids_img_18, result.getIntExtra("Resourse", 0));
		// The level stays at 2 because imageNumber 1 does not equal the stored level.
		assertEquals(2, sd.getLevel("EXPERTS", "HARD"));
	}

	private static boolean solved(int[] order) {
		for (int p = 0; p < order.length; p++)
			if (order[p] != p)
				return false;
		return true;
	}

	/** Bubble sort along a snake through the board, whose neighbours are always next to each other. */
	private static void solve(PuzzleActivity puzzle, int size) {
		int n = size * size;
		int[] snake = new int[n], rank = new int[n];
		for (int k = 0; k < n; k++) {
			int row = k / size, col = k % size;
			snake[k] = row * size + (row % 2 == 0 ? col : size - 1 - col);
			rank[snake[k]] = k;
		}
		View board = puzzle.findViewById(R.id.parentLayout);
		for (boolean swapped = true; swapped; ) {
			swapped = false;
			for (int k = 0; k + 1 < n; k++) {
				int a = snake[k], b = snake[k + 1];
				if (rank[puzzle.order[a]] > rank[puzzle.order[b]]) {
					puzzle.onFling(board.findViewWithTag(a), null, null, (b % size - a % size) * 3000, (b / size - a / size) * 3000);
					swapped = true;
				}
			}
		}
	}

	private static void fling(View tile, float dx, float dy) {
		// The fling helper dispatches DOWN, MOVE and UP events 10 ms apart over the given
		// distance. This goes through the tile's touch listener and GestureDetector, and is fast
		// enough for a fling to be reported, as the swap assertion above depends on.
		long t = SystemClock.uptimeMillis();
		tile.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		tile.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 5 + dx / 2, 5 + dy / 2, 0));
		tile.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 5 + dx, 5 + dy, 0));
	}

	private static String text(PuzzleActivity puzzle, int id) {
		return ((TextView) puzzle.findViewById(id)).getText().toString();
	}
}
