/*
 * Cycles through a copied list of strings with one Runnable that posts itself again after
 * INTERVAL. setList only replaces the texts and rewinds to the first one, and startScroll starts
 * or restarts the loop.
 */
package com.alretra.alretra3.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/** Shows the texts of a list one after another, changing every INTERVAL ms. */
public class ScrollTextView extends AppCompatTextView {

    private static final long INTERVAL = 3000;

    private final List<String> list = new ArrayList<>();
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // An empty list ends the loop without reposting, so startScroll must be called again
            // after new texts are set.
            if (list.isEmpty()) {
                return;
            }
            // The index wraps by modulo: with three texts, index 4 shows the second.
            setText(list.get(index % list.size()));
            index++;
            postDelayed(this, INTERVAL);
        }
    };

    public ScrollTextView(Context context) {
        super(context);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(List<String> texts) {
        list.clear();
        list.addAll(texts);
        index = 0;
    }

    public void startScroll() {
        // Removing the pending run first keeps repeated calls from running two loops.
        removeCallbacks(next);
        post(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
