/*
 * Multiplies instead of adding, so with operands from 0 to 10 answers reach 100, and the wrong
 * choices are still drawn near the right one.
 */
package co.selrivo.gameedukasi2.gamemath;

/**
 * Asks "a × b".
 */
public class MathTimes extends MathPlus {
	@Override
	protected String symbol() {
		return "×";
	}

	@Override
	protected int calculate(int a, int b) {
		return a * b;
	}
}
