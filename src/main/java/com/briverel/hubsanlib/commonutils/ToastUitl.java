/*
 * Shows toasts through the application context from BaseApplication, so callers need no activity
 * reference. Every overload ends in show(message, duration), except showToastWithImg, which builds
 * its own view.
 */
package com.briverel.hubsanlib.commonutils;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briverel.hubsanlib.baseapp.BaseApplication;

/**
 * Toasts shown through the application context.
 */
public class ToastUitl {

    public static void showShort(CharSequence message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showShort(int strResId) {
        // getText keeps any styling the resource string carries, unlike getString.
        show(BaseApplication.getAppContext().getText(strResId), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void showLong(int strResId) {
        show(BaseApplication.getAppContext().getText(strResId), Toast.LENGTH_LONG);
    }

    public static void show(CharSequence message, int duration) {
        Toast.makeText(BaseApplication.getAppContext(), message, duration).show();
    }

    /** A centred toast with an image above the text. */
    public static void showToastWithImg(String text, int imgResId) {
        // The layout is built in code: an image stacked above the text and centred. The toast is
        // then centred on screen, with no offset.
        android.content.Context context = BaseApplication.getAppContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(context);
        image.setImageResource(imgResId);
        layout.addView(image);
        TextView textView = new TextView(context);
        textView.setText(text);
        layout.addView(textView);
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
