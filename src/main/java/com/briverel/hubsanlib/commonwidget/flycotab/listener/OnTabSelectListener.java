/*
 * Click callbacks from SegmentTabLayout, called before the layout changes its selected tab.
 */
package com.briverel.hubsanlib.commonwidget.flycotab.listener;

/**
 * Tab clicks: a newly selected tab, or the selected tab clicked again.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
