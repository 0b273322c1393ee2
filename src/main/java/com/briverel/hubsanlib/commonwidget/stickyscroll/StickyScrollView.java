/*
 * Draws a second copy of the tagged child that is currently pinned, on top of the scrolled
 * content, after the normal drawing pass. Only the direct children of the first child are
 * searched, and only when that first child is a ViewGroup. Nothing is laid out again: the original
 * child stays in place, and the copy is drawn at a shifted position on each frame.
 */
package com.briverel.hubsanlib.commonwidget.stickyscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView whose children tagged "sticky" stay pinned at the top once scrolled past, until the
 * next sticky child pushes them away.
 */
public class StickyScrollView extends ScrollView {
    private static final String STICKY_TAG = "sticky";

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = (ViewGroup) getChildAt(0);
        View sticky = null;
        View next = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (!STICKY_TAG.equals(child.getTag())) continue;
            // Children are scanned in layout order, so sticky ends as the last tagged child at or
            // above the scroll position and next as the first tagged child below it.
            if (child.getTop() <= getScrollY()) {
                sticky = child;
            } else {
                next = child;
                break;
            }
        }
        if (sticky == null) {
            return;
        }
        float top = getScrollY();
        if (next != null) {
            // Push-up effect: with scrollY 500, next at top 540 and a sticky height of 60, top is
            // min(500, 480) = 480, so the copy slides up 20 px.
            top = Math.min(top, next.getTop() - sticky.getHeight());
        }
        // The canvas here is in content coordinates, so translating by scrollY puts the copy at
        // the visible top; save and restore keep the translation off later drawing.
        canvas.save();
        canvas.translate(sticky.getLeft(), top);
        sticky.draw(canvas);
        canvas.restore();
    }
}
