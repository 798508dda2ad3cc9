/*
 * Records every MediaPlayer Robolectric creates and gives every source a 10 s length, so a test
 * can read which raw sound started last and fire its completion by hand.
 */
package co.selrivo.gameedukasi2;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part for sounds: every source plays for 10 s unless ended, and each player made is
 * recorded.
 */
public class Sounds {
	public static final List<MediaPlayer> players = new ArrayList<>();

	public static void install() {
		// The list is static, so it is cleared here to keep players from an earlier test out of
		// last() and end().
		players.clear();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	/** The raw id of the sound made last. */
	public static int last() {
		// Throws if no player has been made since install().
		return shadowOf(players.get(players.size() - 1)).getSourceResId();
	}

	/** Lets the sound made last come to its end. */
	public static void end() {
		shadowOf(players.get(players.size() - 1)).invokeCompletionListener();
	}
}
