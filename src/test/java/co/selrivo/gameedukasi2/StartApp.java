/*
 * Drives a launch by hand and prints what a player would see: Intro starts, its sound is made to
 * end, and the activity it then starts is rebuilt from that intent. The labels of the visible
 * buttons on that screen are printed last. Sounds.install() must run first so a player exists for
 * Sounds.end().
 */
package co.selrivo.gameedukasi2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game the way Robolectric hosts it: launches Intro, lets the intro sound end, follows
 * the hand-off and prints the screen that shows with the words on its buttons.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Sounds.install();
		Activity screen = Robolectric.buildActivity(Intro.class).setup().get();
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		Sounds.end();
		Intent next = shadowOf(screen).getNextStartedActivity();
		// The started intent only names the class, so the class is loaded by that name and built
		// with the same intent, which keeps its extras.
		screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		printButtons(screen.getWindow().getDecorView());
	}

	private static void printButtons(View view) {
		// isShown() also needs every ancestor to be visible, so buttons inside hidden groups are
		// skipped.
		if (view instanceof Button && view.isShown()) {
			System.out.println("  [" + ((Button) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printButtons(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
