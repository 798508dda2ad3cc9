/*
 * Sets views to GONE, either directly or as the reset before a result shows.
 */
package co.selrivo.gameedukasi2.helpers;

import android.view.View;

public class ViewUtil {
	public static void hideViews(View... views) {
		for (View view : views) {
			// Unlike INVISIBLE, GONE also gives up the view's space in the layout.
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * Puts each view back as the layout has it before a result shows: hidden.
	 */
	public static void resetViews(View... views) {
		hideViews(views);
	}
}
