/*
 * Lists chosen no-fly areas by name, each row with a close button. The adapter never changes its
 * own list; it reports close taps through onItemClickListener, leaving removal and refresh to the
 * caller.
 */
package com.alretra.alretra3.module.service.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alretra.alretra3.R;
import com.alretra.alretra3.module.forbidFlyArea.bean.SelectUnBindInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaListAdapter extends RecyclerView.Adapter<SelectAreaListAdapter.ViewHolder>{

    private List<SelectUnBindInfoBean> data = new ArrayList<>();
    private onItemClickListener listener;

    public SelectAreaListAdapter(List<SelectUnBindInfoBean> data, onItemClickListener listener) {
        // Held by reference, so removals the caller makes show up once it notifies the adapter.
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_area_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SelectUnBindInfoBean item = data.get(position);
        // The row text is a fixed prefix followed by the area name.
        holder.areaName.setText("禁飞区:" + item.getAreaName());

        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at this bind. After a removal, the rows behind it
                // must be rebound, for example with notifyDataSetChanged, before their taps match
                // the list again.
                if (listener != null) listener.delete(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Receives the index of the row whose close button was tapped.
     */
    public interface onItemClickListener{
        void delete(int position);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout close;
        public TextView areaName;

        public ViewHolder(View itemView) {
            super(itemView);
            close = itemView.findViewById(R.id.close);
            areaName = itemView.findViewById(R.id.areaName);
        }
    }



}
