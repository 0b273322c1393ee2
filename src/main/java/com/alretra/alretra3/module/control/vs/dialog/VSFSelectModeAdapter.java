/*
 * Supplies item views for a list of flight modes, with each row's height derived from a height
 * given at construction and the current mode drawn with its active icon and main color. The
 * constructor copies the given modes into its own list, so later changes to the caller's list do
 * not show here.
 */
package com.alretra.alretra3.module.control.vs.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ItemModeSelectBinding;
import com.alretra.alretra3.alretraDrone.bean.FuntionModes;

import java.util.ArrayList;
import java.util.List;

public class VSFSelectModeAdapter extends BaseAdapter {
    private Context mContext;
    private List<FuntionModes> datas =new ArrayList<>();
    private int height;
    /**
     * -10 matches no position, so no row is highlighted until setCurrentPosition is called.
     */
    private int currentPosition=-10;
    public  VSFSelectModeAdapter(Context context, List<FuntionModes> data, int height){
        this.mContext=context;
        this.height=height;
        if(data != null && !data.isEmpty()){
            datas.clear();
            datas.addAll(data);
        }
    }
    /**
     * Does not refresh the view; the caller has to request a redraw for the new highlight to
     * appear.
     */
    public void setCurrentPosition(int position){
        this.currentPosition = position;
    }
    @Override
    public int getCount() {
        return datas.size();
    }
    @Override
    public Object getItem(int position) {
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new binding is inflated on every call, so no icon or color carries over from an
        // earlier row.
        ItemModeSelectBinding binding = ItemModeSelectBinding.inflate(LayoutInflater.from(mContext));
        if(datas.size()>4){
            // With more than four modes each row gets height × 0.8 / 8.5, otherwise height × 0.8 /
            // 8.0, truncated to int; for height 1000 that is 94 px against 100 px.
            LinearLayout.LayoutParams linearParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)(Double.valueOf(height).doubleValue()*0.8/8.5));
            binding.modeselectLay.setLayoutParams(linearParams);
        }else{
            LinearLayout.LayoutParams linearParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)(Double.valueOf(height).doubleValue()*0.8/8.0));
            binding.modeselectLay.setLayoutParams(linearParams);
        }
        FuntionModes funtionModes=datas.get(position);
        binding.mstext.setText(funtionModes.getModeShowName());
        // The normal icon is set first and replaced only for the current row, which also takes the
        // main text color.
        binding.mspic.setImageDrawable(ContextCompat.getDrawable(mContext, funtionModes.getIconId_NormalStatu()));
        if(currentPosition==position){
            binding.mspic.setImageDrawable(ContextCompat.getDrawable(mContext, funtionModes.getIconId_ActiveStatu()));
            binding.mstext.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
        }
        return binding.getRoot();
    }
}
