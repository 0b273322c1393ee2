/*
 * A vertical LinearLayout that centres its children and is clickable, so it consumes taps and
 * takes a pressed state even without a click listener.
 */
package com.briverel.hubsanlib.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * A bottom-bar tab: its icon and title stacked and centred; selection is shown through the
 * children's selected state.
 */
public class TabRadioView extends LinearLayout {

    public TabRadioView(Context context) {
        this(context, null);
    }

    public TabRadioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Every constructor chains here, so this setup runs whether the view is built in code or
        // inflated.
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }
}
