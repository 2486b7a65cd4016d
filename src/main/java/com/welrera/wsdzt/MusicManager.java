/*
 * Plays raw sound resources through one shared MediaPlayer, releasing the previous player before a
 * new one is created so two sounds never overlap.
 */
package com.welrera.wsdzt;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sound at a time.
 */
public class MusicManager {

	/**
	 * Static, so it is shared by every caller and screen; null when nothing is playing.
	 */
	private static MediaPlayer player;

	/**
	 * Plays the raw sound, stopping one still playing. Without a player (MediaPlayer.create may
	 * return null) there is no sound.
	 */
	public static void play(Context context, int resId) {
		// Releasing the old player first frees its native resources before the field is
		// overwritten.
		stop(context);
		player = MediaPlayer.create(context, resId);
		if (player != null) {
			player.start();
		}
	}

	public static void stop(Context context) {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}
}
