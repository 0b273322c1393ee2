/*
 * Feeds a string array to a Spinner, building the closed-spinner view and each drop-down row from
 * its own layout binding with the string at that position.
 */
package com.alretra.alretra3.module.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.alretra.alretra3.databinding.ItemDebugSpinnerDropdownBinding;
import com.alretra.alretra3.databinding.ItemDebugSpinnerListBinding;

public class TestArrayAdapter extends ArrayAdapter<String> {
    private Context mContext;
    private String[] mStringArray;

    public TestArrayAdapter(Context context, String[] objects) {
        // The stock layout handed to the superclass is not used for display, since both view
        // methods below are overridden.
        super(context, android.R.layout.simple_spinner_item, objects);
        this.mContext=context;
        this.mStringArray=objects;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, without a parent, and convertView is not reused.
        ItemDebugSpinnerListBinding binding = ItemDebugSpinnerListBinding.inflate(LayoutInflater.from(mContext));
        binding.textViewSpinner.setText(mStringArray[position]);
        return binding.getRoot();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemDebugSpinnerDropdownBinding binding = ItemDebugSpinnerDropdownBinding.inflate(LayoutInflater.from(mContext));
        binding.tvSpinnerDropdown.setText(mStringArray[position]);
        return binding.getRoot();
    }
}
