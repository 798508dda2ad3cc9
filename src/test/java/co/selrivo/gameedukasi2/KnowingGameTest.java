/*
 * Checks PiayGk, the screen opened with the viewKey, mediaKey and gameType extras. It covers the
 * first analytics event, the ad banner, each item's sound, the two text modes, the blank screen
 * for an empty key, and when back shows an interstitial. Sounds is installed before each test, and
 * Sounds.last() is the sound id compared after each tap. The analytics list is cleared so that
 * index 0 is this test's first event. game and distinctSounds are shared with the number and
 * question tests.
 */
package co.selrivo.gameedukasi2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnalyticsEvents.class)
public class KnowingGameTest {
	@Before
	public void setUp() {
		Sounds.install();
		AnalyticsEvents.logged.clear();
	}

	/**
	 * Builds the extras that a menu tap sends; buildActivity sets the component later.
	 */
	static Intent game(String viewKey, String mediaKey, String gameType) {
		return new Intent().putExtra("viewKey", viewKey).putExtra("mediaKey", mediaKey).putExtra("gameType", gameType);
	}

	/** Taps every item and counts the different sounds they play. */
	static int distinctSounds(ViewGroup items) {
		Set<Integer> sounds = new HashSet<>();
		for (int i = 0; i < items.getChildCount(); i++) {
			items.getChildAt(i).performClick();
			sounds.add(Sounds.last());
		}
		// If two items share a sound, the set stays smaller than the child count and the caller's
		// assertEquals fails.
		return sounds.size();
	}

	private PiayGk open(String viewKey, String mediaKey, String gameType) {
		// setup runs the lifecycle through resume, so the layout, the banner and the first
		// analytics event all exist before any assertion.
		return Robolectric.buildActivity(PiayGk.class, game(viewKey, mediaKey, gameType)).setup().get();
	}

	private String text(PiayGk screen, int id) {
		return ((Button) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void tappedItemPlaysItsWordAndChangetypeShowsTheNames() {
		PiayGk screen = open("An", "an", "anim");
		// The event carries the view key, "An", not the game type "anim".
		assertEquals("GameType Type=An", AnalyticsEvents.logged.get(0));
		assertTrue(((LinearLayout) screen.findViewById(R.id.adsLayout)).getChildAt(0) instanceof AdView);
		// Items start with empty text, showing the picture only.
		assertEquals("", text(screen, R.id.hewan_gajah));

		screen.findViewById(R.id.hewan_gajah).performClick();
		assertEquals(R.raw.hewan_gajah, Sounds.last());
		screen.findViewById(R.id.hewan_ayam).performClick();
		assertEquals(R.raw.hewan_ayam, Sounds.last());

		// Each changetype call flips between picture only and picture with its name, so the second
		// call brings back the empty text.
		screen.changetype(null);
		assertEquals("Gajah", text(screen, R.id.hewan_gajah));
		screen.changetype(null);
		assertEquals("", text(screen, R.id.hewan_gajah));
	}

	@Test
	public void alphabetSwitchesBetweenCapitalAndSmallLetters() {
		PiayGk screen = open("Al", "al", "alpha");
		// Letters start as capitals, changetype toggles them to small letters and back, and a tap
		// plays the letter's sound in either mode.
		assertEquals("Q", text(screen, R.id.huruf_q));
		screen.changetype(null);
		assertEquals("q", text(screen, R.id.huruf_q));
		screen.findViewById(R.id.huruf_q).performClick();
		assertEquals(R.raw.huruf_q, Sounds.last());
		screen.changetype(null);
		assertEquals("Q", text(screen, R.id.huruf_q));
	}

	@Test
	public void everyCategoryShowsItsItemsAndEachItemHasItsOwnSound() {
		// Alphabet and animals are not in this list because the tests above cover them. Each key
		// is passed as the failure message, so a failing category is named.
		String[][] menu = {{"Fr", "fr", "fruit"}, {"Cl", "cl", "color"}, {"Bo", "bo", "body"}, {"Ve", "ve", "vegs"},
				{"Pr", "pr", "prof"}, {"Tr", "tr", "trans"}, {"Mu", "mu", "music"}, {"Sh", "sh", "shape"}, {"To", "to", "tools"}};
		for (String[] item : menu) {
			PiayGk screen = open(item[0], item[1], item[2]);
			ViewGroup items = screen.findViewById(R.id.items);
			assertTrue(items.getChildCount() >= 3);
			assertEquals(item[0], items.getChildCount(), distinctSounds(items));
		}
	}

	@Test
	public void emptyLayoutKeyOpensABlankScreenThatBackLeaves() {
		// No layout exists for the empty key, yet the screen opens blank and logs an empty type.
		PiayGk screen = open("", "", "fruit");
		assertEquals("GameType Type=", AnalyticsEvents.logged.get(0));
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void backLeavesAndShowsTheInterstitialOnlyAfterTheInterval() {
		PiayGk screen = open("Fr", "fr", "fruit");
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// With the stored interval left as it is, back starts nothing else, so no interstitial was
		// shown.
		assertNull(app.getNextStartedActivity());

		// Storing -1 as ads_interval makes the interval count as already passed, so the next back
		// starts the ad's activity.
		RuntimeEnvironment.getApplication().getSharedPreferences("app_20200615", Context.MODE_PRIVATE)
				.edit().putLong("ads_interval", -1).commit();
		screen = open("Fr", "fr", "fruit");
		screen.onBackPressed();
		// getNextStartedActivity takes the intent off the queue, and the earlier null showed the
		// queue was empty, so this intent comes from this back press.
		assertEquals(AdActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

		screen = open("Fr", "fr", "fruit");
		// The on-screen back button also leaves the screen.
		screen.action_back(null);
		assertTrue(screen.isFinishing());
	}
}
