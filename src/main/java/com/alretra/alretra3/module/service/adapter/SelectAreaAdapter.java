/*
 * Lists selected no-fly areas. Two boolean flags on SelectUnBindInfoBean decide whether each row
 * shows a plain no-fly block, a height-limited block with its limit in metres, or both. Every
 * visibility is set in both branches because rows are recycled and would otherwise keep the
 * previous item's state.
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

/**
 * 选择禁飞区adapter
 */
public class SelectAreaAdapter extends RecyclerView.Adapter<SelectAreaAdapter.ViewHolder>{

    private List<SelectUnBindInfoBean> data = new ArrayList<>();

    public SelectAreaAdapter(List<SelectUnBindInfoBean> data) {
        // Shares the caller's list by reference; later changes appear only after the adapter is
        // notified.
        this.data = data;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_area, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        SelectUnBindInfoBean item = data.get(position);
        holder.areaName.setText(item.getAreaName());
        // The name goes into both text views because either block may be the visible one.
        holder.areaName2.setText(item.getAreaName());

        //既是禁飞区，又是限高禁飞区，显示横线
        if (item.isForbidArea() && item.isLimitHeightForbidArea()){
            holder.line.setVisibility(View.VISIBLE);
        }else {
            holder.line.setVisibility(View.GONE);
        }

        //禁飞区
        if (item.isForbidArea()){
            holder.forbidRel.setVisibility(View.VISIBLE);
        }else {
            holder.forbidRel.setVisibility(View.GONE);
        }

        //限高禁飞区
        if (item.isLimitHeightForbidArea()){
            holder.heightForbidRel.setVisibility(View.VISIBLE);
            // The limit is printed with an "m" suffix, so 120 becomes 120m. The text is only
            // refreshed when the block is shown.
            holder.limitHeight.setText(item.getLimitHeight() + "m");
        }else {
            holder.heightForbidRel.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView areaName;
        public TextView areaName2;
        public RelativeLayout heightForbidRel;
        public RelativeLayout forbidRel;
        public TextView limitHeight;
        public View line;

        public ViewHolder(View itemView) {
            super(itemView);
            areaName = itemView.findViewById(R.id.areaName);
            areaName2 = itemView.findViewById(R.id.areaName2);
            heightForbidRel = itemView.findViewById(R.id.heightForbidRel);
            forbidRel = itemView.findViewById(R.id.forbidRel);
            limitHeight = itemView.findViewById(R.id.limitHeight);
            line = itemView.findViewById(R.id.line);
        }
    }


}
