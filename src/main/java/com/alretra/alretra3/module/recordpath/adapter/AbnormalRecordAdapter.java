/*
 * Backs a list of flight records with one swipeable row per OptRecordBean, filled from the
 * record's date, its foot (end city, distance, line count, max altitude) and its head (aircraft
 * type for the icon). The list is held by reference and read on each getCount and getView call,
 * and setPathRecordValue swaps it without calling notifyDataSetChanged. Tapping a row's delete
 * action closes the swipe menu, then hands that row's position and record to the OnDeleteListioner
 * if one is set.
 */
package com.alretra.alretra3.module.recordpath.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.briverel.hubsanlib.commonwidget.swipemenulib.SwipeMenuLayout;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ItemAbnormalRecordListBinding;
import com.alretra.alretra3.alretraDrone.hutils.CommonTools;
import com.alretra.alretra3.alretraDrone.listioner.OnDeleteListioner;
import com.alretra.alretra3.module.recordpath.bean.OptRecordBean;
import com.alretra.alretra3.module.recordpath.bean.RecordFoot;
import com.alretra.alretra3.module.recordpath.bean.RecordHead;
import com.alretra.alretra3.module.recordpath.util.RecordUtil;
import com.bridalor.utils.AirImage;
import com.bridalor.utils.AirType;

import java.util.List;

public class AbnormalRecordAdapter extends BaseAdapter {

    private Context mContext;
    private List<OptRecordBean> mRecordList;
    private boolean delete = false;
    private OnDeleteListioner mOnDeleteListioner;

    public AbnormalRecordAdapter(Context context, List<OptRecordBean> recordBeans) {
        mContext = context;
        mRecordList = recordBeans;
    }

    public void setPathRecordValue(List<OptRecordBean> records) {
        mRecordList = records;
    }

    public void setDelete(boolean isdel) {
        delete = isdel;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setOnDeleteListioner(OnDeleteListioner t) {
        mOnDeleteListioner = t;
    }

    @Override
    public int getCount() {
        // A null list, given at construction or through setPathRecordValue, makes this throw.
        return mRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        return mRecordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh binding and ignores convertView, so every row's views and
        // click listener belong only to this call.
        ItemAbnormalRecordListBinding itemView = ItemAbnormalRecordListBinding.inflate(LayoutInflater.from(mContext));
        SwipeMenuLayout view = itemView.getRoot();
        OptRecordBean record = mRecordList.get(position);
        RecordHead head = record.getHead();
        RecordFoot foot = record.getFoot();

        String date = record.getDate();
        itemView.tvRecordListItemDate.setText(date);

        // Falls back to the no-satellite text when the city is null, empty or equal to the fixed
        // placeholder for an unknown city.
        if (!TextUtils.isEmpty(foot.getCity()) && !foot.getCity().equals("未知城市")) {
            itemView.tvRecordListItemAddress.setText(foot.getCity());
        } else {
            itemView.tvRecordListItemAddress.setText(mContext.getString(R.string.record_fly_no_satellite_signal));
        }
        itemView.tvRecordListItemDis.setText(CommonTools.format1dian(foot.getSumDis()) + " m");
        // num is parsed as a double and truncated, so "121" gives 121, and then (121 - 1) / 2 = 60
        // seconds goes to formatSecond. A num of "0" gives (0 - 1) / 2 = 0 under Java's truncating
        // division, and a non-numeric string throws NumberFormatException.
        int num = (int) Double.parseDouble(foot.getNum());
        int recordTime = (num - 1) / 2;
        itemView.tvRecordListItemTime.setText(RecordUtil.formatSecond(recordTime));
        itemView.tvRecordListItemMaxHeight.setText(CommonTools.format1dian(foot.getMaxAlt()) + " m");
        AirImage.optAirRecordIcon(mContext, AirType.CODE2PLANE.get(head.getPlaneType()), itemView.imgRecordMainListItemPic);

        // The lambda captures this call's position and record, so the listener receives the values
        // bound when the row was built.
        itemView.deleteAction.setOnClickListener(v -> {
            itemView.smlRecordListItemLay.quickClose();
            if (null != mOnDeleteListioner) {
                mOnDeleteListioner.onDeleteItem(position, record);
            }
        });

        return view;
    }


}
