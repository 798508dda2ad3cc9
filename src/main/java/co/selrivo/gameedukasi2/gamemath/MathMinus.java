/*
 * Subtracts instead of adding; MathPlus swaps the operands whenever the difference would be
 * negative.
 */
package co.selrivo.gameedukasi2.gamemath;

/**
 * Asks "a - b"; the larger operand comes first.
 */
public class MathMinus extends MathPlus {
	@Override
	protected String symbol() {
		return "-";
	}

	@Override
	protected int calculate(int a, int b) {
		return a - b;
	}
}
