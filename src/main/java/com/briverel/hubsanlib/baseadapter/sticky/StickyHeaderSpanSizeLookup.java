/*
 * Lets a GridLayoutManager lay headers out as full rows: isHeader is asked for each position, and
 * headers get the provider's span, which is the grid's span count.
 */
package com.briverel.hubsanlib.baseadapter.sticky;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Headers take the span the provider gives; other items take one cell.
 */
public class StickyHeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final DefaultHeaderSpanSizeProvider spanSizeProvider;
    private final IHeaderProvider<?> headerProvider;

    public StickyHeaderSpanSizeLookup(DefaultHeaderSpanSizeProvider spanSizeProvider, IHeaderProvider<?> headerProvider) {
        this.spanSizeProvider = spanSizeProvider;
        this.headerProvider = headerProvider;
    }

    @Override
    public int getSpanSize(int position) {
        // For example, with 3 spans a header takes all 3 cells and each item takes one.
        return headerProvider.isHeader(position) ? spanSizeProvider.getHeaderSpanSize() : 1;
    }
}
