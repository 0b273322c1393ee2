/*
 * A PopupWindow configured through its Builder, which owns one popup and either writes settings
 * into it at once or keeps view, size and listener until create(). Showing with
 * showAsDropDown(View) sets the host window's alpha to the stored level, and dismiss puts it back
 * to 1, so the dim lasts as long as the popup.
 */
package com.alretra.alretra3.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built with a Builder. A background level below 1 dims the host activity while the
 * popup is shown.
 */
public class CommonPopupWindow extends PopupWindow {

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private final Context context;
    private float backGroundLevel = 1f;

    private CommonPopupWindow(Context context) {
        this.context = context;
    }

    /**
     * Changes the alpha of the whole activity window, content included, and does nothing for a
     * context that is not an Activity.
     */
    private void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // The alpha is set after the popup is shown, and only this one-argument overload applies
        // it.
        setWindowAlpha(backGroundLevel);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The alpha always goes back to 1, whatever level was used.
        setWindowAlpha(1f);
    }

    public static class Builder {
        private final CommonPopupWindow popup;
        private View view;
        private ViewInterface listener;
        private int width;
        private int height;

        public Builder(Context context) {
            popup = new CommonPopupWindow(context);
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int style) {
            popup.setAnimationStyle(style);
            return this;
        }

        /** Alpha of the host window while shown, 0 to 1. */
        public Builder setBackGroundLevel(float level) {
            popup.backGroundLevel = level;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            popup.setOutsideTouchable(touchable);
            // One flag drives both outside touches and focus.
            popup.setFocusable(touchable);
            return this;
        }

        /** Called once at create() with the content view; the layout id is 0 for a given view. */
        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Every call returns the same popup instance; width and height stay 0 unless set.
         */
        public CommonPopupWindow create() {
            popup.setContentView(view);
            popup.setWidth(width);
            popup.setHeight(height);
            popup.setBackgroundDrawable(new ColorDrawable(0));
            if (listener != null) {
                // The listener runs after the content view is attached, so it can look up and wire
                // child views.
                listener.getChildView(view, 0);
            }
            return popup;
        }
    }
}
