/*
 * Gives StickyHeaderSpanSizeLookup the header span by reading the grid's span count on each call,
 * so a later change to the count is picked up.
 */
package com.briverel.hubsanlib.baseadapter.sticky;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A header spans the full width of the grid.
 */
public class DefaultHeaderSpanSizeProvider {
    private final GridLayoutManager layoutManager;

    public DefaultHeaderSpanSizeProvider(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public int getHeaderSpanSize() {
        return layoutManager.getSpanCount();
    }
}
