/*
 * Lays its children out in one row, the first as wide as this view and the others off its right
 * edge. It reveals them by moving this view's own horizontal scroll between 0 and the summed menu
 * width. onInterceptTouchEvent takes the gesture from the children once it moves past the touch
 * slop. onTouchEvent drags the scroll and, on release, settles it with a 200 ms animation. Both
 * handlers share the down and last x, the dragging flag and the animator, which quickClose also
 * cancels.
 */
package com.briverel.hubsanlib.commonwidget.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List item that slides left to reveal a menu. The first child is the content and fills the
 * width; the other children are the menu buttons laid out after it. A drag past half the menu
 * width opens it on release, otherwise it closes.
 */
public class SwipeMenuLayout extends ViewGroup {
    private final int mTouchSlop;
    /**
     * Sum of the measured widths of the non-GONE children after the first; recomputed each measure
     * pass and used as the scroll limit.
     */
    private int mMenuWidth;
    private float mDownX;
    private float mLastX;
    /**
     * Set once horizontal travel from the down point exceeds the slop; cleared on an intercepted
     * down and after a drag settles.
     */
    private boolean mDragging;
    /**
     * Kept so that a new settle or quickClose can cancel the running one.
     */
    private ValueAnimator mAnimator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Being clickable makes super.onTouchEvent consume the down, so move and up events still
        // reach this view when no child takes the touch.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int width = 0;
        mMenuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
            if (i == 0) {
                width = child.getMeasuredWidth();
            } else {
                mMenuWidth += child.getMeasuredWidth();
            }
        }
        // Width comes from the content child alone, so the menu children lie beyond the measured
        // width.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        // Second pass stretches the menu children to the row's final height; for example, a 72 px
        // content row makes 48 px buttons 72 px tall, while their widths stay as first measured.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // The content child fills this view's width, and each following child starts at the
            // running left edge, so the menu begins at x = width.
            int width = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + width, child.getMeasuredHeight());
            left += width;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is tested; returning true sends the rest of the gesture
                // to onTouchEvent.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content while the menu is open closes it instead of clicking.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    // With width 400 and scroll 120, an up at x < 280 closes the menu;
                    // intercepting the up gives the child a cancel instead.
                    smoothScrollTo(0);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Repeats the slop test for gestures that arrive here without interception, such
                // as when no child took the down.
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    // A finger moving left raises the scroll: a move from last x 300 to 280 adds
                    // 20 px, and the result is clamped to 0..mMenuWidth.
                    int scroll = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(mMenuWidth, scroll)), 0);
                }
                // Updated on every move, so each step applies only the distance moved since the
                // previous event.
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // With a 160 px menu, the half point is 80: a release at scroll 81 opens the
                    // menu fully, while one at 80 closes it.
                    smoothScrollTo(getScrollX() > mMenuWidth / 2 ? mMenuWidth : 0);
                    mDragging = false;
                    // Consuming the up stops super.onTouchEvent from treating the drag as a click.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothScrollTo(int x) {
        // Cancelling first stops an earlier animation from competing with the new one over
        // scrollX.
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(getScrollX(), x);
        mAnimator.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), 0));
        mAnimator.setDuration(200).start();
    }

    /** Closes the menu at once, without animation. */
    public void quickClose() {
        // Without the cancel, a running settle animation would keep calling scrollTo and move the
        // menu open again.
        if (mAnimator != null) mAnimator.cancel();
        scrollTo(0, 0);
    }
}
