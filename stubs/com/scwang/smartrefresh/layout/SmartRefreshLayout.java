// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.SmartRefreshLayout (not served): hosts its content;
// pulling the content down at its top (or up at its end) past a threshold starts a refresh (or load more), reported to
// the listener, until finishRefresh / finishLoadMore springs it back. Pure scroll mode only lets the content bounce.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final float threshold;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableOverScrollDrag = true;
    private boolean pureScrollMode;
    private boolean refreshing;
    private boolean loading;
    private View header;
    private OnRefreshLoadMoreListener listener;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 60 * getResources().getDisplayMetrics().density;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i) != header) return getChildAt(i);
        return null;
    }

    private boolean canPullDown() {
        View c = content();
        return c != null && !refreshing && !loading && (pureScrollMode || enableRefresh) && !c.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View c = content();
        return c != null && !refreshing && !loading && (pureScrollMode || enableOverScrollDrag || (enableLoadMore && listener != null))
                && !c.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            dragging = (dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp());
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View c = content();
        if (c == null) return false;
        float offset = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (offset > 0 && !canPullDown() || offset < 0 && !canPullUp()) offset = 0;
                moveTo(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (!pureScrollMode && offset >= threshold && enableRefresh && listener != null) {
                    refreshing = true;
                    c.animate().translationY(threshold).start();
                    listener.onRefresh(this);
                } else if (!pureScrollMode && -offset >= threshold && enableLoadMore && listener != null) {
                    loading = true;
                    c.animate().translationY(-threshold).start();
                    listener.onLoadMore(this);
                } else {
                    springBack();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void moveTo(float offset) {
        content().setTranslationY(offset);
        if (header != null) header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
    }

    private void springBack() {
        View c = content();
        if (c != null) c.animate().translationY(0).withEndAction(() -> {
            if (header != null) header.setVisibility(INVISIBLE);
        }).start();
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            springBack();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            springBack();
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        // The argument is ignored in this stub, while SmartRefreshLayout uses it to turn on or off
        // the bounce after an over-scrolling fling.
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnablePureScrollMode(boolean enabled) {
        pureScrollMode = enabled;
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) removeView(header);
        header = refreshHeader.getView();
        header.setVisibility(INVISIBLE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, (int) threshold));
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        // Here the multi-purpose listener replaces the refresh and load-more listener set by
        // setOnRefreshLoadMoreListener, while SmartRefreshLayout keeps it as a separate listener
        // beside that one.
        this.listener = listener;
        return this;
    }
}
