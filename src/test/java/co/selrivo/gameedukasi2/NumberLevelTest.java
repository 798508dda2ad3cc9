/*
 * Opens each level of the two number pickers, NKSel and NASel, by button position. It follows the
 * intent each picker starts into the game and checks the first and last number shown. For the
 * knowing game it also checks that every number plays its own sound.
 */
package co.selrivo.gameedukasi2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberLevelTest {
	/**
	 * Indexed by button position: 0 shows 0 to 10, 1 shows 11 to 20 and 2 shows 0 to 20. The two
	 * values are compared with the content descriptions of the first and last items.
	 */
	private static final String[][] RANGES = {{"0", "10"}, {"11", "20"}, {"0", "20"}};

	@Before
	public void setUp() {
		Sounds.install();
	}

	/** Taps the picker's level button and opens the game that it starts. */
	private Activity play(Class<? extends Activity> picker, Class<? extends Activity> game, int level) {
		Activity selection = Robolectric.buildActivity(picker).setup().get();
		// The picker's buttons are the first child of the content frame, in level order.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) selection.findViewById(android.R.id.content)).getChildAt(0);
		buttons.getChildAt(level).performClick();
		Intent intent = shadowOf(selection).getNextStartedActivity();
		assertEquals(game.getName(), intent.getComponent().getClassName());
		// The picker finishes itself after starting the game.
		assertTrue(selection.isFinishing());
		return Robolectric.buildActivity(game, intent).setup().get();
	}

	private ViewGroup items(Activity screen, int level) {
		ViewGroup items = screen.findViewById(R.id.items);
		assertEquals(RANGES[level][0], items.getChildAt(0).getContentDescription());
		assertEquals(RANGES[level][1], items.getChildAt(items.getChildCount() - 1).getContentDescription());
		return items;
	}

	@Test
	public void knowingLevelsShowTheirNumbersEachWithItsOwnSound() {
		for (int level = 0; level < 3; level++) {
			ViewGroup items = items(play(NKSel.class, PiayGk.class, level), level);
			assertEquals(items.getChildCount(), KnowingGameTest.distinctSounds(items));
		}
	}

	@Test
	public void questionLevelsShowTheirNumbers() {
		for (int level = 0; level < 3; level++) {
			items(play(NASel.class, PiayGa.class, level), level);
		}
	}
}
