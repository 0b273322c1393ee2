/*
 * Shows a row of video thumbnails in a RecyclerView, one per ImageBindInfo, with Glide loading
 * each item's photo path into the thumb view of its bound layout. Items are appended through
 * addItemVideoInfo, which notifies the insert.
 */
package com.alretra.alretra3.module.newCut.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alretra.alretra3.databinding.ItemVideoThumbLayoutBinding;
import com.alretra.alretra3.module.newCut.model.ImageBindInfo;

import java.util.ArrayList;
import java.util.List;

public class TrimVideoAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ImageBindInfo> lists;
    public TrimVideoAdapter(Context context){
        lists = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Returns the backing list itself, so edits made through it bypass the adapter's change
     * notifications.
     */
    public List<ImageBindInfo> getDatas(){
        return lists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVideoThumbLayoutBinding vBind = ItemVideoThumbLayoutBinding.inflate(inflater,parent,false);
        VideoHolder videoHolder = new VideoHolder(vBind);
        return videoHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoHolder videoHolder = (VideoHolder) holder;
        // The image path comes from getVideoPhot().getPhotoVideoPath(), and Glide is tied to the
        // context given to the constructor.
        Glide.with(context).load(lists.get(position).getVideoPhot().getPhotoVideoPath()).into(videoHolder.vBind.thumb);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }
    private final class VideoHolder extends RecyclerView.ViewHolder {
        ItemVideoThumbLayoutBinding vBind;
        VideoHolder(ItemVideoThumbLayoutBinding vBind) {
            super(vBind.getRoot());
            this.vBind = vBind;
        }
    }
    /**
     * Notifies only the new last position; for example, adding a third item reports an insert at
     * position 2.
     */
    public void addItemVideoInfo(ImageBindInfo videoPhoto) {
        lists.add(videoPhoto);
        notifyItemInserted(lists.size() - 1);
    }
}
