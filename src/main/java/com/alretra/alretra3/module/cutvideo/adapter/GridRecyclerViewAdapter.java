/*
 * Shows a four-column grid of video and photo thumbnails, each with a play-time label and, in edit
 * mode, a check mark. onBindViewHolder sizes the cell, builds and caches a Uri on the VideoPhoto
 * the first time, and loads it with Glide. If the play time or duration is missing, it probes the
 * file on an io thread, writes both values back into the same VideoPhoto, and updates the label on
 * the main thread. Running probes are kept in cacheDisposable by file path until they finish.
 * setEditMode and setVideoPhotos redraw every row, and clicks go to the listener with the current
 * edit flag.
 */
package com.alretra.alretra3.module.cutvideo.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.alretra.alretra3.databinding.ItemCutCreatShowGrideviewBinding;
import com.alretra.alretra3.module.cutvideo.db.VideoPhoto;
import com.alretra.alretra3.module.cutvideo.util.CutUtil;
import com.alretra.alretra3.module.cutvideo.util.OnItemClickListener;
import com.alretra.alretra3.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GridRecyclerViewAdapter extends RecyclerView.Adapter<GridRecyclerViewAdapter.MyViewHolder> {

    private Context mContext;
    private List<VideoPhoto> videoPhotos = new ArrayList<>();
    /**
     * Maps a file path to its running duration probe, and the entry is removed on completion or
     * error. Two rows with the same path share one key, so a later subscription overwrites the
     * earlier entry.
     */
    private HashMap<String, Disposable> cacheDisposable = new HashMap<>();

    private OnItemClickListener mOnItemClickListener;
    private int screenWidth;
    private int destWidth;
    /**
     * When true, every cell shows its check mark, selected according to VideoPhoto.isSelect();
     * only setEditMode changes it.
     */
    private boolean isEdit = false;
    private LayoutInflater mLayoutInflater;

    public GridRecyclerViewAdapter(Context context, List<VideoPhoto> list) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        // A null or empty list is ignored and the adapter keeps its own empty ArrayList. A
        // non-empty list is held by reference, not copied.
        if (list != null && list.size() > 0) {
            videoPhotos = list;
        }

        screenWidth = DisplayUtil.getScreenWidth(mContext);
        // Cell width is the screen width minus 44 px, split four ways with integer division; for
        // example, a 1080 px screen gives (1080-44)/4 = 259.
        destWidth = (screenWidth - 44) / 4;
    }

    /**
     * Null is ignored, but an empty list does replace the current one, unlike in the constructor.
     */
    public void setVideoPhotos(List<VideoPhoto> list) {
        if (list != null) {
            videoPhotos = list;
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemCutCreatShowGrideviewBinding vBind =
                ItemCutCreatShowGrideviewBinding.inflate(mLayoutInflater, viewGroup, false);
        return new MyViewHolder(vBind);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        if (holder.vBind.cutVideoImage.getLayoutParams() != null) {
            ViewGroup.LayoutParams layoutParams = holder.vBind.cutVideoImage.getLayoutParams();
            layoutParams.width = destWidth;
            // Height is the width divided by 1.7 and truncated, so 259 gives 152.
            layoutParams.height = (int) (destWidth / 1.7);

            holder.vBind.cutVideoImage.setLayoutParams(layoutParams);
        }
        VideoPhoto videoPhoto = videoPhotos.get(position);
        String path = videoPhoto.getPhotoVideoPath();
        if (isEdit) {
            holder.vBind.cutCreatCheckImage.setVisibility(View.VISIBLE);
            holder.vBind.cutCreatCheckImage.setSelected(videoPhoto.isSelect());
        } else {
            holder.vBind.cutCreatCheckImage.setVisibility(View.GONE);
        }

        // The Uri is stored on the VideoPhoto, so later binds of the same item skip the file check
        // and Uri creation.
        if (videoPhoto.getImageUri() == null) {
            File imageFile = new File(path);
            if (imageFile.exists()) {
                Uri uri;
                if (Build.VERSION.SDK_INT < 24) {
                    uri = Uri.fromFile(imageFile);
                } else {
                    uri = FileProvider.getUriForFile(mContext, mContext.getPackageName()
                            + ".fileprovider", imageFile);
                }
                videoPhoto.setImageUri(uri);
                Glide.with(mContext).load(videoPhoto.getImageUri()).sizeMultiplier(0.6f).apply(Utils.getRequestPicturesNo()).into(holder.vBind.cutVideoImage);
            } else {
                // Loading an empty string still starts a new Glide request on the view, replacing
                // whatever a recycled row showed; what appears then depends on the options from
                // Utils.getRequestPicturesNo().
                Glide.with(mContext).load("").sizeMultiplier(0.6f).apply(Utils.getRequestPicturesNo()).into(holder.vBind.cutVideoImage);
            }
        } else {
            Glide.with(mContext).load(videoPhoto.getImageUri()).sizeMultiplier(0.6f).apply(Utils.getRequestPicturesNo()).into(holder.vBind.cutVideoImage);
        }
        // The stored text is used only when the duration is also non-zero, so a zero duration
        // triggers a new probe on every bind.
        if (!TextUtils.isEmpty(videoPhoto.getPhotoVideoPlayTime()) && videoPhoto.getDurring() != 0) {
            holder.vBind.cutVideoPlayerTime.setText(videoPhoto.getPhotoVideoPlayTime());
        } else {
            // The label is cleared first so a recycled row does not show another item's time while
            // the probe runs.
            holder.vBind.cutVideoPlayerTime.setText("");
            //创建一个初始化的observable
            Observable.create((ObservableOnSubscribe<VideoPhoto>) emitter -> {
                long videoLongTime = CutUtil.INSTANCE.getVideoLongTime(path);
                // The long is cast to int before dividing, so this gives whole seconds; for
                // example, 95400 ms gives 95.
                videoPhoto.setPhotoVideoPlayTime(CutUtil.INSTANCE.secToTimeInt((int) videoLongTime / 1000));
                videoPhoto.setDurring(videoLongTime);
                emitter.onNext(videoPhoto);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())     //将初始化操作切换到子线程
                    .observeOn(AndroidSchedulers.mainThread())   //将subscriber切换到主线程
                    .subscribe(new Observer<VideoPhoto>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // onSubscribe runs before any emission, so the entry exists by the
                            // time onComplete or onError looks it up.
                            cacheDisposable.put(videoPhoto.getPhotoVideoPath(), d);
                        }

                        @Override
                        public void onNext(VideoPhoto probedPhoto) {
                            // By the time the probe finishes, the holder may show another item.
                            // The label is set only if the holder's current position still holds
                            // this exact VideoPhoto object. Otherwise the values stay on the
                            // VideoPhoto and appear at the next bind.
                            int pos = holder.getAdapterPosition();
                            if (pos != RecyclerView.NO_POSITION && pos < videoPhotos.size()
                                    && videoPhotos.get(pos) == probedPhoto) {
                                holder.vBind.cutVideoPlayerTime.setText(probedPhoto.getPhotoVideoPlayTime());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (cacheDisposable.get(videoPhoto.getPhotoVideoPath()) != null && !cacheDisposable.get(videoPhoto.getPhotoVideoPath()).isDisposed()) {
                                cacheDisposable.get(videoPhoto.getPhotoVideoPath()).dispose();
                                cacheDisposable.remove(videoPhoto.getPhotoVideoPath());
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Removes the finished probe from the map, so only probes still
                            // running stay in it.
                            if (cacheDisposable.get(videoPhoto.getPhotoVideoPath()) != null && !cacheDisposable.get(videoPhoto.getPhotoVideoPath()).isDisposed()) {
                                cacheDisposable.get(videoPhoto.getPhotoVideoPath()).dispose();
                                cacheDisposable.remove(videoPhoto.getPhotoVideoPath());
                            }
                        }
                    });

        }
        // The listener is not null-checked, so setOnItemClickListener must be called before any
        // row is tapped.
        holder.vBind.getRoot().setOnClickListener(v -> {
            mOnItemClickListener.onItemClickListener(isEdit, videoPhoto);
        });
    }

    public void setEditMode(boolean isEdit) {
        this.isEdit = isEdit;
        // Rebinds every row so check marks appear or disappear together.
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    @Override
    public int getItemCount() {
        return videoPhotos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ItemCutCreatShowGrideviewBinding vBind;

        public MyViewHolder(ItemCutCreatShowGrideviewBinding itemView) {
            super(itemView.getRoot());
            this.vBind = itemView;
        }
    }
}
