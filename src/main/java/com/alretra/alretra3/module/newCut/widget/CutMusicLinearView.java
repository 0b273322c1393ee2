/*
 * Draws a grey track with a highlighted span between two round handles, and lets one drag gesture
 * move whichever handle was nearer the first touch. Handle positions are kept as shares from 0 to
 * 1 of the width between the outer handle centres. The two getters scale a given length by those
 * shares.
 */
package com.alretra.alretra3.module.newCut.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Range bar over a music track: the left and right handles are dragged to pick the part to use.
 * The times are the handles' shares of the track length.
 */
public class CutMusicLinearView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    /**
     * Shares of the usable width, kept so that left never exceeds right.
     */
    private float left = 0f;
    private float right = 1f;
    private boolean dragLeft;

    public CutMusicLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleRadius = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#808080"));
        trackPaint.setStrokeWidth(handleRadius / 2);
        rangePaint.setColor(Color.parseColor("#05E5FF"));
        rangePaint.setStrokeWidth(handleRadius / 2);
        handlePaint.setColor(Color.WHITE);
    }

    /**
     * Scales durring by the left share and cuts toward zero: durring 30000 with left 0.25 gives
     * 7500.
     */
    public long getLeftStartTime(long durring) {
        return (long) (durring * left);
    }

    public long getRightEndTime(long durring) {
        return (long) (durring * right);
    }

    /**
     * Width between the outermost handle centres, so a handle at share 0 or 1 is still drawn fully
     * inside the view.
     */
    private float usableWidth() {
        return getWidth() - 2 * handleRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float leftX = handleRadius + usableWidth() * left;
        float rightX = handleRadius + usableWidth() * right;
        canvas.drawLine(handleRadius, y, getWidth() - handleRadius, y, trackPaint);
        canvas.drawLine(leftX, y, rightX, y, rangePaint);
        canvas.drawCircle(leftX, y, handleRadius, handlePaint);
        canvas.drawCircle(rightX, y, handleRadius, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (usableWidth() <= 0) {
            return false;
        }
        // Touch x is mapped to a share and clamped to 0..1. With width 216 and radius 8 the usable
        // width is 200, so x 108 gives 0.5 and x 300 gives 1.
        float share = Math.max(0f, Math.min(1f, (event.getX() - handleRadius) / usableWidth()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer handle is chosen for the whole gesture; on an equal distance the left
                // handle wins.
                dragLeft = Math.abs(share - left) <= Math.abs(share - right);
                // Keeps the parent, such as a scroll view, from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragLeft) {
                    // Each handle stops at the other, so the span can shrink to zero but never
                    // invert.
                    left = Math.min(share, right);
                } else {
                    right = Math.max(share, left);
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }
}
