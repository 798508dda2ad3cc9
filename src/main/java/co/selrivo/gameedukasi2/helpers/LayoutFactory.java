/*
 * Maps a view key to its game layout resource with a string switch.
 */
package co.selrivo.gameedukasi2.helpers;

import co.selrivo.gameedukasi2.R;

public class LayoutFactory {
	/**
	 * The game layout for a MenuItems view key. An unknown key throws IllegalArgumentException.
	 */
	public int createLayout(String viewKey) {
		// A null key throws NullPointerException at the switch. Matching is exact and
		// case-sensitive, so "al" matches no case.
		switch (viewKey) {
		case "Al":
			return R.layout.game_alphabet;
		case "Fr":
			return R.layout.game_fruit;
		case "Cl":
			return R.layout.game_color;
		case "Bo":
			return R.layout.game_body;
		case "Ve":
			return R.layout.game_vegetables;
		case "Pr":
			return R.layout.game_profession;
		case "Tr":
			return R.layout.game_transportation;
		case "Mu":
			return R.layout.game_music;
		case "An":
			return R.layout.game_animals;
		case "Sh":
			return R.layout.game_shapes;
		case "To":
			return R.layout.game_tools;
		case "Num0-10":
			return R.layout.game_numbers_0_10;
		case "Num11-20":
			return R.layout.game_numbers_11_20;
		case "Num0-20":
			return R.layout.game_numbers_0_20;
		// The empty key that the blank-screen tests pass also ends up here.
		default:
			throw new IllegalArgumentException("No layout for " + viewKey);
		}
	}
}
