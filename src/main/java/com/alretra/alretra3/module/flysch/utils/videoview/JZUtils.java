/*
 * Stateless helpers for the player: time formatting, and finding the Activity behind a Context so
 * its orientation can be changed.
 */
package com.alretra.alretra3.module.flysch.utils.videoview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.Locale;

public class JZUtils {
    /**
     * 65000 ms gives "01:05"; an hour or more adds the hours, "1:00:05".
     */
    public static String stringForTime(long timeMs) {
        // Negative times clamp to 0, and leftover milliseconds are dropped, so 999 ms shows as
        // "00:00".
        long totalSeconds = Math.max(timeMs, 0) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        // Hours do not wrap, so 90000000 ms gives "25:00:00".
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static Activity scanForActivity(Context context) {
        // Peels off ContextWrapper layers until an Activity appears. An application or service
        // context ends the loop and gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void setRequestedOrientation(Context context, int orientation) {
        Activity activity = scanForActivity(context);
        // With no Activity behind the context, the request is silently dropped.
        if (activity != null) {
            activity.setRequestedOrientation(orientation);
        }
    }
}
