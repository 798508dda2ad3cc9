/*
 * Plays one sound at a time through a single static player shared by all callers, releasing the
 * previous player before each new sound and swallowing any error.
 */
package co.selrivo.gameedukasi2.helpers;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundPlayer {
	public static MediaPlayer player;

	public static void play(Context context, int soundId, final Runnable onComplete) {
		try {
			if (player != null) {
				try {
					if (player.isPlaying()) {
						player.stop();
					}

					player.reset();
					player.release();
					player = null;
				} catch (IllegalStateException ex) {
				}
			}

			player = MediaPlayer.create(context, soundId);
			player.start();
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer p) {
					// The player is released before onComplete runs, so the callback must not use
					// it; if creation fails, onComplete never runs.
					p.release();
					if (onComplete != null)
						onComplete.run();
				}
			});
		} catch (Exception ex) {

		}
	}
}
