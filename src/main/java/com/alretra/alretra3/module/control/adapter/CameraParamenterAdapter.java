/*
 * Shows a row of CameraParamenterBean values as fixed-size text cells in a RecyclerView, drawing
 * at most one cell, the one at selectPosition, in a highlighted style. Callers pass the data in at
 * construction, then replace the whole list, swap or drop single items, or move the highlight, and
 * each of these triggers a redraw. Taps on a cell go to an optional listener with the cell's
 * position and bean.
 */
package com.alretra.alretra3.module.control.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ItemCameraParamenterBinding;
import com.bridalor.drone.bean.CameraParamenterBean;

import java.util.ArrayList;
import java.util.List;

public class CameraParamenterAdapter extends RecyclerView.Adapter {
    /**
     * Always an internal list: the constructors and setDatas copy the caller's elements in, so
     * later changes to the caller's list only show up after setDatas is called again.
     */
    private List<CameraParamenterBean> mDatas = new ArrayList<>();
    private int itemWidth;
    private int itemHeight;
    private Context mContext;
    private CameraParamenterListener mListener;
    /**
     * -1 matches no position, so nothing is highlighted until setSelectPosition is called.
     */
    private int selectPosition = -1;//默认不高亮显示

    /**
     * Leaves mListener null, so taps on cells do nothing.
     */
    public CameraParamenterAdapter(Context mContext, int width, int height,List<CameraParamenterBean> mDatas){
        this.mContext=mContext;
        this.itemWidth=width;
        this.itemHeight=height;
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
    }

    public CameraParamenterAdapter(Context mContext, int width, int height,List<CameraParamenterBean> mDatas,CameraParamenterListener listener){
        this.mContext=mContext;
        this.itemWidth=width;
        this.itemHeight=height;
        this.mListener=listener;
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
    }

    public void setDatas(List<CameraParamenterBean> dataList){
        mDatas.clear();
        mDatas.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Finds the item by equals through indexOf, puts the given bean in its slot and redraws only
     * that row; nothing happens when the list is empty.
     */
    public void setDatas(CameraParamenterBean data){
        if(mDatas != null && mDatas.size() > 0) {
            int position = mDatas.indexOf(data);
            if(position >= 0) {
                mDatas.set(position,data);
            }
            notifyItemChanged(position);
        }
    }

    /**
     * 移除单个数据
     * @param data 要移除的数据
     */
    public void removeData(CameraParamenterBean data){
        if(mDatas != null && mDatas.size() > 0) {
            int position = mDatas.indexOf(data);
            if(position >= 0) {
                mDatas.remove(position);
            }
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(ItemCameraParamenterBinding.inflate(LayoutInflater.from(mContext),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VH mHolder=(VH)holder;
        // Width and height are applied on every bind as pixel sizes and override whatever the item
        // layout declares.
        ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(itemWidth, itemHeight);
        mHolder.itemView.setLayoutParams(layoutParams);

        // Both branches set color, weight and size, because a recycled holder keeps the style of
        // the row it showed before.
        if (selectPosition == position){
            mHolder.vBind.tvCameraParamenter.setTextColor(ContextCompat.getColor(mContext,R.color.color_00deff));
            mHolder.vBind.tvCameraParamenter.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // getDimension already returns pixels, so the size is passed as COMPLEX_UNIT_PX to
            // keep it from being scaled a second time.
            mHolder.vBind.tvCameraParamenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp11));
        }else {
            mHolder.vBind.tvCameraParamenter.setTextColor(ContextCompat.getColor(mContext,R.color.color_cccccc));
            mHolder.vBind.tvCameraParamenter.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mHolder.vBind.tvCameraParamenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp10));
        }
        mHolder.vBind.tvCameraParamenter.setText(mDatas.get(position).getValue());
        mHolder.itemView.setOnClickListener(view -> {
            if (mListener != null){
                mListener.onParamenterListener(position,mDatas.get(position));
            }
        });

    }

    /**
     * Redraws every row so the old highlight is cleared and the new one drawn; passing -1 clears
     * the highlight.
     */
    public void setSelectPosition(int position){
        this.selectPosition=position;
        notifyDataSetChanged();

    }
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class VH extends RecyclerView.ViewHolder{
        public ItemCameraParamenterBinding vBind;
        public VH(@NonNull ItemCameraParamenterBinding binding) {
            super(binding.getRoot());
            this.vBind=binding;
        }
    }

    public interface CameraParamenterListener{
        void onParamenterListener(int position, CameraParamenterBean mParamenterBean);
    }
}
