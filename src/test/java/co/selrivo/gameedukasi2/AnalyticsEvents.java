/*
 * Replaces FirebaseAnalytics.logEvent under Robolectric so that tests can read logged events back
 * as plain strings.
 */
package co.selrivo.gameedukasi2;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the events that the games log, each as "name Type=value".
 */
@Implements(FirebaseAnalytics.class)
public class AnalyticsEvents {
	/**
	 * This list is static and outlives each test, so every test clears it in setUp before it
	 * checks index 0.
	 */
	public static final List<String> logged = new ArrayList<>();

	@Implementation
	protected void logEvent(String name, Bundle params) {
		logged.add(name + " Type=" + params.getString("Type"));
	}
}
