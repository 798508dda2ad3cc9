/*
 * Plays PiayGa, the fruit question game. After a delay it plays ask_where and then a fruit's word,
 * and the player taps the matching item. asked() ends both sounds through Sounds and maps the word
 * back to its view id through QuizContent.fruit. With that id, each test can tap the right item or
 * a wrong one and watch the result and the next question.
 */
package co.selrivo.gameedukasi2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.view.View;

import co.selrivo.gameedukasi2.helpers.QuizContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnalyticsEvents.class)
public class QuestionGameTest {
	/**
	 * The keys are view ids as text and the values are word sounds, so a played word leads back to
	 * its item.
	 */
	private final ContentValues fruit = new QuizContent().fruit();
	private PiayGa screen;

	@Before
	public void setUp() {
		Sounds.install();
		AnalyticsEvents.logged.clear();
		screen = Robolectric.buildActivity(PiayGa.class, KnowingGameTest.game("Fr", "fr", "fruit")).setup().get();
		// the first question comes 1.2 s after the start
		while (Sounds.players.size() < 2) {
			ShadowLooper.runMainLooperOneTask();
		}
	}

	/** Plays "where is" and then the word to the end; gives the id of the item asked for. */
	private int asked() {
		assertEquals(R.raw.ask_where, Sounds.last());
		// Ending ask_where starts the word, and ending the word lets taps count.
		Sounds.end();
		int word = Sounds.last();
		Sounds.end();
		for (String key : fruit.keySet()) {
			if (fruit.getAsInteger(key) == word) {
				return Integer.parseInt(key);
			}
		}
		throw new AssertionError("not a fruit's word: " + word);
	}

	private int other(int id) {
		// Returns any fruit other than id: apel, or pisang when id is apel.
		return id == R.id.buah_apel ? R.id.buah_pisang : R.id.buah_apel;
	}

	private boolean shown(int id) {
		return screen.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void rightItemIsPraisedAndANewWordIsAsked() {
		assertEquals("GameType Type=Fr", AnalyticsEvents.logged.get(0));
		int first = asked();
		screen.findViewById(first).performClick();
		assertEquals(R.raw.op_id_right, Sounds.last());
		assertTrue(shown(R.id.mask_pop_layout) && shown(R.id.btn_correct));
		Sounds.end();
		// Ending the praise sound hides the mask and the correct badge and leads to the next
		// question.
		assertTrue(!shown(R.id.btn_correct) && !shown(R.id.mask_pop_layout));
		assertNotEquals(first, asked());
	}

	@Test
	public void wrongItemIsToldAndTheSameWordIsAskedAgain() {
		int word = asked();
		screen.findViewById(other(word)).performClick();
		assertEquals(R.raw.op_id_wrong, Sounds.last());
		assertTrue(shown(R.id.btn_wrong) && !shown(R.id.btn_correct));
		Sounds.end();
		// After a wrong answer the same word is asked again.
		assertEquals(word, asked());
	}

	@Test
	public void tapsWaitForTheWordToEnd() {
		int players = Sounds.players.size();
		// This tap comes while ask_where is still playing, so it makes no new sound and shows no
		// result.
		screen.findViewById(R.id.buah_apel).performClick();
		assertEquals(players, Sounds.players.size());
		assertTrue(!shown(R.id.btn_correct) && !shown(R.id.btn_wrong));
	}

	@Test
	public void wordsRefillWhenTwoRemain() {
		Set<Integer> firstThree = new HashSet<>();
		// Twelve right answers take the five-fruit pool through several refills, and the first
		// three words asked all differ.
		for (int round = 0; round < 12; round++) {
			int word = asked();
			if (round < 3) {
				firstThree.add(word);
			}
			screen.findViewById(word).performClick();
			Sounds.end();
		}
		assertEquals(3, firstThree.size());
	}

	@Test
	public void backAndTheBackButtonLeave() {
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
		PiayGa other = Robolectric.buildActivity(PiayGa.class, KnowingGameTest.game("Fr", "fr", "fruit")).setup().get();
		other.action_back(null);
		assertTrue(other.isFinishing());
	}

	@Test
	public void emptyLayoutKeyOpensABlankScreenThatAsksNothing() {
		PiayGa blank = Robolectric.buildActivity(PiayGa.class, KnowingGameTest.game("", "", "fruit")).setup().get();
		int players = Sounds.players.size();
		// Two seconds is past the 1.2 s start delay, yet a screen with no items makes no sound.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(players, Sounds.players.size());
		blank.onBackPressed();
		assertTrue(blank.isFinishing());
	}
}
