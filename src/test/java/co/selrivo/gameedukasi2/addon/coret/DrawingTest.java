/*
 * Exercises the coret drawing screen by calling its button handlers and sending touch events, then
 * checks the canvas bitmap. It covers stroke colour and the eraser, brush size cycling, colour
 * choice through ColorChoiceActivity, template rotation, clearing and saving. Each test builds a
 * fresh CoretMain. The canvas is looked up afresh from canvasLayout after pending main-looper work
 * has run, because a kept reference can differ from the current child. Native graphics mode makes
 * strokes rasterise into the bitmap that pixel() samples.
 */
package co.selrivo.gameedukasi2.addon.coret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import co.selrivo.gameedukasi2.R;

import com.google.android.gms.ads.AdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {
	private CoretMain screen;

	@Before
	public void setUp() {
		screen = Robolectric.buildActivity(CoretMain.class).setup().get();
	}

	private PaintViewDua canvas() {
		// Pending main-looper work runs first, so any view a handler posted is in place before
		// child 0 is read.
		ShadowLooper.idleMainLooper();
		return (PaintViewDua) screen.canvasLayout.getChildAt(0);
	}

	/** A slow finger stroke along y = 60 from x = 40 to x = 120. */
	private void stroke() {
		PaintViewDua view = canvas();
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 60, 0));
		for (int x = 45; x <= 120; x += 5) {
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 60, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120, 60, 0));
	}

	private int pixel() {
		// (80,60) lies midway along stroke(), so any stroke paints it and an untouched canvas
		// leaves it at 0.
		return canvas().bitmap.getPixel(80, 60);
	}

	private void confirm(String title) {
		// Only the most recent dialog is checked. After the positive click the looper is idled so
		// the work of that click runs before the caller asserts.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(title, shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	private int icon(int id) {
		// Reads which drawable resource the button's current image was made from, so icon changes
		// can be checked by id.
		return shadowOf(((ImageButton) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void strokesPaintInTheBrushColourAndTheEraserPaintsWhite() {
		// A new canvas starts fully transparent (ARGB 0) at the sample point.
		assertEquals(0, pixel());
		stroke();
		assertEquals(Color.BLACK, pixel());
		// Each call toggles between pencil and eraser, and the icon on BcurrentTools follows the
		// tool.
		screen.SwitchTools(null);
		assertEquals(R.drawable.btn_eraser, icon(R.id.BcurrentTools));
		stroke();
		assertEquals(Color.WHITE, pixel());
		screen.SwitchTools(null);
		assertEquals(R.drawable.btn_pencil, icon(R.id.BcurrentTools));
	}

	@Test
	public void sizeCyclesWithItsIcon() {
		// The seventh press wraps from 1 back to 3, so the width before the first press must be 1
		// and the cycle is 1, 3, 5, 10, 15, 20.
		int[] widths = {3, 5, 10, 15, 20, 1, 3};
		int[] icons = {R.drawable.dot3, R.drawable.dot5, R.drawable.dot10, R.drawable.dot15, R.drawable.dot20, R.drawable.dot1, R.drawable.dot3};
		for (int i = 0; i < widths.length; i++) {
			screen.SwitchSize(null);
			// brushWidth is compared as a floating value, hence the zero delta.
			assertEquals(widths[i], canvas().brushWidth, 0);
			assertEquals(icons[i], icon(R.id.Bsize));
		}
	}

	@Test
	public void chosenColourPaintsAndCancelKeepsIt() {
		screen.SwitchColor(null);
		// The request is captured so the chooser can be built from its intent and its reply fed
		// back to the screen.
		ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(ColorChoiceActivity.class.getName(), request.intent.getComponent().getClassName());

		Activity chooser = Robolectric.buildActivity(ColorChoiceActivity.class, request.intent).setup().get();
		// The swatches are the children of the root group inside the content view, and index 2
		// must be the one that answers #F44336.
		ViewGroup swatches = (ViewGroup) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
		swatches.getChildAt(2).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
		Intent result = shadowOf(chooser).getResultIntent();
		assertEquals("#F44336", result.getStringExtra("color_hex"));

		shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, result);
		// A cancelled result with no data must leave the chosen red in place, so the stroke below
		// still paints it.
		shadowOf(screen).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		stroke();
		// the paint dithers, so the channels may be a little off
		int red = pixel();
		// For example, a pixel of F2,44,36 differs by 2+1+0 = 3 and passes.
		assertTrue(Math.abs(Color.red(red) - 0xF4) + Math.abs(Color.green(red) - 0x43) + Math.abs(Color.blue(red) - 0x36) <= 6);

		chooser = Robolectric.buildActivity(ColorChoiceActivity.class, request.intent).setup().get();
		// Back in the chooser must report RESULT_CANCELED, the case fed to receiveResult above.
		chooser.onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(chooser).getResultCode());
	}

	@Test
	public void templatesComeInTurnAndWrap() {
		screen.Template(null);
		PaintViewDua first = canvas();
		assertNotNull(first.templateBitmap);
		// The first template also fills the canvas white, checked here at the corner.
		assertEquals(Color.WHITE, first.bitmap.getPixel(0, 0));
		screen.Template(null);
		assertFalse(first.templateBitmap.sameAs(canvas().templateBitmap));
		// With the two presses above this makes 19 in all. The 19th must bring back the first
		// template, so the templates repeat every 18 presses.
		for (int i = 3; i <= 19; i++) {
			screen.Template(null);
		}
		assertTrue(first.templateBitmap.sameAs(canvas().templateBitmap));
	}

	@Test
	public void clearAsksThenGivesABlankCanvas() {
		stroke();
		screen.Clear(null);
		confirm("Bersihkan Kanvas");
		// The stroke had made the sample pixel black, so 0 after confirming shows the canvas was
		// cleared.
		assertEquals(0, pixel());
	}

	@Test
	public void saveAsksForStorageThenANameAndWritesTheDrawing() {
		stroke();
		screen.Save(null);
		ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
		// Save must ask with code 22, and the answer below is sent back under the same code.
		assertEquals(22, request.requestCode);
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

		// Both steps are done by hand: the shadow records the grant for later permission checks,
		// and the callback is what lets saving go on to the name dialog.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		screen.onRequestPermissionsResult(22, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) shadowOf(dialog).getView()).setText("Kucing");
		// Taken before confirming, so the numeric suffix of the file must come from the save
		// itself. replaceAll strips "Kucing_" and ".jpg", which leaves only those digits to
		// compare.
		long seconds = System.currentTimeMillis() / 1000;
		confirm("Simpan Gambar");

		// Exactly one file must appear in the folder "Game Edukasi 2" under external storage.
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Game Edukasi 2").listFiles();
		assertEquals(1, saved.length);
		String name = saved[0].getName();
		assertTrue(name, name.matches("Kucing_\\d+\\.jpg") && Long.parseLong(name.replaceAll("\\D", "")) >= seconds);
		assertTrue(saved[0].length() > 0);
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(name));
		// The media scanner must have been handed the exact path of the saved file.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
		// Saving must also have shown an interstitial, seen here as a started AdActivity.
		assertEquals(AdActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}
}
