/*
 * A centred text badge whose background is one GradientDrawable owned by the view. The colour can
 * change through setBackgroundColor, and the corners are reset on every size change, so the
 * capsule shape holds at any size.
 */
package com.briverel.hubsanlib.commonwidget.flycotab.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A tab's message badge: its text on a filled capsule whose corner radius is half its height.
 */
public class MsgView extends TextView {
    /**
     * Kept as a field so later colour and radius changes alter this same drawable instead of
     * replacing it.
     */
    private final GradientDrawable background = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        background.setColor(Color.RED);
        setBackground(background);
    }

    /**
     * Replacing the background would drop the rounded drawable, so only its fill colour is changed
     * here.
     */
    @Override
    public void setBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the height makes the ends fully round: at 20 px tall the radius is 10 px; it is
        // recomputed whenever the size changes.
        background.setCornerRadius(h / 2f);
    }
}
