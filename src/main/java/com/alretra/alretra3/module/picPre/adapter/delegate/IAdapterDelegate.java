/*
 * The contract each list-cell delegate meets: a view type, plus creating and binding its holder.
 */
package com.alretra.alretra3.module.picPre.adapter.delegate;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

// 抽象出来的委托
public interface IAdapterDelegate<VH extends RecyclerView.ViewHolder, T> {

    /**
     * Each delegate returns a distinct constant: 1 for headers and 2 for file cells.
     */
    int getViewType();

    // 对应 viewType 的 ViewHolder
    VH onCreateViewHolder(ViewGroup parent, int viewType);

    // 绑定对象时回调
    void onBindViewHolder(VH holder, T item, int position);
}
