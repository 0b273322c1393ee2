/*
 * Holds one static Jzvd reference that callers read and overwrite; the setter only stores it, and
 * null is allowed.
 */
package com.alretra.alretra3.module.flysch.utils.videoview;

/**
 * Keeps the one player that is playing, so starting another stops it.
 */
public class JzvdMgr {
    private static Jzvd currentJzvd;

    public static Jzvd getCurrentJzvd() {
        return currentJzvd;
    }

    public static void setCurrentJzvd(Jzvd jzvd) {
        currentJzvd = jzvd;
    }
}
