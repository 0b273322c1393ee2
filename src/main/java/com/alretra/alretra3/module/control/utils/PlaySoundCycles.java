/*
 * Plays a radar warning beep about once a second on a background thread, picking one of four
 * loaded clips by a number the caller updates, until stopped.
 */
package com.alretra.alretra3.module.control.utils;

import android.content.Context;
import android.media.SoundPool;

import com.alretra.alretra3.R;

import java.util.HashMap;

/**
 * 循环播放雷达报警声
 */
public class PlaySoundCycles {
    /**
     * Maps selectors 1 to 4 to the sample IDs returned by SoundPool.load.
     */
    private HashMap<Integer, Integer> soundID = new HashMap<Integer, Integer>();
    private boolean loop = true;
    private int sound;
    private Thread palysound;
    SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(5).build();

    public PlaySoundCycles(Context context, int flag) {
        soundID.put(1, mSoundPool.load(context, R.raw.radar_warning_beep_100, 1));
        soundID.put(2, mSoundPool.load(context, R.raw.radar_warning_beep_250, 1));
        soundID.put(3, mSoundPool.load(context, R.raw.radar_warning_beep_500, 1));
        soundID.put(4, mSoundPool.load(context, R.raw.radar_warning_beep_1000, 1));
        mSoundPool.play(4, 1, 1, 0, 0, 1);
        palysound = new PlaySound();
        palysound.start();
    }

    /**
     * Takes effect on the thread's next pass; values outside 1 to 4, including the initial 0, play
     * nothing.
     */
    public void updateURI(int sound) {
        this.sound = sound;
    }

    /**
     * Clears the loop flag, so the thread exits after its current sleep, and releases the pool.
     */
    public void stop() {
        this.loop = false;
        try {
            if (mSoundPool != null) {
                mSoundPool.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class PlaySound extends Thread {
        @Override
        public void run() {
            while (loop) {
                try {
                    if (sound > 0 && sound <= 4) {
                        mSoundPool.play(soundID.get(sound), 1, 1, 0, 0, 1);
                    }

                    // Each pass plays at most once and then waits 1000 ms; an exception is printed
                    // and the loop continues.
                    sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
