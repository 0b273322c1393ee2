/*
 * Hides a dialog window's navigation bar with sticky immersive flags and reapplies the flags
 * whenever the system changes the UI visibility.
 */
package com.briverel.hubsanlib.commonutils;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

/**
 * Dialog window helpers.
 */
public class DialogUtils {

    /** Keeps the navigation bar hidden while the dialog shows. */
    public static void hideBottomNav(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        window.getDecorView().setSystemUiVisibility(uiOptions);
        // The listener reapplies the same flags on every visibility change, so a bar the system
        // brings back is hidden again.
        window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> window.getDecorView().setSystemUiVisibility(uiOptions));
    }
}
