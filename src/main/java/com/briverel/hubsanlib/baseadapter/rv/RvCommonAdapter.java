/*
 * Fixes RvMultiItemTypeAdapter to one layout: every view type inflates mLayoutId, and each new
 * holder gets the item click handlers.
 */
package com.briverel.hubsanlib.baseadapter.rv;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

/**
 * Single-layout RecyclerView adapter: each item is shown in layoutId and filled by convert().
 */
public abstract class RvCommonAdapter<T> extends RvMultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public RvCommonAdapter(Context context, List<T> datas, int layoutId) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    public RvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RvViewHolder holder = RvViewHolder.createViewHolder(mContext, parent, mLayoutId);
        // Wiring listeners at creation rather than on bind sets them once per holder.
        setListener(holder);
        return holder;
    }
}
