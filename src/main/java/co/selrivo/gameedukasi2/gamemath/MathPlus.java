/*
 * Runs an endless arithmetic quiz. askQuestion draws two operands, writes the question and fills
 * three answer buttons. answer compares a tapped button with the stored result. Subclasses
 * override only symbol and calculate, and askQuestion uses calculate both to order the operands
 * and to get the answer.
 */
package co.selrivo.gameedukasi2.gamemath;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import co.selrivo.gameedukasi2.FullScreenActivity;
import co.selrivo.gameedukasi2.R;
import co.selrivo.gameedukasi2.helpers.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Asks "a + b" on operands 0 to 10 with three answer buttons, one of them right. MathMinus and
 * MathTimes change only the operation.
 */
public class MathPlus extends FullScreenActivity {
	private static final int[] answerIds = {R.id.answer1, R.id.answer2, R.id.answer3};
	private final Random random = new Random();
	/**
	 * The result of the question on screen. Only askQuestion sets it, and answer compares taps
	 * against it.
	 */
	private int answer;

	protected String symbol() {
		return "+";
	}

	protected int calculate(int a, int b) {
		return a + b;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.math_quiz);
		askQuestion();
	}

	void askQuestion() {
		int a = random.nextInt(11);
		int b = random.nextInt(11);
		// The operands swap when the answer would be negative, so a difference never is.
		if (calculate(a, b) < 0) {
			int tmp = a;
			a = b;
			b = tmp;
		}
		answer = calculate(a, b);
		((TextView) findViewById(R.id.question)).setText(a + " " + symbol() + " " + b + " = ?");

		// The right answer and two other, different ones near it, never below 0, in random order.
		List<Integer> choices = new ArrayList<>();
		choices.add(answer);
		while (choices.size() < answerIds.length) {
			// nextInt(7) - 3 gives an offset from -3 to +3, so for answer 5 the wrong choices fall
			// between 2 and 8. Offsets below zero are raised to 0, so for answer 0 the loop keeps
			// drawing until two of 1, 2 and 3 come up.
			int wrong = Math.max(0, answer + random.nextInt(7) - 3);
			if (!choices.contains(wrong)) {
				choices.add(wrong);
			}
		}
		Collections.shuffle(choices, random);
		for (int i = 0; i < answerIds.length; i++) {
			((Button) findViewById(answerIds[i])).setText(String.valueOf(choices.get(i)));
		}
	}

	public void answer(View view) {
		// The number is parsed from the button's own text, which works because askQuestion writes
		// plain integers there.
		if (Integer.parseInt(((Button) view).getText().toString()) == answer) {
			SoundPlayer.play(this, R.raw.op_id_right, null);
			// A right tap asks a new question at once; a wrong tap leaves the same question to try
			// again.
			askQuestion();
		} else {
			SoundPlayer.play(this, R.raw.op_id_wrong, null);
		}
	}
}
