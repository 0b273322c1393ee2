/*
 * Skips VideoView's own measuring and takes exactly the size the parent allows.
 */
package com.alretra.alretra3.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** VideoView that fills the size it is given instead of keeping the video's aspect ratio. */
public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 returns the spec size for exact and at-most specs, and 0 for an
        // unspecified one.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
