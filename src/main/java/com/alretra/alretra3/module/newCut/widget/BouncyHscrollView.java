/*
 * Lets the horizontal scroll view pull past either end by a fixed distance in pixels, worked out
 * once from screen density, instead of the framework's default edge limit.
 */
package com.alretra.alretra3.module.newCut.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view that may be pulled up to 60 dp past either end and springs back.
 */
public class BouncyHscrollView extends HorizontalScrollView {
    private final int maxOverScroll;

    public BouncyHscrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 60 dp in pixels: at density 2.0 this is 120, and at 3.0 it is 180.
        maxOverScroll = (int) (60 * getResources().getDisplayMetrics().density);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Only the horizontal limit is replaced; the vertical limit passes through unchanged.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScroll, maxOverScrollY, isTouchEvent);
    }
}
