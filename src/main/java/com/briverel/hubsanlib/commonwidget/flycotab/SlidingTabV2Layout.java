/*
 * A horizontal scroll view that wraps one LinearLayout of tabs and keeps it in step with a
 * ViewPager2 in both directions. A tab click goes through setCurrentTab, which pages the pager. A
 * page change reported by the pager's callback goes through updateTabs, which restyles the titles,
 * scrolls the chosen tab to the centre and triggers onDraw to paint the indicator under it.
 * setTabWidthPx must be called before setViewPager to have an effect.
 */
package com.briverel.hubsanlib.commonwidget.flycotab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.briverel.hubsanlib.databinding.LayoutTabTopBinding;

import java.util.List;

/**
 * Scrollable tab strip bound to a ViewPager2: one tab per title, an indicator line under the
 * current one. A tab click pages the pager; paging selects the tab.
 */
public class SlidingTabV2Layout extends HorizontalScrollView {
    /**
     * The scroll view's single child; every tab goes into it, so positions are counted in its
     * content coordinates.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager2 viewPager;
    private float tabWidthPx;
    private int currentTab;

    public SlidingTabV2Layout(Context context) {
        this(context, null);
    }

    public SlidingTabV2Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to at least the scroll view's width, so weighted tabs fill the
        // strip when they do not need to scroll.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // The indicator is drawn in onDraw, which would never be called if the view were marked as
        // drawing nothing.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#00DEFF"));
    }

    /** Width of each tab in pixels; 0 shares the width equally. */
    public void setTabWidthPx(float tabWidthPx) {
        // Only read while setViewPager builds tabs, so it does not resize tabs that already exist.
        this.tabWidthPx = tabWidthPx;
    }

    public void setViewPager(ViewPager2 viewPager, List<String> titles) {
        this.viewPager = viewPager;
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            LayoutTabTopBinding tab = LayoutTabTopBinding.inflate(LayoutInflater.from(getContext()), tabsContainer, false);
            tab.tvTabTitle.setText(titles.get(i));
            tab.ivTabIcon.setVisibility(View.GONE);
            tab.rtvMsgTip.setVisibility(View.GONE);
            final int position = i;
            // Goes through setCurrentTab so that a click both pages the pager and restyles the
            // tabs.
            tab.getRoot().setOnClickListener(v -> setCurrentTab(position));
            tabsContainer.addView(tab.getRoot(), tabWidthPx > 0
                    ? new LinearLayout.LayoutParams((int) tabWidthPx, LinearLayout.LayoutParams.MATCH_PARENT)
                    : new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Swipes on the pager reach the tabs through this callback.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
        // Matches the tabs to the page the pager already shows, since that page is not reported as
        // a new selection.
        updateTabs(viewPager.getCurrentItem());
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        // Without a pager only the tab styling changes.
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab, true);
        }
        updateTabs(currentTab);
    }

    private void updateTabs(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            LayoutTabTopBinding tab = LayoutTabTopBinding.bind(tabsContainer.getChildAt(i));
            boolean selected = i == position;
            tab.tvTabTitle.setSelected(selected);
            tab.tvTabTitle.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        View current = tabsContainer.getChildAt(position);
        if (current != null) {
            // Centres the tab: with a strip 400 px wide and a tab at left 500 and 100 px wide, it
            // scrolls to 350; smoothScrollTo clamps values outside the scroll range.
            smoothScrollTo(current.getLeft() - (getWidth() - current.getWidth()) / 2, 0);
        }
        // Redraws so onDraw moves the indicator to the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An index with no tab, such as when there are no titles, draws nothing.
        View current = tabsContainer.getChildAt(currentTab);
        if (current == null) {
            return;
        }
        // 2 dp tall and along the bottom edge of the view.
        float height = 2 * getResources().getDisplayMetrics().density;
        // A quarter in from each side, so the bar covers the middle half of the tab: a tab from 0
        // to 200 gets a bar from 50 to 150.
        float inset = current.getWidth() / 4f;
        canvas.drawRect(current.getLeft() + inset, getHeight() - height, current.getRight() - inset, getHeight(), indicatorPaint);
    }
}
