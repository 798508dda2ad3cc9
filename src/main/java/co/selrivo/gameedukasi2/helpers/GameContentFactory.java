/*
 * Maps a short content code to the matching ContentValues set from the QuizContent instance each
 * factory holds.
 */
package co.selrivo.gameedukasi2.helpers;

import android.content.ContentValues;

public class GameContentFactory {
	private QuizContent quizSets = new QuizContent();

	public ContentValues getContent(String type) {
		ContentValues values = null;
		// A null code throws NullPointerException from the string switch; a code with no case,
		// such as "math", leaves values null.
		switch (type) {
		case "al":
			values = this.quizSets.alphabet();
			break;
		case "fr":
			values = this.quizSets.fruit();
			break;
		case "cl":
			values = this.quizSets.color();
			break;
		case "bo":
			values = this.quizSets.body();
			break;
		case "ve":
			values = this.quizSets.vegetables();
			break;
		case "pr":
			values = this.quizSets.profession();
			break;
		case "tr":
			values = this.quizSets.transportation();
			break;
		case "mu":
			values = this.quizSets.music();
			break;
		case "an":
			values = this.quizSets.animals();
			break;
		case "sh":
			values = this.quizSets.shapes();
			break;
		case "to":
			values = this.quizSets.tools();
			break;
		// Number codes pick a range argument: "num0-10" gives 1, "num11-20" gives 2, "numAll"
		// gives 3.
		case "numAll":
			values = this.quizSets.numbers(3);
			break;
		case "num0-10":
			values = this.quizSets.numbers(1);
			break;
		case "num11-20":
			values = this.quizSets.numbers(2);
		}

		return values;
	}
}
