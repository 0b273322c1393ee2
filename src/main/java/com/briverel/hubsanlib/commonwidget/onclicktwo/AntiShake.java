package com.briverel.hubsanlib.commonwidget.onclicktwo;

/**
 * Drops repeated clicks: check() is true for a click on the same id within the interval.
 */
public class AntiShake {
    private static final long INTERVAL = 500;
    private static int lastId = -1;
    private static long lastTime;

    public static boolean check(Object id) {
        int key = id == null ? 0 : id.hashCode();
        long now = System.currentTimeMillis();
        boolean shake = key == lastId && now - lastTime < INTERVAL;
        lastId = key;
        lastTime = now;
        return shake;
    }
}
