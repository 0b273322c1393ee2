/*
 * Feeds every touch event through a GestureDetector before the ListView's own handling, turning
 * taps, long presses and horizontal flings into row positions for the listener. Only a fling that
 * ends in a delete consumes the event; every other gesture also reaches the ListView, so scrolling
 * keeps working. With no listener set, gestures are ignored.
 */
package com.briverel.feedback.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView that reports gestures on its rows to an OnFeedbackListioner: a tap as a click, a long
 * press, and a horizontal fling as a delete when the row allows it.
 */
public class DelSlideListView extends ListView {
    private OnFeedbackListioner mListener;
    private final GestureDetector mDetector;

    public DelSlideListView(Context context) {
        this(context, null);
    }

    public DelSlideListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public DelSlideListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The tap point is mapped to a row; a tap between or below rows gives
                // INVALID_POSITION and is ignored.
                int position = pointToPosition((int) e.getX(), (int) e.getY());
                if (mListener != null && position != INVALID_POSITION) {
                    mListener.onClickListener(position);
                }
                // Returning false lets the ListView handle the same tap too.
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int position = pointToPosition((int) e.getX(), (int) e.getY());
                if (mListener != null && position != INVALID_POSITION) {
                    mListener.onLongCallBack(position);
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling counts as horizontal only when its horizontal speed is larger: 1200
                // against 300 px/s qualifies, while 300 against 1200 is a vertical scroll.
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // The row is taken from where the fling began, not where it ended.
                int position = pointToPosition((int) e1.getX(), (int) e1.getY());
                if (mListener != null && position != INVALID_POSITION && mListener.isCandelete(position)) {
                    mListener.onDelete(position);
                    return true;
                }
                return false;
            }
        });
    }

    public void setDeleteListioner(OnFeedbackListioner listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuit: when the detector consumes a delete fling, super.onTouchEvent is not
        // called for that event.
        return mDetector.onTouchEvent(ev) || super.onTouchEvent(ev);
    }
}
