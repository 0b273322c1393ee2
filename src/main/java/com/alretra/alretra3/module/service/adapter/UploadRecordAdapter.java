/*
 * Backs a ListView of flight records, one row per OptRecordBean, showing date, city, distance,
 * duration, maximum height, aircraft icon and a selection toggle. Tapping the toggle flips the
 * head's select flag in the bean and hands the whole list to UploadRecordListener, so selection
 * state lives in the beans, not the views. Delete taps go to an optional OnDeleteListioner.
 * setPathRecordValue swaps the list, after which the caller has to notify the adapter for the
 * ListView to redraw.
 */
package com.alretra.alretra3.module.service.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ItemUploadRecordListBinding;
import com.alretra.alretra3.alretraDrone.listioner.OnDeleteListioner;
import com.alretra.alretra3.module.recordpath.bean.OptRecordBean;
import com.alretra.alretra3.module.recordpath.util.RecordUtil;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.utils.AirImage;
import com.bridalor.utils.AirType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class UploadRecordAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Shared with the caller by reference; the selection toggles in getView write into these
     * beans.
     */
    private List<OptRecordBean> mRecordList;
    private boolean delete = false;
    private UploadRecordAdapter.UploadRecordListener uploadRecordListener;
    private OnDeleteListioner mOnDeleteListioner;
    private AlretraDrone drone;

    public UploadRecordAdapter(AlretraDrone drone, Context context, List<OptRecordBean> recordList, UploadRecordAdapter.UploadRecordListener uploadRecordListener) {
        this.mContext = context;
        this.mRecordList = recordList;
        this.uploadRecordListener = uploadRecordListener;
        this.drone = drone;
    }

    public void setPathRecordValue(List<OptRecordBean> recordList) {
        this.mRecordList = recordList;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setOnDeleteListioner(OnDeleteListioner listioner) {
        this.mOnDeleteListioner = listioner;
    }

    @Override
    public int getCount() {
        return mRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        return mRecordList.get(position);
    }

    /**
     * Rounds a numeric string to one decimal place with HALF_UP: "12.345" gives "12.3" and "12.35"
     * gives "12.4". A non-numeric string is returned unchanged, and null comes back as null
     * because the constructor's exception is caught.
     */
    public static String format1dian(String str) {
        // 保留一位小数
        try {
            BigDecimal b = new BigDecimal(str);
            return b.setScale(1, RoundingMode.HALF_UP).toString();
        } catch (Exception e) {
            return str;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new binding is inflated on each call, so every row shows only what this method sets
        // from its bean.
        ItemUploadRecordListBinding itemBing = ItemUploadRecordListBinding.inflate(LayoutInflater.from(mContext));
        OptRecordBean itemBean = mRecordList.get(position);

        itemBing.tvRecordListItemDate.setText(itemBean.getDate());
        // An empty city and the fixed unknown-city text both fall back to the no-satellite-signal
        // message.
        if (TextUtils.isEmpty(itemBean.getFoot().getCity())||itemBean.getFoot().getCity().equals("未知城市")) {
            itemBing.tvRecordListItemAddress.setText(mContext.getString(R.string.record_fly_no_satellite_signal));
        } else {
            itemBing.tvRecordListItemAddress.setText(itemBean.getFoot().getCity());
        }
        itemBing.tvRecordListItemDis.setText(format1dian(itemBean.getFoot().getSumDis()) + " m");
        // The count may arrive as a decimal string such as "121.0", so it is parsed as a double
        // and then truncated.
        int num = (int) Double.parseDouble(itemBean.getFoot().getNum());
        // Turns the count into seconds: 121 gives 60 and 120 gives 59. Integer division truncates
        // toward zero, so 0 or 1 gives 0.
        int sumSecond = (num - 1) / 2;
        itemBing.tvRecordListItemTime.setText(RecordUtil.formatSecond(sumSecond));
        itemBing.tvRecordListItemMaxHeight.setText(format1dian(itemBean.getFoot().getMaxAlt()) + " m");
        // Only 0 counts as unselected; any other value shows the selected image.
        if (itemBean.getHead().isSelect() == 0){
            itemBing.ivSelect.setBackgroundResource(R.drawable.options_case_report_and_query);
        } else {
            itemBing.ivSelect.setBackgroundResource(R.drawable.options_case_report_and_query_selected);
        }
        // The head's plane-type code is looked up in AirType.CODE2PLANE, and the result picks the
        // icon shown.
        AirImage.optAirRecordIcon(mContext, AirType.CODE2PLANE.get(itemBean.getHead().getPlaneType()), itemBing.imgRecordMainListItemPic);
        itemBing.ivSelect.setOnClickListener(v -> {
            // Flips the flag between 0 and 1 and updates the icon at once, then passes the full
            // list so the listener can see every record's selection.
            if (itemBean.getHead().isSelect() == 0){
                itemBean.getHead().setSelect(1);
                itemBing.ivSelect.setBackgroundResource(R.drawable.options_case_report_and_query_selected);
            } else {
                itemBean.getHead().setSelect(0);
                itemBing.ivSelect.setBackgroundResource(R.drawable.options_case_report_and_query);
            }
            uploadRecordListener.onUploadRecordListener(v,mRecordList);
        });
        itemBing.deleteAction.setOnClickListener(v -> {
            if (mOnDeleteListioner != null) {
                // Passes the position of this getView call together with the bean itself.
                mOnDeleteListioner.onDeleteItem(position, itemBean);
            }
        });
        return itemBing.getRoot();
    }

    /**
     * Called after each toggle with the adapter's current record list.
     */
    public interface UploadRecordListener{
        void onUploadRecordListener(View v,List<OptRecordBean> mRecordList);
    }
}
