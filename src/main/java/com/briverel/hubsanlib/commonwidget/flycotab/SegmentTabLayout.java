/*
 * Builds one tab view per title from the shared tab layout, with icon and badge hidden, and lays
 * them out in a horizontal row. A click first tells the listener whether the tab is new or already
 * selected, then calls setCurrentTab, which restyles every tab from the stored index. setTabData
 * must come before styling makes sense, and setTabWidth can be called either before or after it.
 */
package com.briverel.hubsanlib.commonwidget.flycotab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.briverel.hubsanlib.commonwidget.flycotab.listener.OnTabSelectListener;
import com.briverel.hubsanlib.databinding.LayoutTabTopBinding;

import java.util.List;

/**
 * A row of text tabs of which one is selected (its title selected and bold). Clicks report to
 * the OnTabSelectListener.
 */
public class SegmentTabLayout extends LinearLayout {
    /**
     * Index of the selected tab; setTabData clamps it into range, but setCurrentTab stores any
     * value it is given.
     */
    private int currentTab;
    private float tabWidthDp;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Width of each tab in dp; 0 shares the width equally. */
    public void setTabWidth(float tabWidthDp) {
        this.tabWidthDp = tabWidthDp;
        // Tabs already added keep their old parameters unless replaced, so each one is given fresh
        // parameters built from the new width.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(tabParams());
        }
    }

    /**
     * With a fixed width, dp becomes pixels through the display density: 80 dp at density 2.0
     * gives 160 px; otherwise width 0 with weight 1 splits the row evenly.
     */
    private LayoutParams tabParams() {
        return tabWidthDp > 0
                ? new LayoutParams((int) (tabWidthDp * getResources().getDisplayMetrics().density), LayoutParams.MATCH_PARENT)
                : new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
    }

    public void setTabData(List<String> titles) {
        // Each call rebuilds the row from scratch, so old tabs and their click handlers go away.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            LayoutTabTopBinding tab = LayoutTabTopBinding.inflate(LayoutInflater.from(getContext()), this, false);
            tab.tvTabTitle.setText(titles.get(i));
            tab.ivTabIcon.setVisibility(View.GONE);
            tab.rtvMsgTip.setVisibility(View.GONE);
            final int position = i;
            tab.getRoot().setOnClickListener(v -> {
                if (listener != null) {
                    // currentTab still holds the old index here, because setCurrentTab runs only
                    // after the listener, so this comparison tells a reselect from a new
                    // selection.
                    if (position == currentTab) {
                        listener.onTabReselect(position);
                    } else {
                        listener.onTabSelect(position);
                    }
                }
                setCurrentTab(position);
            });
            addView(tab.getRoot(), tabParams());
        }
        // Keeps the old selection when it still fits: with currentTab 4 and three titles it
        // becomes 2, and an empty list gives 0.
        setCurrentTab(Math.min(currentTab, Math.max(0, titles.size() - 1)));
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            // bind rewraps the tab views that already exist and does not inflate new ones.
            LayoutTabTopBinding tab = LayoutTabTopBinding.bind(getChildAt(i));
            boolean selected = i == currentTab;
            tab.tvTabTitle.setSelected(selected);
            tab.tvTabTitle.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
