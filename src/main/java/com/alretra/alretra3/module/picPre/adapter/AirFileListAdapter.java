/*
 * Shows a list of picture items in which each item is either a header or a content row, handing
 * view creation and binding to a delegate registered for that view type. The view type is derived
 * from each item's header flag, and the delegate map is keyed by that type, so delegates for both
 * types must be added before the list is displayed.
 */
package com.alretra.alretra3.module.picPre.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.alretra3.module.picPre.adapter.delegate.IAdapterDelegate;
import com.alretra.alretra3.module.picPre.bean.PicBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AirFileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEM_VIEW_HEADER_TYPE = 1;
    public static final int ITEM_VIEW_CONTENT_TYPE = 2;

    /**
     * Held by reference; callers that change it must notify the adapter themselves.
     */
    private List<PicBean> mItems;

    private Map<Integer, IAdapterDelegate> mViewTypeDelegates;

    public AirFileListAdapter(List<PicBean> items) {
        this.mItems = items;
        mViewTypeDelegates = new HashMap<>(2);
    }

    /**
     * A second delegate with the same view type replaces the first.
     */
    public void addDelegate(IAdapterDelegate delegate) {
        this.mViewTypeDelegates.put(delegate.getViewType(), delegate);
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).isHeader() ? ITEM_VIEW_HEADER_TYPE : ITEM_VIEW_CONTENT_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If no delegate was added for this type, get returns null and this call throws.
        return mViewTypeDelegates.get(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mViewTypeDelegates.get(getItemViewType(position)).onBindViewHolder(holder, mItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
