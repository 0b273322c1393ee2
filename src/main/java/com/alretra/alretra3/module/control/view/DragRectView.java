/*
 * Lets the user drag a panel inside its parent without taking taps from its children.
 * onInterceptTouchEvent watches every gesture. On a down it records the finger's raw screen
 * position and the panel's own x and y. Once the finger moves past the system touch slop, it
 * returns true, and the rest of the gesture goes to onTouchEvent. onTouchEvent moves the panel by
 * the finger's offset, clamped to the parent's bounds. Raw coordinates are used because the panel
 * itself moves under the finger.
 */
package com.alretra.alretra3.module.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Panel that the finger can drag anywhere inside its parent; taps still reach its children.
 */
public class DragRectView extends FrameLayout {
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;
    private MyTouchListener myTouchListener;

    /** Told of every finger down on the panel. */
    public interface MyTouchListener {
        void onTouch();
    }

    public void setMyTouchListener(MyTouchListener myTouchListener) {
        this.myTouchListener = myTouchListener;
    }

    public DragRectView(Context context) {
        this(context, null);
    }

    public DragRectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Scaled touch slop is the distance in pixels a finger may wander before a move counts as
        // a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                startX = getX();
                startY = getY();
                // Reset on every down, so the previous drag does not make the next tap get
                // intercepted.
                dragging = false;
                if (myTouchListener != null) myTouchListener.onTouch();
                break;
            case MotionEvent.ACTION_MOVE:
                // Recomputed on each move from the distance to the down point. Once this is true,
                // the children get a cancel and the rest of the gesture comes to onTouchEvent.
                dragging = Math.hypot(ev.getRawX() - downRawX, ev.getRawY() - downRawY) > touchSlop;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A down that no child took is claimed here, so the following moves come straight to
            // this view; the start positions go through the same code as in the intercept.
            onInterceptTouchEvent(event);
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View parent = (View) getParent();
            float x = startX + event.getRawX() - downRawX;
            float y = startY + event.getRawY() - downRawY;
            // Clamped to 0 through parent width minus own width. For example, with a parent of
            // 1080, a panel of 300 and a target of 900, x becomes 780. If the panel is wider than
            // its parent, the bound is negative and x stays 0.
            setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), x)));
            setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), y)));
        }
        return true;
    }
}
