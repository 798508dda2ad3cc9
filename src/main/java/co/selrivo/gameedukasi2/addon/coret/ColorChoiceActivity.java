/*
 * Hands the colour of the tapped swatch back to the screen that started this one, then closes.
 */
package co.selrivo.gameedukasi2.addon.coret;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import co.selrivo.gameedukasi2.FullScreenActivity;
import co.selrivo.gameedukasi2.R;

/**
 * Colour swatches. A tap returns RESULT_OK with the swatch's colour as "#RRGGBB" in "color_hex";
 * Back returns without a colour.
 */
public class ColorChoiceActivity extends FullScreenActivity {
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.color_choice);
	}

	public void choose(View swatch) {
		// The swatch needs a ColorDrawable background, or this cast throws.
		int color = ((ColorDrawable) swatch.getBackground()).getColor();
		// Masking drops the alpha byte so that %06X gives exactly six digits: 0xFF3366CC becomes
		// #3366CC.
		setResult(RESULT_OK, new Intent().putExtra("color_hex", String.format("#%06X", color & 0xFFFFFF)));
		finish();
	}
}
