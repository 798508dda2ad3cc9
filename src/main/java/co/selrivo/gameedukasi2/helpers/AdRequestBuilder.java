/*
 * Gathers static helpers: the ad request, an AlertDialog built from the caller's texts and
 * actions, and an intent that opens a store page. showExitDialog turns each Runnable into a click
 * listener through runs, so each button only calls back into the caller.
 */
package co.selrivo.gameedukasi2.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.AdRequest;

public class AdRequestBuilder {
	/**
	 * The request that every banner and interstitial load uses.
	 */
	public static AdRequest build() {
		return new AdRequest();
	}

	/**
	 * Each button runs its Runnable. The negative button is added only when hasNegative is true.
	 */
	public static void showExitDialog(Activity activity, String title, String message, String positiveText,
			String neutralText, boolean cancelable, Runnable onPositive, Runnable onNeutral,
			boolean hasNegative, String negativeText, Runnable onNegative) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(cancelable);
		builder.setPositiveButton(positiveText, runs(onPositive));
		builder.setNeutralButton(neutralText, runs(onNeutral));
		// When hasNegative is false, negativeText and onNegative are never read.
		if (hasNegative) {
			builder.setNegativeButton(negativeText, runs(onNegative));
		}
		builder.show();
	}

	/**
	 * Opens the store page of AppConfig.packageName.
	 */
	public static void showRateDialog(Activity activity) {
		// The URI is built from AppConfig.packageName on every call, so the page always follows
		// that field's current value.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppConfig.packageName)));
	}

	/**
	 * Every click calls action.run(), so a button added with a null Runnable throws when it is
	 * tapped.
	 */
	private static DialogInterface.OnClickListener runs(final Runnable action) {
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				action.run();
			}
		};
	}
}
