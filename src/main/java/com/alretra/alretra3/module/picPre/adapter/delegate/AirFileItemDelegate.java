/*
 * Binds one grid cell per PicBean for view type 2. It inflates the cell from a view binding and
 * loads the thumbnail, falling back to the pictures_no drawable. It then shows or hides the cell's
 * overlays (progress, waiting or stop badge, downloaded mark, play icon and duration, raw badge,
 * selection checkbox) from the item's type and state. The edit flag, whether set in the
 * constructor or by setEditStatus, is read only during a bind, so cells change only when the owner
 * rebinds them. Clicks go to the listener with the item and the position captured at bind time.
 */
package com.alretra.alretra3.module.picPre.adapter.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ItemSharSubCameraPhotoSdcardBinding;
import com.alretra.alretra3.alretraDrone.hutils.CommonTools;
import com.alretra.alretra3.module.picPre.bean.PicBean;
import com.alretra.alretra3.module.picPre.listener.PicItemListener;

import java.io.File;

public class AirFileItemDelegate implements IAdapterDelegate<AirFileItemDelegate.TextViewHolder, PicBean> {

    private Context mContext;
    /**
     * Read only inside onBindViewHolder, so existing cells keep their old checkbox visibility
     * until they are rebound.
     */
    private boolean isEditStatus;
    private PicItemListener mListener;

    public AirFileItemDelegate(Context mContext, boolean isEditStatus, PicItemListener listener) {
        this.mContext = mContext;
        this.isEditStatus = isEditStatus;
        this.mListener = listener;
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        ItemSharSubCameraPhotoSdcardBinding vBind;

        public TextViewHolder(ItemSharSubCameraPhotoSdcardBinding itemView) {
            super(itemView.getRoot());
            this.vBind = itemView;
        }
    }

    /**
     * Changes no views itself; the owning adapter has to rebind the cells for the new value to
     * show.
     */
    public void setEditStatus(boolean isEditStatus) {
        this.isEditStatus = isEditStatus;
    }

    @Override
    public int getViewType() {
        // Must differ from every other delegate's type; HeaderItemDelegate uses 1.
        return 2;
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and false leaves attaching the view to RecyclerView.
        return new TextViewHolder(ItemSharSubCameraPhotoSdcardBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, PicBean item, int position) {

        if (item.getType() == 3) {//视频
            // Only videos get the duration text; for other types the time view is hidden by every
            // state case below.
            holder.vBind.alretraVideoPlayTime.setText(CommonTools.secToMinuteSecond(item.getPlayTime()));

            // An empty path and a path whose file no longer exists both pass an empty string, so
            // the loader is given only pictures_no to show.
            if (!TextUtils.isEmpty(item.getThumbnailPath())) {
                if (new File(item.getThumbnailPath()).exists()) {
                    ImageLoaderUtils.displayCenterCrop(holder.vBind.alretraVideoImageviewBg, item.getThumbnailPath(), R.drawable.pictures_no);
                } else {
                    ImageLoaderUtils.displayCenterCrop(holder.vBind.alretraVideoImageviewBg, "", R.drawable.pictures_no);
                }
            } else {
                ImageLoaderUtils.displayCenterCrop(holder.vBind.alretraVideoImageviewBg, "", R.drawable.pictures_no);
            }
        } else {//图片
            // Thumbnail handling matches the video branch; only the duration text differs.
            if (!TextUtils.isEmpty(item.getThumbnailPath())) {
                if (new File(item.getThumbnailPath()).exists()) {
                    ImageLoaderUtils.displayCenterCrop(holder.vBind.alretraVideoImageviewBg, item.getThumbnailPath(), R.drawable.pictures_no);
                } else {
                    ImageLoaderUtils.displayCenterCrop(holder.vBind.alretraVideoImageviewBg, "", R.drawable.pictures_no);
                }
            } else {
                ImageLoaderUtils.displayCenterCrop(holder.vBind.alretraVideoImageviewBg, "", R.drawable.pictures_no);
            }
        }

        // Holders are recycled, so each case sets every overlay it depends on; a state outside 0
        // to 4 matches no case and keeps the visibility from the holder's previous bind.
        switch (item.getState()) {
            case 0:
                holder.vBind.rlProgressRoot.setVisibility(View.GONE);
                holder.vBind.fpbProgressBarRoot.setVisibility(View.GONE);
                holder.vBind.isDownload.setVisibility(View.GONE);
                // Idle state: all download overlays are hidden and the play icon shows only for
                // videos.
                holder.vBind.alretraVideoPlayImage.setVisibility(item.getType() == 3 ? View.VISIBLE : View.GONE);
                holder.vBind.alretraVideoPlayTime.setVisibility(item.getType() == 3 ? View.VISIBLE : View.GONE);
                holder.vBind.rlDownloadState.setVisibility(View.GONE);
                break;
            case 1://等待下载
                holder.vBind.rlProgressRoot.setVisibility(View.GONE);
                holder.vBind.fpbProgressBarRoot.setVisibility(View.GONE);
                holder.vBind.isDownload.setVisibility(View.GONE);
                holder.vBind.alretraVideoPlayImage.setVisibility(View.GONE);
                holder.vBind.alretraVideoPlayTime.setVisibility(item.getType() == 3 ? View.VISIBLE : View.GONE);
                holder.vBind.rlDownloadState.setVisibility(View.VISIBLE);
                // The waiting text and the stop icon share the rlDownloadState container: state 1
                // shows the text and state 4 shows the icon.
                holder.vBind.tvWaitingDownload.setVisibility(View.VISIBLE);
                holder.vBind.imgStopDownload.setVisibility(View.GONE);
                break;
            case 2://下载中
                holder.vBind.alretraVideoPlayImage.setVisibility(View.GONE);
                holder.vBind.alretraVideoPlayTime.setVisibility(item.getType() == 3 ? View.VISIBLE : View.GONE);
                holder.vBind.isDownload.setVisibility(View.GONE);
                // A positive size gets the determinate bar, with progress read as a percentage, so
                // 45 becomes 0.45f; a size of zero or less shows the indeterminate loading root
                // instead.
                if (item.getFSize() > 0) {  //图片和小视频 正常下载
                    holder.vBind.rlProgressRoot.setVisibility(View.GONE);
                    holder.vBind.fpbProgressBarRoot.setVisibility(View.VISIBLE);
                    holder.vBind.fpbProgressBarRoot.setProgress((float) item.getProgress() / 100f);
                } else { //文件 loading
                    holder.vBind.rlProgressRoot.setVisibility(View.VISIBLE);
                    holder.vBind.fpbProgressBarRoot.setVisibility(View.GONE);
                }
                // Hiding the container is enough; its two children keep whatever visibility they
                // last had.
                holder.vBind.rlDownloadState.setVisibility(View.GONE);
                break;

            case 3://已下载
                holder.vBind.rlProgressRoot.setVisibility(View.GONE);
                holder.vBind.fpbProgressBarRoot.setVisibility(View.GONE);
                holder.vBind.isDownload.setVisibility(View.VISIBLE);
                holder.vBind.alretraVideoPlayImage.setVisibility(item.getType() == 3 ? View.VISIBLE : View.GONE);
                holder.vBind.alretraVideoPlayTime.setVisibility(item.getType() == 3 ? View.VISIBLE : View.GONE);
                holder.vBind.rlDownloadState.setVisibility(View.GONE);
                break;
            case 4: //下载异常
                holder.vBind.rlProgressRoot.setVisibility(View.GONE);
                holder.vBind.fpbProgressBarRoot.setVisibility(View.GONE);
                holder.vBind.isDownload.setVisibility(View.GONE);
                holder.vBind.alretraVideoPlayImage.setVisibility(View.GONE);
                holder.vBind.alretraVideoPlayTime.setVisibility(item.getType() == 3 ? View.VISIBLE : View.GONE);
                holder.vBind.rlDownloadState.setVisibility(View.VISIBLE);
                holder.vBind.tvWaitingDownload.setVisibility(View.GONE);
                holder.vBind.imgStopDownload.setVisibility(View.VISIBLE);
                break;
        }
        // Set on every bind because a recycled holder may still show the previous item's
        // selection.
        holder.vBind.alretraVideoCheckbox.setSelected(item.isSelect());
        // The checkbox appears only in edit mode and only for items whose state is not 3.
        holder.vBind.alretraVideoCheckbox.setVisibility((isEditStatus && item.getState() != 3) ? View.VISIBLE : View.GONE);

        // The suffix check is case-sensitive, so ".dng" or ".raw" in lower case does not show the
        // badge.
        if (item.getServiceName().endsWith(".DNG") || item.getServiceName().endsWith(".RAW")) {
            if (item.getState() == 3) {
                holder.vBind.rawFormat.setVisibility(View.GONE);
            } else {
                holder.vBind.rawFormat.setVisibility(View.VISIBLE);
            }
        } else {
            holder.vBind.rawFormat.setVisibility(View.GONE);
        }

        // The listener is checked for null when the click happens, not when the cell is bound.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(holder.itemView, item, position);
            }
        });
    }
}
