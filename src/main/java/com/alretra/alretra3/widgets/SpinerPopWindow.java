/*
 * Shows the given list in a popup, one row per item with the item's toString as its text, and
 * hands row clicks straight to the listener passed in. The list is kept by reference, so the
 * adapter reads its current size and elements whenever the list view lays out rows.
 */
package com.alretra.alretra3.widgets;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.alretra.alretra3.databinding.ItemSpinerLayoutBinding;
import com.alretra.alretra3.databinding.PopSpinerWindowLayoutBinding;

import java.util.List;

public class SpinerPopWindow<T> extends PopupWindow {
    private PopSpinerWindowLayoutBinding mVDBind = null;
    private Activity mContext;
    private LayoutInflater inflater;
    private List<T> list;
    private SpinerPopWindow<T>.MyAdapter mAdapter;

    public SpinerPopWindow(Activity ctx, List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(ctx);
        this.mContext = ctx;
        this.inflater = LayoutInflater.from(ctx);
        this.list = list;
        init(clickListener);
    }

    private void init(AdapterView.OnItemClickListener clickListener) {
        mVDBind = PopSpinerWindowLayoutBinding.inflate(inflater);
        setContentView(mVDBind.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent ColorDrawable gives the popup a background without drawing anything.
        setBackgroundDrawable(new ColorDrawable(0));
        mAdapter = new MyAdapter();
        mVDBind.listview.setAdapter(mAdapter);
        mVDBind.listview.setOnItemClickListener(clickListener);
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            return list.size();
        }

        @Override
        public Object getItem(int i) {

            return list.get(i);
        }

        @Override
        public long getItemId(int i) {

            // The row id is the position, so the click listener receives the same value for both.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call without reusing the passed view; a null item
            // would throw when toString is called.
            ItemSpinerLayoutBinding vBind = ItemSpinerLayoutBinding.inflate(inflater);
            vBind.tvName.setText(getItem(i).toString());
            return vBind.getRoot();
        }

    }
}
