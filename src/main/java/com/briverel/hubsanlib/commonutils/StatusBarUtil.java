/*
 * Sets an activity window's status bar colour, translucency and icon tint, and checks and hides
 * the soft keyboard. The colour methods clear FLAG_TRANSLUCENT_STATUS and add
 * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, without which setStatusBarColor has no effect.
 */
package com.briverel.hubsanlib.commonutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Status bar colour, translucency and icon tint, and soft keyboard helpers.
 */
public class StatusBarUtil {

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Content is drawn under a transparent status bar. */
    public static void setTranslucent(Activity activity) {
        setTranslucentStatus(activity);
        // With fitsSystemWindows off on the content root, the layout starts at the top edge, under
        // the bar.
        setRootViewFitsSystemWindows(activity, false);
    }

    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Merges with the current flags: LAYOUT_FULLSCREEN lays content behind the status bar, and
        // LAYOUT_STABLE keeps the insets fixed when bars show or hide.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup winContent = activity.findViewById(android.R.id.content);
        // Only the first child of android.R.id.content, the layout set through setContentView, is
        // changed.
        if (winContent.getChildCount() > 0) {
            View rootView = winContent.getChildAt(0);
            if (rootView != null) {
                rootView.setFitsSystemWindows(fitSystemWindows);
            }
        }
    }

    /** Dark status bar icons when dark is true, light ones otherwise. */
    public static void changStatusIconCollor(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int vis = decor.getSystemUiVisibility();
        if (dark) {
            // LIGHT_STATUS_BAR declares a light bar background, so the system draws the icons
            // dark.
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Only that one bit is cleared; the other visibility flags stay set.
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(vis);
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static boolean isStatusBarShown(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // The bar counts as shown when FLAG_FULLSCREEN is not set in the window attributes; other
        // ways of hiding the bar are not detected.
        return (params.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static boolean isSoftShowing(Activity activity) {
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Treats the keyboard as open when the visible frame ends above two thirds of the decor
        // height: with a 1920 px decor, a bottom edge below 1280 counts as showing.
        return screenHeight * 2 / 3 > rect.bottom;
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
