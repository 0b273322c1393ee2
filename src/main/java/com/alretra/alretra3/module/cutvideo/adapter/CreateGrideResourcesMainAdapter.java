/*
 * Feeds a RecyclerView grid of local photos and videos used as clip sources, showing thumbnails, a
 * favorite mark, video durations and, in edit mode, the order in which items were selected. The
 * caller keeps selection state on each VideoPhoto and reports changes through
 * setSelectedVideoPhoto, which keeps selectedMap in selection order; onBindViewHolder numbers the
 * cells from that order. Missing durations are computed on an io thread and stored on the
 * VideoPhoto. They are shown on the main thread only if the holder still shows that item, and each
 * running subscription is kept in cacheDisposable under its file path until it ends.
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
import com.alretra.alretra3.databinding.ItemNewCutCreateGrideviewBinding;
import com.alretra.alretra3.module.cutvideo.db.VideoPhoto;
import com.alretra.alretra3.module.cutvideo.util.CutUtil;
import com.alretra.alretra3.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreateGrideResourcesMainAdapter extends RecyclerView.Adapter<CreateGrideResourcesMainAdapter.ViewHolder> {
    /**
     * Selected items in the order they were chosen; an item's index plus one is the number drawn
     * on its cell in edit mode.
     */
    private ArrayList<VideoPhoto> selectedMap = new ArrayList<VideoPhoto>();
    private Activity mActivity;
    private LayoutInflater mLayoutInflater;
    private List<VideoPhoto> videoPhotoList;
    //编辑模式，0 非编辑，非 0 时可选择条目
    private int mEditMode = 0;
    private int screenWidth;
    private int destWidth;
    /**
     * Holds the subscription for each duration still being computed, keyed by file path; a second
     * bind of the same path before the first ends replaces the entry.
     */
    private HashMap<String, Disposable> cacheDisposable = new HashMap<String, Disposable>();

    /**
     * Expects isSelect to be updated on the item already: a selected item is appended once, and an
     * unselected one is removed. Nothing is redrawn here; for example, after selecting A, then B,
     * then deselecting A, B shows 1 only after its next bind.
     */
    public void setSelectedVideoPhoto(VideoPhoto videoPhoto) {
        if (videoPhoto.isSelect() && !selectedMap.contains(videoPhoto)) {
            selectedMap.add(videoPhoto);
        } else {
            selectedMap.remove(videoPhoto);
        }
    }

    public ArrayList<VideoPhoto> getSelectedMap() {
        return selectedMap;
    }

    /**
     * Appending adds to the list currently held, which may be the caller's own list; replacing
     * just swaps the reference. Either way the whole grid is redrawn.
     */
    public void notifiAdapter(List<VideoPhoto> videoPhotoList, boolean isAdd) {
        if (isAdd) {
            this.videoPhotoList.addAll(videoPhotoList);
        } else {
            this.videoPhotoList = videoPhotoList;
        }
        notifyDataSetChanged();
    }

    public void cancelAdapter() {
        // Clears the held list in place, so a list shared with the caller is emptied too.
        if (videoPhotoList != null){
            videoPhotoList.clear();
        }
        notifyDataSetChanged();
    }

    public CreateGrideResourcesMainAdapter(Activity mActivity, List<VideoPhoto> videoPhotoList) {
        this.mActivity = mActivity;
        mLayoutInflater = LayoutInflater.from(mActivity);
        this.videoPhotoList = videoPhotoList;
        screenWidth = DisplayUtil.getScreenWidth(this.mActivity);
        //4 等分 计算
        int tempwdth = (int) (screenWidth * 0.8 - 5 * 4);
        // Four cells share 80% of the screen width less 20 px of gaps; on a 1080 px screen that is
        // (864 − 20) / 4 = 211 px, and cells are then 211 / 1.4 = 150 px tall.
        destWidth = tempwdth / 4;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemNewCutCreateGrideviewBinding inflate = ItemNewCutCreateGrideviewBinding.inflate(mLayoutInflater, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // The size is reapplied on every bind because holders are reused.
        if (holder.vBind.cutReourcesImage.getLayoutParams() != null) {
            ViewGroup.LayoutParams layoutParams = holder.vBind.cutReourcesImage.getLayoutParams();
            layoutParams.width = destWidth;
            layoutParams.height = (int) (destWidth / 1.4);
            holder.vBind.cutReourcesImage.setLayoutParams(layoutParams);
            //设置view的大小
        }
        VideoPhoto videoPhoto = videoPhotoList.get(i);
        String videoPhotoPath = videoPhoto.getPhotoVideoPath();
        String type = videoPhoto.getType();
        //是否收藏
        String iscollect = videoPhoto.getIsCollect();
        if (mEditMode == 0) {
            holder.vBind.cutResourceText.setVisibility(View.GONE);
        } else {
            holder.vBind.cutResourceText.setVisibility(View.VISIBLE);
            if (videoPhoto.isSelect()) {
                int position = selectedMap.indexOf(videoPhoto);
                holder.vBind.cutResourceText.setText(String.valueOf(position + 1));
            } else {
                holder.vBind.cutResourceText.setText("");
            }
        }
        if (iscollect.equals("1")) {
            holder.vBind.cutReourcesCollect.setVisibility(View.VISIBLE);
        } else {
            holder.vBind.cutReourcesCollect.setVisibility(View.GONE);
        }
        // The Uri is built once and stored on the VideoPhoto, so later binds skip the file check.
        if (videoPhoto.getImageUri() == null) {
            File file = new File(videoPhotoPath);
            if (file.exists()) {
                // Below API 24 a plain file Uri is used; from 24 on, a FileProvider content Uri is
                // used, with the package name plus ".fileprovider" as its authority.
                if (Build.VERSION.SDK_INT < 24) {
                    videoPhoto.setImageUri(Uri.fromFile(file));
                } else {
                    Uri contentUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", file);
                    videoPhoto.setImageUri(contentUri);
                }
                Glide.with(mActivity).load(videoPhoto.getImageUri())
                        .sizeMultiplier(0.6f)
                        .apply(Utils.getRequestPicturesNo())
                        .into(holder.vBind.cutReourcesImage);
            } else {
                // Loading even an empty string into the view replaces the request left on this
                // recycled view by another item.
                Glide.with(mActivity).load("")
                        .sizeMultiplier(0.6f)
                        .apply(Utils.getRequestPicturesNo())
                        .into(holder.vBind.cutReourcesImage);
            }
        } else {
            //文件的图片 uri
            Glide.with(mActivity).load(videoPhoto.getImageUri())
                    .sizeMultiplier(0.6f)
                    .apply(Utils.getRequestPicturesNo())
                    .into(holder.vBind.cutReourcesImage);
        }
        // Type "0" gets the duration label; every other type hides it.
        if (type.equals("0")) {
            holder.vBind.cutReourcesVideoTime.setVisibility(View.VISIBLE);
            //视频
            //时长还没有计算出来时才去计算
            if (TextUtils.isEmpty(videoPhoto.getPhotoVideoPlayTime()) || videoPhoto.getDurring() == 0) {
                //计算视频的时间
                Observable.<VideoPhoto>create(emitter -> {
                    long videoLongTime = CutUtil.INSTANCE.getVideoLongTime(videoPhotoPath);
                    // The cast applies before the division, so the millisecond length is narrowed
                    // to int and then cut to whole seconds; 125400 ms becomes 125 s.
                    videoPhoto.setPhotoVideoPlayTime(CutUtil.INSTANCE.secToTimeInt((int) videoLongTime / 1000));
                    videoPhoto.setDurring(videoLongTime);
                    emitter.onNext(videoPhoto);
                    emitter.onComplete();

                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<VideoPhoto>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                cacheDisposable.put(videoPhoto.getPhotoVideoPath(), d);
                            }

                            @Override
                            public void onNext(VideoPhoto videoPhoto1) {
                                // The holder may have been rebound to another item by the time
                                // this arrives. The text is set only while the activity is not
                                // finishing and the holder's current position still holds this
                                // exact object; otherwise the value stays cached on the item for
                                // its next bind.
                                int adapterPos = holder.getAdapterPosition();
                                if (!mActivity.isFinishing() && adapterPos != RecyclerView.NO_POSITION
                                        && adapterPos < videoPhotoList.size() && videoPhotoList.get(adapterPos) == videoPhoto1) {
                                    holder.vBind.cutReourcesVideoTime.setText(videoPhoto1.getPhotoVideoPlayTime());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Drops the entry for this path so the map does not keep
                                // subscriptions that have already ended.
                                if (cacheDisposable.get(videoPhoto.getPhotoVideoPath()) != null && !cacheDisposable.get(videoPhoto.getPhotoVideoPath()).isDisposed()) {
                                    cacheDisposable.get(videoPhoto.getPhotoVideoPath()).dispose();
                                    cacheDisposable.remove(videoPhoto.getPhotoVideoPath());
                                }
                            }

                            @Override
                            public void onComplete() {
                                if (cacheDisposable.get(videoPhoto.getPhotoVideoPath()) != null && !cacheDisposable.get(videoPhoto.getPhotoVideoPath()).isDisposed()) {
                                    cacheDisposable.get(videoPhoto.getPhotoVideoPath()).dispose();
                                    cacheDisposable.remove(videoPhoto.getPhotoVideoPath());
                                }
                            }
                        });
            } else {
                holder.vBind.cutReourcesVideoTime.setText(videoPhoto.getPhotoVideoPlayTime());
            }
        } else {
            holder.vBind.cutReourcesVideoTime.setVisibility(View.GONE);
        }

        // Reports the position captured at bind time together with the edit flag; the listener
        // must be set before any tap, as it is called without a null check.
        holder.vBind.getRoot().setOnClickListener(v -> {
            if (mEditMode != 0) {
                mOnItemClickListener.onItemClickListener(i, videoPhoto, true);
            } else {
                mOnItemClickListener.onItemClickListener(i, videoPhoto, false);
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemNewCutCreateGrideviewBinding vBind;

        public ViewHolder(ItemNewCutCreateGrideviewBinding vBind) {
            super(vBind.getRoot());
            this.vBind = vBind;
        }
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClickListener(int position, VideoPhoto videoPhoto, boolean isEditMode);
    }


    /**
     * Redraws every cell so the order numbers appear or vanish together; any non-zero value counts
     * as edit mode.
     */
    public void setEditMode(int isEditMode) {
        this.mEditMode = isEditMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return videoPhotoList.size();
    }
}
