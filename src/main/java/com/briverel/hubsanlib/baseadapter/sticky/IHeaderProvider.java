/*
 * Contract that StickyHeaderItemDecoration and StickyHeaderSpanSizeLookup use to tell headers
 * apart and to build and rebind the single floating header holder.
 */
package com.briverel.hubsanlib.baseadapter.sticky;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells which adapter positions are section headers and builds the header view kept stuck at the
 * top of the list.
 */
public interface IHeaderProvider<VH extends RecyclerView.ViewHolder> {
    /** The position of the header of the section holding position, or -1. */
    int getHeaderForPosition(int position);

    /**
     * Also decides which items take a full grid row.
     */
    boolean isHeader(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);
}
