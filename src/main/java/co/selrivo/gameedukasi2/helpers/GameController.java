/*
 * Drives the items of a game layout. The constructor finds the items grid. The start methods set a
 * text mode and then slide every item in. The mode setters rewrite each item's text from its
 * content description. Every method walks the same grid and casts each child to TextView, so every
 * child must be one.
 */
package co.selrivo.gameedukasi2.helpers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.selrivo.gameedukasi2.R;

/**
 * Shows the items of a game layout (the children of its "items" grid). Each item's picture is its
 * background and its name is its content description.
 */
public class GameController {
	private ViewGroup items;

	public GameController(Activity activity, View root) {
		// A screen with no layout has no items grid: its empty root stands in, with no items.
		View items = root.findViewById(R.id.items);
		this.items = (ViewGroup) (items != null ? items : root);
	}

	public void startAlphabet() {
		this.setAlphabetMode(1);
		this.showItems();
	}

	public void startGame(String gameType) {
		this.setViewMode(1);
		this.showItems();
	}

	/**
	 * Mode 1 shows each letter as a capital, mode 2 as a small letter.
	 */
	public void setAlphabetMode(int mode) {
		for (int i = 0; i < this.items.getChildCount(); i++) {
			TextView item = (TextView) this.items.getChildAt(i);
			String letter = item.getContentDescription().toString();
			// For the description "q", mode 1 shows "Q" and any other mode shows "q".
			item.setText(mode == 1 ? letter.toUpperCase() : letter.toLowerCase());
		}
	}

	/**
	 * Mode 1 shows each item's picture only, mode 2 the picture with its name.
	 */
	public void setViewMode(int mode) {
		for (int i = 0; i < this.items.getChildCount(); i++) {
			TextView item = (TextView) this.items.getChildAt(i);
			// Any mode other than 1 shows the name, not just mode 2.
			item.setText(mode == 1 ? "" : item.getContentDescription());
		}
	}

	private void showItems() {
		for (int i = 0; i < this.items.getChildCount(); i++) {
			// Every child gets the same slideIn call with the same arguments, one after another.
			ViewAnimations.slideIn(this.items.getChildAt(i), 300, "up");
		}
	}
}
