/*
 * Shows a drop-down list of chart lines in a popup window, where tapping a row's name toggles
 * whether that line is selected, with at most five selected at once. The constructor keeps the
 * caller's list and listener, and init attaches the inner adapter. The adapter reads and changes
 * the selection flags on the same list objects and redraws the rows. After every tap it reports
 * the whole list to the listener.
 */
package com.alretra.alretra3.module.recordpath.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alretra.alretra3.databinding.ItemChartSpinerLayoutBinding;
import com.alretra.alretra3.databinding.PopChartSpinerWindowLayoutBinding;
import com.alretra.alretra3.module.recordpath.bean.LineChartSpinerData;

import java.util.ArrayList;
import java.util.List;

public class SpinerPopWindowForChart extends PopupWindow {

    private LayoutInflater inflater;
    private MyAdapter mAdapter;
    /**
     * The constructor replaces this with the caller's list, so selection changes are made on the
     * caller's own items.
     */
    private List<LineChartSpinerData> parameterList = new ArrayList<LineChartSpinerData>();


    private MySpinerClickListener spinerClickListener;


    public SpinerPopWindowForChart(Context context, List<LineChartSpinerData> list, MySpinerClickListener spinerClickListener) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.parameterList = list;
        this.spinerClickListener = spinerClickListener;
        init();
    }

    private void init() {
        PopChartSpinerWindowLayoutBinding popChartSpinerWindowLayoutBinding = PopChartSpinerWindowLayoutBinding.inflate(inflater);
        View view = popChartSpinerWindowLayoutBinding.getRoot();
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        mAdapter = new MyAdapter();

        ListView listView = popChartSpinerWindowLayoutBinding.listview;
        listView.setAdapter(mAdapter);

    }

    /**
     * Called after every tap on a row name, whether or not the selection changed, with the full
     * list and its current flags.
     */
    public interface MySpinerClickListener {
        void onMySpinerClickListener(List<LineChartSpinerData> list);
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return parameterList.size();
        }

        @Override
        public LineChartSpinerData getItem(int position) {
            return parameterList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemChartSpinerLayoutBinding itemChartSpinerLayoutBinding = ItemChartSpinerLayoutBinding.inflate(inflater);
            itemChartSpinerLayoutBinding.tvName.setText(getItem(position).getContent());
            // The check mark follows the item's stored flag, so the redraw after a tap shows the
            // new state.
            itemChartSpinerLayoutBinding.ivSelect.setVisibility(getItem(position).isSelect() ? View.VISIBLE : View.GONE);

            itemChartSpinerLayoutBinding.tvName.setOnClickListener(view -> {
                if(parameterList.size()>0){
                    boolean isSelect=parameterList.get(position).isSelect();
                    if(isSelect){
                        parameterList.get(position).setSelect(false);
                    }else {
                        // 最多同时选中 5 条
                        int count=0;
                        for(int i=0;i<parameterList.size();i++){
                            if (parameterList.get(i).isSelect()){
                                count++;
                            }
                        }
                        // Once five rows are selected, a tap on an unselected row is ignored; with
                        // five selected the count is 5, so the flag stays false and only the
                        // redraw and the listener call follow.
                        if(count < 5){
                            parameterList.get(position).setSelect(true);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // The listener must be non-null, because it is called on every tap.
                spinerClickListener.onMySpinerClickListener(parameterList);
            });

            return itemChartSpinerLayoutBinding.getRoot();
        }
    }
}
