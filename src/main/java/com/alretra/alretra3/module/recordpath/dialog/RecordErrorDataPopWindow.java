/*
 * Shows a list of error entries in a transparent, content-sized popup and reports row taps to a
 * callback. The constructor keeps the caller's list reference, then init inflates the layout and
 * binds an adapter that reads that list on each call. After the caller changes the list, it must
 * call updateListView to refresh the rows. Each row shows the entry's content and time, turning
 * the time into an offset from startTime when both values look like date-times.
 */
package com.alretra.alretra3.module.recordpath.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.alretra.alretra3.databinding.ItemUserBehaviorSpinerLayoutBinding;
import com.alretra.alretra3.databinding.PopChartSpinerWindowLayoutBinding;
import com.alretra.alretra3.module.recordpath.bean.RecordErrorData;

import java.util.Date;
import java.util.List;

/**
 * Although the class is generic, every list element must be a RecordErrorData, because the adapter
 * casts each item to that type.
 */
public class RecordErrorDataPopWindow<T> extends PopupWindow {

    private MyAdapter mAdapter;
    private LayoutInflater inflater;
    private List<T> list;
    private RecordErrorDataPopWindowEvent mEvent;
    String startTime = "";

    public RecordErrorDataPopWindow(Context context, List<T> list, String startTime, RecordErrorDataPopWindowEvent event) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.mEvent = event;
        this.startTime = startTime;
        init();
    }


    private void init() {
        PopChartSpinerWindowLayoutBinding binding = PopChartSpinerWindowLayoutBinding.inflate(inflater);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mAdapter = new MyAdapter();
        binding.listview.setAdapter(mAdapter);
    }

    public void updateListView() {
        mAdapter.notifyDataSetChanged();
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public RecordErrorData getItem(int position) {
            return (RecordErrorData) list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a new row binding on every call instead of reusing convertView, so no state
         * such as a hidden icon carries over from one row to another.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemUserBehaviorSpinerLayoutBinding binding = ItemUserBehaviorSpinerLayoutBinding.inflate(inflater);
            binding.tvName.setText(getItem(position).getContent());
            String endTime = getItem(position).getTime();
            binding.tvTime.setText(endTime);
            if (TextUtils.isEmpty(endTime)) {
                binding.ivSelect.setVisibility(View.GONE);
            }
            binding.ivSelect.setSelected(getItem(position).isSelect());
            binding.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the entry's own index as the first argument and the row position as
                    // the second.
                    mEvent.onEvent(getItem(position).getIndex(), position);
                }
            });
            // 设置时间将格式化成mm:ss，如：00:23
            if (!TextUtils.isEmpty(startTime) && startTime.contains(":") && startTime.contains("-") && !TextUtils.isEmpty(endTime) && endTime.contains(":") && endTime.contains("-")) {
                Date dstart = TimeUtil.convertStringToDate(startTime);
                Date descEnd = TimeUtil.convertStringToDate(endTime);
                long LdescEnd = descEnd.getTime();// 故障事件发生时间戳
                long ldstart = dstart.getTime();// 起飞时间戳
                // Whole seconds from start to event; integer division drops leftover milliseconds,
                // so an event 95.8 s after start gives 95, shown as 01:35, and an event before
                // start gives a negative value.
                long lDistance = (LdescEnd - ldstart) / 1000;// Second
                // 故障发生的时间
                String TimetypeMs = TimeUtil.formatSecondTime("mm:ss", lDistance);
                binding.tvTime.setText(TimetypeMs);
            }
            return binding.getRoot();
        }

    }

    /**
     * The first parameter receives the entry index from getIndex, not a selection flag.
     */
    public interface RecordErrorDataPopWindowEvent {
        void onEvent(int select, int position);
    }
}
