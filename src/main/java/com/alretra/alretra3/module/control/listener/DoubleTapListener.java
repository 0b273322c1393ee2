/*
 * Turns raw touch events on a view into one double-tap callback by passing them to a
 * GestureDetector that only reacts to double taps.
 */
package com.alretra.alretra3.module.control.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class DoubleTapListener implements View.OnTouchListener {

    private GestureDetector gestureDetector;


    public DoubleTapListener(Context context, final OnDoubleClickListener onDoubleClickListener) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                onDoubleClickListener.onDoubleClick();
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns true when the detector consumed the event.
        return gestureDetector.onTouchEvent(event);
    }

    public interface OnDoubleClickListener {
        void onDoubleClick();
    }
}
