package com.pelrevel.nim.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one short sound (a raw resource) at a time: a new sound stops the one playing.
 */
public class SoundPlayer {

    private static final SoundPlayer INSTANCE = new SoundPlayer();
    private MediaPlayer player;

    public static SoundPlayer getInstance() {
        return INSTANCE;
    }

    public void play(Context context, int rawId) {
        stop();
        player = MediaPlayer.create(context, rawId);
        if (player != null) {
            player.start();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
