/*
 * Backs a RecyclerView of editable latitude/longitude rows, each bound to one LatLonString in the
 * list the caller passes in. Typing in a row writes straight into that list element, so the caller
 * reads edits back from its own list rather than from the views. Delete taps only report a row
 * position through DeleteItemListener; the adapter itself never removes an element.
 */
package com.alretra.alretra3.module.service.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alretra.alretra3.R;
import com.alretra.alretra3.module.service.dialog.NoFlyApplyAreaEditDialog;

import java.util.ArrayList;
import java.util.List;

public class AreaPointAdapter extends RecyclerView.Adapter<AreaPointAdapter.ViewHolder>{

    private List<NoFlyApplyAreaEditDialog.LatLonString> data = new ArrayList<>();
    private DeleteItemListener deleteItemListener;

    public AreaPointAdapter(List<NoFlyApplyAreaEditDialog.LatLonString> data, DeleteItemListener deleteItemListener) {
        // Keeps the caller's list by reference, so edits land in the caller's objects and the
        // initial empty list is discarded.
        this.data = data;
        this.deleteItemListener = deleteItemListener;
    }


    /**
     * Called with the position the row had when it was last bound.
     */
    public interface DeleteItemListener {
        void result(int position);
    }

    @NonNull
    @Override
    public AreaPointAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_area_point, parent, false);
        return new AreaPointAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaPointAdapter.ViewHolder holder, int position) {

        NoFlyApplyAreaEditDialog.LatLonString item = data.get(position);
        // Old watchers are detached before setText so that loading this item's text cannot fire a
        // watcher still tied to the item the recycled row showed before, which would overwrite
        // that item's values.
        holder.latEdit.removeTextChangedListener(holder.latWatcher);
        holder.lonEdit.removeTextChangedListener(holder.lonWatcher);
        holder.latEdit.setText(item.getLat());
        holder.lonEdit.setText(item.getLon());

        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteItemListener != null){
                    deleteItemListener.result(position);
                }
            }
        });

        // Recreated on every bind so it captures the current item, and stored on the holder so the
        // next bind can remove it.
        holder.latWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Copies the whole field text on each change, so the item always mirrors the
                // screen, an empty field included.
                item.setLat(holder.latEdit.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.latEdit.addTextChangedListener(holder.latWatcher);

        holder.lonWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                item.setLon(holder.lonEdit.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.lonEdit.addTextChangedListener(holder.lonWatcher);


        // Delete is allowed only while more than three points exist: 4 points enables it, and 3
        // greys it out at 60% alpha. This is decided per bind, so rows keep their old state until
        // they are rebound after the list size changes.
        if (data.size() > 3) {
            holder.deleteBtn.setEnabled(true);
            holder.deleteBtn.setAlpha(1f);
        } else {
            holder.deleteBtn.setEnabled(false);
            holder.deleteBtn.setAlpha(0.6f);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout deleteBtn;
        public EditText latEdit;
        public EditText lonEdit;
        /**
         * Kept so the next bind can detach exactly the watchers attached here.
         */
        public TextWatcher latWatcher;
        public TextWatcher lonWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            deleteBtn = itemView.findViewById(R.id.deleteBtn);
            latEdit = itemView.findViewById(R.id.latEdit);
            lonEdit = itemView.findViewById(R.id.lonEdit);
        }
    }


}
