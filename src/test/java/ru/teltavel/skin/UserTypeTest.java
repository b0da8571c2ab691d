/*
 * Drives the UserType screen, whose easy, medium and hard buttons start AndroidGridLayoutActivity
 * with the mode stored under an extra keyed by the player type and the grid size under "Size". One
 * test reaches the screen from the intro's play button; the other starts it with extras like those
 * a grid hands back.
 */
package ru.teltavel.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ToggleButton;

import com.teldebex.modskin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing the player type and the mode opens the image grid. */
@RunWith(RobolectricTestRunner.class)
public class UserTypeTest {
	@Test
	public void modeButtonsOpenTheGridForKidsOrExperts() {
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		intro.findViewById(R.id.playbtn).performClick();
		UserType userType = Robolectric.buildActivity(UserType.class, shadowOf(intro).getNextStartedActivity()).setup().get();

		// No type toggle has been clicked yet, so KIDS and size 4 are expected.
		userType.findViewById(R.id.easy).performClick();
		assertGrid(shadowOf(userType).getNextStartedActivity(), "KIDS", "EASY", 4);
		userType.findViewById(R.id.medium).performClick();
		assertGrid(shadowOf(userType).getNextStartedActivity(), "KIDS", "MEDIUM", 4);

		// After experts is clicked, later intents use EXPERTS as the key, and the size is still 4.
		userType.findViewById(R.id.experts).performClick();
		userType.findViewById(R.id.hard).performClick();
		assertGrid(shadowOf(userType).getNextStartedActivity(), "EXPERTS", "HARD", 4);
	}

	@Test
	public void comingBackKeepsTheTypeAndTheSize() {
		// With EXPERTS mapped to MEDIUM and size 3, the experts toggle comes up checked. A mode
		// click then keeps EXPERTS and 3 but sends its own mode, EASY.
		Intent back = new Intent().putExtra("EXPERTS", "MEDIUM").putExtra("Size", 3);
		UserType userType = Robolectric.buildActivity(UserType.class, back).setup().get();
		assertTrue(((ToggleButton) userType.findViewById(R.id.experts)).isChecked());

		userType.findViewById(R.id.easy).performClick();
		assertGrid(shadowOf(userType).getNextStartedActivity(), "EXPERTS", "EASY", 3);
	}

	/**
	 * getIntExtra falls back to 0, so a missing Size fails the size check.
	 */
	private static void assertGrid(Intent grid, String playerType, String mode, int size) {
		assertEquals(AndroidGridLayoutActivity.class.getName(), grid.getComponent().getClassName());
		assertEquals(mode, grid.getStringExtra(playerType));
		assertEquals(size, grid.getIntExtra("Size", 0));
	}
}
