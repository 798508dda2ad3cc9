/*
 * Drives MainMenuActivity by tapping its buttons and checks which popup layouts show, which
 * category buttons stay clickable and which screen each choice starts. Category taps open a
 * two-mode popup, while the number and math buttons open popups of their own. Back closes any open
 * popup before it offers to leave. Each test gets a new menu from setUp, and started() takes the
 * next intent off the shadow's queue, so each call sees only the newest start.
 */
package co.selrivo.gameedukasi2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.selrivo.gameedukasi2.addon.coret.CoretMain;
import co.selrivo.gameedukasi2.gamemath.MathMinus;
import co.selrivo.gameedukasi2.gamemath.MathPlus;
import co.selrivo.gameedukasi2.gamemath.MathTimes;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	private MainMenuActivity menu;

	@Before
	public void setUp() {
		menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
	}

	private void tap(int id) {
		menu.findViewById(id).performClick();
	}

	/**
	 * Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
	 */
	private boolean shown(int id) {
		return menu.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private Intent started() {
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void categoryOpensTheTwoModePopupAndItsGames() {
		assertTrue(((LinearLayout) menu.findViewById(R.id.adsLayout)).getChildAt(0) instanceof AdView);
		tap(R.id.btn_fruit);
		// The popup's theme image follows the tapped category, checked by the resource its
		// drawable was created from.
		assertEquals(R.mipmap.menu_button_fruit, shadowOf(((ImageView) menu.findViewById(R.id.imagetheme)).getDrawable()).getCreatedFromResId());
		assertTrue(shown(R.id.mask_pop_layout) && shown(R.id.single_pop_layout));
		assertFalse(shown(R.id.number_pop_layout) || shown(R.id.math_pop_layout));
		// While a popup is open, the other category buttons stop taking clicks.
		assertFalse(menu.findViewById(R.id.btn_animal).isClickable());

		tap(R.id.btn_mode_knowing);
		Intent game = started();
		// Knowing mode starts PiayGk with the category's three keys. The popup then closes and the
		// buttons take clicks again.
		assertEquals(PiayGk.class.getName(), game.getComponent().getClassName());
		assertEquals("Fr", game.getStringExtra("viewKey"));
		assertEquals("fr", game.getStringExtra("mediaKey"));
		assertEquals("fruit", game.getStringExtra("gameType"));
		assertFalse(shown(R.id.single_pop_layout));
		assertTrue(menu.findViewById(R.id.btn_animal).isClickable());

		// After the first popup has closed, a second category with question mode starts PiayGa
		// with its own game type.
		tap(R.id.btn_alphabet);
		tap(R.id.btn_mode_question);
		game = started();
		assertEquals(PiayGa.class.getName(), game.getComponent().getClassName());
		assertEquals("alpha", game.getStringExtra("gameType"));
	}

	@Test
	public void numberPopupOpensTheLevelPickers() {
		tap(R.id.btn_number);
		assertTrue(shown(R.id.number_pop_layout));
		assertFalse(shown(R.id.single_pop_layout));
		// The number popup has its own two buttons, which start NKSel and NASel. The popup is
		// opened again before the second choice.
		tap(R.id.btn_mode_knowing_n);
		assertEquals(NKSel.class.getName(), started().getComponent().getClassName());
		tap(R.id.btn_number);
		tap(R.id.btn_mode_question_n);
		assertEquals(NASel.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void mathPopupAndDrawingOpenTheirScreens() {
		Class<?>[] screens = {MathPlus.class, MathMinus.class, MathTimes.class};
		int[] modes = {R.id.btn_mode_plus, R.id.btn_mode_minus, R.id.btn_mode_times};
		// screens and modes are matched by index: plus, minus, then times.
		for (int i = 0; i < modes.length; i++) {
			tap(R.id.btn_math);
			assertTrue(shown(R.id.math_pop_layout));
			tap(modes[i]);
			assertEquals(screens[i].getName(), started().getComponent().getClassName());
		}
		// The drawing add-on button is tapped directly on the menu, with no popup.
		tap(R.id.btn_addon_coret);
		assertEquals(CoretMain.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void backClosesEveryPopup() {
		for (int category : new int[] {R.id.btn_color, R.id.btn_number, R.id.btn_math}) {
			tap(category);
			// Back while a popup shows closes it instead of offering to leave: all four layouts
			// hide, the buttons take clicks again and no dialog appears.
			menu.onBackPressed();
			for (int layout : new int[] {R.id.mask_pop_layout, R.id.single_pop_layout, R.id.number_pop_layout, R.id.math_pop_layout}) {
				assertFalse(shown(layout));
			}
			assertTrue(menu.findViewById(R.id.btn_color).isClickable());
			// A null here also shows that the exit dialog never opened in any earlier round of the
			// loop.
			assertNull(ShadowDialog.getLatestDialog());
		}
	}

	@Test
	public void backOnTheMenuAsksToLeaveOrRate() {
		menu.onBackPressed();
		// Back with no popup open shows the exit dialog.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Keluar?", shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// Dialog buttons deliver their clicks through a message on the main looper, so the looper
		// is run before the result is checked.
		ShadowLooper.idleMainLooper();
		Intent store = started();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The neutral button opens the store page for AppConfig.packageName and leaves the menu
		// open.
		assertEquals("market://details?id=co.example.gameedukasi2", store.getDataString());
		assertFalse(menu.isFinishing());

		// A second back shows the dialog again, and its positive button finishes the menu.
		menu.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(menu.isFinishing());
	}
}
