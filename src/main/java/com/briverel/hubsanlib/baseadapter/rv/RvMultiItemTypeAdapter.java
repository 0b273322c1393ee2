/*
 * Base RecyclerView adapter that binds each item through the subclass's convert and sends row
 * clicks to one OnItemClickListener. RvCommonAdapter calls setListener on each holder it creates.
 * The listener is read when a click happens, so it can be set or replaced after the holders exist.
 */
package com.briverel.hubsanlib.baseadapter.rv;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter base over a list of items, with item click and long-click callbacks.
 */
public abstract class RvMultiItemTypeAdapter<T> extends RecyclerView.Adapter<RvViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected OnItemClickListener mOnItemClickListener;

    public RvMultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public void onBindViewHolder(RvViewHolder holder, int position) {
        // The item is chosen by the bind position, but convert gets the holder's adapter position.
        convert(holder, mDatas.get(position), holder.getAdapterPosition());
    }

    protected abstract void convert(RvViewHolder holder, T t, int position);

    protected void setListener(final RvViewHolder viewHolder) {
        viewHolder.getConvertView().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is read at click time, so it reflects inserts or removals made
                // since the row was bound.
                mOnItemClickListener.onItemClick(v, viewHolder, viewHolder.getAdapterPosition());
            }
        });
        // With no listener the long click returns false and is left unconsumed.
        viewHolder.getConvertView().setOnLongClickListener(v -> mOnItemClickListener != null
                && mOnItemClickListener.onItemLongClick(v, viewHolder, viewHolder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
