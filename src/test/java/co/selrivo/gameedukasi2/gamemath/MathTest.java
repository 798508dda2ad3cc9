/*
 * Plays the addition, subtraction and multiplication quizzes through their three answer buttons,
 * working the right answer out from the question text. A wrong press must play the wrong sound and
 * keep the question. Twenty right presses must each play the right sound and show more than one
 * question between them. A further check asks 200 subtraction questions for a non-negative result
 * and three distinct answers.
 */
package co.selrivo.gameedukasi2.gamemath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import co.selrivo.gameedukasi2.R;
import co.selrivo.gameedukasi2.Sounds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MathTest {
	private static final int[] ANSWERS = {R.id.answer1, R.id.answer2, R.id.answer3};

	@Before
	public void setUp() {
		Sounds.install();
	}

	private static String question(Activity screen) {
		return ((TextView) screen.findViewById(R.id.question)).getText().toString();
	}

	/** Works the shown question out from its text: "a op b = ?". */
	private static int solve(Activity screen) {
		// Splitting on spaces gives a, op, b, "=", "?". Any operator but + and - counts as times,
		// which covers ×. For example, "7 - 3 = ?" gives 4.
		String[] parts = question(screen).split(" ");
		int a = Integer.parseInt(parts[0]);
		int b = Integer.parseInt(parts[2]);
		switch (parts[1]) {
		case "+":
			return a + b;
		case "-":
			return a - b;
		default:
			return a * b;
		}
	}

	private static Button button(Activity screen, boolean right) {
		for (int id : ANSWERS) {
			Button button = screen.findViewById(id);
			// For example, with solution 4 and buttons 5, 4, 9, right gives the second button and
			// wrong gives the first.
			if ((Integer.parseInt(button.getText().toString()) == solve(screen)) == right) {
				return button;
			}
		}
		throw new AssertionError("no " + (right ? "right" : "wrong") + " answer for " + question(screen));
	}

	private void play(Class<? extends MathPlus> quiz, String symbol) {
		Activity screen = Robolectric.buildActivity(quiz).setup().get();
		assertEquals(symbol, question(screen).split(" ")[1]);
		String asked = question(screen);
		button(screen, false).performClick();
		assertEquals(R.raw.op_id_wrong, Sounds.last());
		assertEquals(asked, question(screen));

		Set<String> questions = new HashSet<>();
		for (int i = 0; i < 20; i++) {
			questions.add(question(screen));
			button(screen, true).performClick();
			assertEquals(R.raw.op_id_right, Sounds.last());
		}
		// More than one distinct question among the twenty shows that right answers move on to new
		// questions.
		assertTrue(questions.size() > 1);
	}

	@Test
	public void plusAsksSums() {
		play(MathPlus.class, "+");
	}

	@Test
	public void minusAsksDifferences() {
		play(MathMinus.class, "-");
	}

	@Test
	public void timesAsksProducts() {
		play(MathTimes.class, "×");
	}

	@Test
	public void answersAreDistinctAndADifferenceIsNeverNegative() {
		MathMinus screen = Robolectric.buildActivity(MathMinus.class).setup().get();
		for (int i = 0; i < 200; i++) {
			assertTrue(question(screen), solve(screen) >= 0);
			Set<String> shown = new HashSet<>();
			for (int id : ANSWERS) {
				shown.add(((Button) screen.findViewById(id)).getText().toString());
			}
			assertEquals(3, shown.size());
			// Called directly, so each pass checks a fresh question without any click.
			screen.askQuestion();
		}
	}
}
