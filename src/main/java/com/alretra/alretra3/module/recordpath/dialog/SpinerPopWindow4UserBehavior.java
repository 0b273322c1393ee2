/*
 * Shows a read-only drop-down list of user behavior entries in a popup window, each row giving an
 * entry's content and its time. The constructor stores the inflater, list and start time, and init
 * builds a content-sized popup with the inner adapter attached to its list view. When the start
 * time and an entry's time both look like full date-times, the row shows the elapsed offset from
 * the start instead of the raw time. Rows have no selection mark and no click handling.
 */
package com.alretra.alretra3.module.recordpath.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.alretra.alretra3.databinding.ItemUserBehaviorSpinerLayoutBinding;
import com.alretra.alretra3.databinding.PopChartSpinerWindowLayoutBinding;
import com.alretra.alretra3.module.recordpath.bean.UserBehaviorSpinerData;

import java.util.Date;
import java.util.List;

public class SpinerPopWindow4UserBehavior<T> extends PopupWindow {

    private LayoutInflater inflater;
    private MyAdapter mAdapter;

    private List<T> list;

    /**
     * Reference time for the offsets shown in each row; a value that is empty or lacks ':' or '-'
     * leaves every row on its raw time string.
     */
    String startTime;


    public SpinerPopWindow4UserBehavior(Context context, List<T> list, String startTime) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.startTime = startTime;
        init();
    }

    private void init() {
        PopChartSpinerWindowLayoutBinding popChartSpinerWindowLayoutBinding = PopChartSpinerWindowLayoutBinding.inflate(inflater);
        View view = popChartSpinerWindowLayoutBinding.getRoot();
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        mAdapter = new MyAdapter();

        ListView listView = popChartSpinerWindowLayoutBinding.listview;
        listView.setAdapter(mAdapter);

    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public UserBehaviorSpinerData getItem(int position) {
            // The list is declared with the type parameter, but each element is cast here, so it
            // must hold UserBehaviorSpinerData items.
            return (UserBehaviorSpinerData) list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemUserBehaviorSpinerLayoutBinding itemUserBehaviorSpinerLayoutBinding = ItemUserBehaviorSpinerLayoutBinding.inflate(inflater);
            String endTime = getItem(position).getTime();
            itemUserBehaviorSpinerLayoutBinding.tvName.setText(getItem(position).getContent());
            itemUserBehaviorSpinerLayoutBinding.tvTime.setText(endTime);
            // The selection mark is always hidden because this popup only lists entries.
            itemUserBehaviorSpinerLayoutBinding.ivSelect.setVisibility(View.GONE);

            // 两个时间都是完整日期时间时,显示相对开始时间的偏移(mm:ss)
            if (!TextUtils.isEmpty(startTime) && startTime.contains(":") && startTime.contains("-")) {
                if (!TextUtils.isEmpty(endTime) && endTime.contains(":") && endTime.contains("-")) {
                    Date beginDate = TimeUtil.convertStringToDate(startTime);
                    long startTimeSecond = beginDate.getTime();
                    Date endDate = TimeUtil.convertStringToDate(endTime);
                    long endTimeSecond = endDate.getTime();
                    // The millisecond difference is turned into whole seconds; for example, a
                    // start of 10:00:00 and an end of 10:01:30 on the same day give 90, which is
                    // then formatted with the mm:ss pattern.
                    long rangeSecond = (endTimeSecond - startTimeSecond) / 1000;
                    String terminalTime = TimeUtil.formatSecondTime("mm:ss", rangeSecond);
                    itemUserBehaviorSpinerLayoutBinding.tvTime.setText(terminalTime);
                }
            }

            return itemUserBehaviorSpinerLayoutBinding.getRoot();
        }
    }
}
