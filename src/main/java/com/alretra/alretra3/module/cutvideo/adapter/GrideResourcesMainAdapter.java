/*
 * Shows a four-column grid of videos and photos with a favourite marker, a duration label for
 * videos only, and a check mark when mEditMode is non-zero. Binding builds and caches a Uri on
 * each VideoPhoto and loads it with Glide. For type "0" it probes a missing duration on an io
 * thread and writes the result into the VideoPhoto. The label is updated on the main thread only
 * if the activity is not finishing and the holder still shows that item. Running probes sit in
 * cacheDisposable by path. notifiAdapter, cancelAdapter and setEditMode change state and then
 * redraw all rows. Clicks pass the position, the whole list and the edit flag to the listener.
 */
package com.alretra.alretra3.module.cutvideo.adapter;

import android.app.Activity;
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
import com.alretra.alretra3.databinding.ItemCutMainGrideviewBinding;
import com.alretra.alretra3.module.cutvideo.db.VideoPhoto;
import com.alretra.alretra3.module.cutvideo.util.CutUtil;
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

public class GrideResourcesMainAdapter extends RecyclerView.Adapter<GrideResourcesMainAdapter.ViewHolder> {

    private List<VideoPhoto> videoPhotoList;

    private Activity mActivity;

    private OnItemClickListener mOnItemClickListener;
    private int screenWidth;
    private int destWidth;
    private LayoutInflater mLayoutInflater;
    //0代表不是编辑任何状态，1代表选择状态
    private int mEditMode = 0;
    /**
     * Maps a file path to its running duration probe. A later probe for the same path overwrites
     * the earlier entry.
     */
    private HashMap<String, Disposable> cacheDisposable = new HashMap<>();

    public GrideResourcesMainAdapter(Activity activity, List<VideoPhoto> list) {
        mActivity = activity;
        mLayoutInflater = LayoutInflater.from(mActivity);
        // Held by reference; getItemCount and notifiAdapter need it non-null, and
        // getVideoPhotoList replaces null with an empty list.
        videoPhotoList = list;

        screenWidth = DisplayUtil.getScreenWidth(mActivity);
        // Same sizing as the other grid: (screen width - 44) / 4, so 1080 gives 259 and a height
        // of 152.
        destWidth = (screenWidth - 44) / 4;
    }

    public List<VideoPhoto> getVideoPhotoList() {
        if (videoPhotoList == null) {
            videoPhotoList = new ArrayList<>();
        }
        return videoPhotoList;
    }

    public void notifiAdapter(List<VideoPhoto> list, boolean ispull) {
        if (ispull) {
            // Appending and refreshing both work on the held list object, which is never swapped.
            // If list is the held list itself, the clear empties it and nothing is added back.
            videoPhotoList.addAll(list);
        } else {
            videoPhotoList.clear();
            videoPhotoList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void cancelAdapter() {
        if (null != videoPhotoList) {
            videoPhotoList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public GrideResourcesMainAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemCutMainGrideviewBinding vBind = ItemCutMainGrideviewBinding.inflate(mLayoutInflater, viewGroup, false);
        return new ViewHolder(vBind);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (holder.vBind.cutReourcesImage.getLayoutParams() != null) {
            ViewGroup.LayoutParams layoutParams = holder.vBind.cutReourcesImage.getLayoutParams();
            layoutParams.width = destWidth;
            layoutParams.height = (int) (destWidth / 1.7);

            holder.vBind.cutReourcesImage.setLayoutParams(layoutParams);
        }
        VideoPhoto videoPhoto = videoPhotoList.get(position);
        String path = videoPhoto.getPhotoVideoPath();
        // type and isCollect are dereferenced with equals, so both must be non-null.
        String type = videoPhoto.getType();
        String isCollect = videoPhoto.getIsCollect();
        if (mEditMode == 0) {
            holder.vBind.cutReourcesCheckImage.setVisibility(View.GONE);
        } else {
            holder.vBind.cutReourcesCheckImage.setVisibility(View.VISIBLE);
            holder.vBind.cutReourcesCheckImage.setSelected(videoPhoto.isSelect());
        }
        // Only "1" shows the favourite marker; any other value hides it.
        if (isCollect.equals("1")) {
            holder.vBind.cutReourcesCollect.setVisibility(View.VISIBLE);
        } else {
            holder.vBind.cutReourcesCollect.setVisibility(View.GONE);
        }
        if (videoPhoto.getImageUri() == null) {
            File imageFile = new File(path);
            if (imageFile.exists()) {
                Uri uri;
                if (Build.VERSION.SDK_INT < 24) {
                    uri = Uri.fromFile(imageFile);
                } else {
                    uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName()
                            + ".fileprovider", imageFile);
                }
                videoPhoto.setImageUri(uri);
                Glide.with(mActivity).load(videoPhoto.getImageUri()).sizeMultiplier(0.6f).apply(Utils.getRequestPicturesNo()).into(holder.vBind.cutReourcesImage);
            } else {
                Glide.with(mActivity).load("").sizeMultiplier(0.6f).apply(Utils.getRequestPicturesNo()).into(holder.vBind.cutReourcesImage);
            }
        } else {
            Glide.with(mActivity).load(videoPhoto.getImageUri()).sizeMultiplier(0.6f).apply(Utils.getRequestPicturesNo()).into(holder.vBind.cutReourcesImage);
        }
        // Only type "0" gets a duration label; other types hide it and skip the probe.
        if (type.equals("0")) {
            holder.vBind.cutReourcesVideoTime.setVisibility(View.VISIBLE);
            // In this branch the label is not cleared before the probe, so a recycled view keeps
            // its previous text until the result arrives or the holder is rebound.
            if (!TextUtils.isEmpty(videoPhoto.getPhotoVideoPlayTime()) && videoPhoto.getDurring() != 0) {
                holder.vBind.cutReourcesVideoTime.setText(videoPhoto.getPhotoVideoPlayTime());
            } else {
                //创建一个初始化的observable
                Observable.create((ObservableOnSubscribe<VideoPhoto>) emitter -> {
                    long videoLongTime = CutUtil.INSTANCE.getVideoLongTime(path);
                    // The long is cast to int before dividing by 1000, giving whole seconds; 95400
                    // ms gives 95.
                    videoPhoto.setPhotoVideoPlayTime(CutUtil.INSTANCE.secToTimeInt((int) videoLongTime / 1000));
                    videoPhoto.setDurring(videoLongTime);
                    emitter.onNext(videoPhoto);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())     //将初始化操作切换到子线程
                        .observeOn(AndroidSchedulers.mainThread())   //将subscriber切换到主线程
                        .subscribe(new Observer<VideoPhoto>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // When the activity is finishing, the disposable is not stored,
                                // but the probe still runs.
                                if (!mActivity.isFinishing()) {
                                    cacheDisposable.put(videoPhoto.getPhotoVideoPath(), d);
                                }
                            }

                            @Override
                            public void onNext(VideoPhoto videoPhoto) {
                                // The label is updated only if the holder's current position still
                                // holds this exact VideoPhoto object. Otherwise the probed values
                                // stay on the object for the next bind.
                                int pos = holder.getBindingAdapterPosition();
                                if (!mActivity.isFinishing() && pos != RecyclerView.NO_POSITION
                                        && pos < videoPhotoList.size() && videoPhotoList.get(pos) == videoPhoto) {
                                    holder.vBind.cutReourcesVideoTime.setText(videoPhoto.getPhotoVideoPlayTime());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (!mActivity.isFinishing()) {
                                    if (cacheDisposable.get(videoPhoto.getPhotoVideoPath()) != null && !cacheDisposable.get(videoPhoto.getPhotoVideoPath()).isDisposed()) {
                                        cacheDisposable.get(videoPhoto.getPhotoVideoPath()).dispose();
                                        cacheDisposable.remove(videoPhoto.getPhotoVideoPath());
                                    }
                                }
                            }

                            @Override
                            public void onComplete() {
                                // Removes the finished probe's map entry, but only while the
                                // activity is not finishing.
                                if (!mActivity.isFinishing()) {
                                    if (cacheDisposable.get(videoPhoto.getPhotoVideoPath()) != null && !cacheDisposable.get(videoPhoto.getPhotoVideoPath()).isDisposed()) {
                                        cacheDisposable.get(videoPhoto.getPhotoVideoPath()).dispose();
                                        cacheDisposable.remove(videoPhoto.getPhotoVideoPath());
                                    }
                                }
                            }
                        });

            }
        } else {
            holder.vBind.cutReourcesVideoTime.setVisibility(View.GONE);
        }
        holder.vBind.getRoot().setOnClickListener(view -> {
            // Both calls pass the same position and list and differ only in the flag. The listener
            // is not null-checked.
            if (mEditMode != 0) {
                mOnItemClickListener.onItemClickListener(holder.getBindingAdapterPosition(), videoPhotoList, true);
            } else {
                mOnItemClickListener.onItemClickListener(holder.getBindingAdapterPosition(), videoPhotoList, false);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setEditMode(int editMode) {
        // Any value other than 0 shows the check marks, and every row is rebound.
        mEditMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // videoPhotoList must be non-null here, whether set by the constructor or by
        // getVideoPhotoList.
        return videoPhotoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemCutMainGrideviewBinding vBind;

        public ViewHolder(ItemCutMainGrideviewBinding itemView) {
            super(itemView.getRoot());
            vBind = itemView;
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, List<VideoPhoto> videoPhotoList, boolean isEditMode);

    }
}
