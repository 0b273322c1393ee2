/*
 * TextView that always reports itself focused, so behaviour that depends on focus runs without
 * real focus.
 */
package com.alretra.alretra3.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueTextView extends TextView {

    public MarqueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueTextView(Context context) {
        super(context);
    }
    // 始终视为获得焦点，以便跑马灯持续滚动
    @Override
    public boolean isFocused() {
        return true;
    }
}
