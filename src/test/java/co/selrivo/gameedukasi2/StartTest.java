/*
 * Checks that Intro plays rcm2 at start and waits. Only once that sound completes does it open
 * MainMenuActivity and finish itself.
 */
package co.selrivo.gameedukasi2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void setUp() {
		// A fresh install per test empties the player list that Sounds.last() reads.
		Sounds.install();
	}

	@Test
	public void introOpensTheMenuWhenItsSoundEnds() {
		Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
		assertEquals(R.raw.rcm2, Sounds.last());
		// Nothing has been started before the sound ends.
		assertNull(shadowOf(intro).getNextStartedActivity());
		assertFalse(intro.isFinishing());

		Sounds.end();
		assertEquals(MainMenuActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
		assertTrue(intro.isFinishing());
	}
}
