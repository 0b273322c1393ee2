/*
 * Shows a wrap-content popup whose list view shows entries by name and reports a tapped entry to a
 * listener. The constructor stores the context, list and listener, then calls init. init inflates
 * the layout, sets the size and a white background, and attaches the inner adapter. The adapter
 * reads the stored list directly, casting each element to SelectDroneSpinerData.DataBean. Tapping
 * a row's name passes the view, the name and the id to the listener.
 */
package com.alretra.alretra3.module.service.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ItemSelectDroneSpinerLayoutBinding;
import com.alretra.alretra3.databinding.PopSelectDroneSpinerLayoutBinding;
import com.alretra.alretra3.module.service.bean.SelectDroneSpinerData;

import java.util.List;

public class SpinerPopWindowSelectDrone<T> extends PopupWindow {
    private Context mContext;
    /**
     * Elements must be SelectDroneSpinerData.DataBean instances, because the adapter casts each
     * one when a row is drawn or clicked.
     */
    private List<T> list;
    private LayoutInflater inflater;
    private MyAdapter mAdapter;
    private SpinerPopWindowSelectDroneListener spinerPopWindowSelectDroneListener;

    public SpinerPopWindowSelectDrone(Context mContext, List<T> list, SpinerPopWindowSelectDroneListener spinerPopWindowSelectDroneListener) {
        super(mContext);
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
        this.spinerPopWindowSelectDroneListener = spinerPopWindowSelectDroneListener;
        init();
    }


    private void init() {
        PopSelectDroneSpinerLayoutBinding layoutBinding = PopSelectDroneSpinerLayoutBinding.inflate(inflater);
        setContentView(layoutBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.white)));
        mAdapter = new MyAdapter();
        layoutBinding.listview.setAdapter(mAdapter);
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count is the stored list's size at draw time, since the adapter holds the
            // constructor's list reference.
            return list.size();
        }

        @Override
        public SelectDroneSpinerData.DataBean getItem(int position) {
            return (SelectDroneSpinerData.DataBean) list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new binding is inflated for every row and convertView is not reused.
            ItemSelectDroneSpinerLayoutBinding itemSelectDroneSpinerLayoutBinding = ItemSelectDroneSpinerLayoutBinding.inflate(inflater);
            itemSelectDroneSpinerLayoutBinding.tvName.setText(getItem(position).getName());
            // Only the name text view is clickable. The lookup by the captured position runs when
            // the tap happens, against the list as it is then.
            itemSelectDroneSpinerLayoutBinding.tvName.setOnClickListener(v -> {
                spinerPopWindowSelectDroneListener.onClickSpinerPopWindowSelectDrone(v, getItem(position).getName(), getItem(position).getId());
            });
            return itemSelectDroneSpinerLayoutBinding.getRoot();
        }
    }

    /**
     * Receives the tapped text view plus the chosen entry's name and id.
     */
    public interface SpinerPopWindowSelectDroneListener {
        void onClickSpinerPopWindowSelectDrone(View v, String name, int id);
    }
}
