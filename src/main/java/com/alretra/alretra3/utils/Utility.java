/*
 * Plays short raw sound resources through MediaPlayer. playSound makes a new player on each call,
 * so sounds can overlap, and releases each player when it completes. playSoundLowBattery keeps one
 * static player and ignores calls until that player's completion listener releases it and clears
 * the field.
 */
package com.alretra.alretra3.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class Utility {

    private static MediaPlayer lowBatteryPlayer;

    /** Plays a raw sound once. */
    public static void playSound(Context context, int resId) {
        MediaPlayer player = MediaPlayer.create(context, resId);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    /** Plays the low-battery warning unless it is still playing. */
    public static void playSoundLowBattery(Context context, int resId) {
        if (lowBatteryPlayer != null) {
            return;
        }
        lowBatteryPlayer = MediaPlayer.create(context, resId);
        // A failed create leaves the field null, so the next call tries again.
        if (lowBatteryPlayer == null) {
            return;
        }
        lowBatteryPlayer.setOnCompletionListener(mp -> {
            mp.release();
            lowBatteryPlayer = null;
        });
        lowBatteryPlayer.start();
    }
}
