/*
 * Renders date section headers (view type 1) for the same list and acts as the sticky-header
 * provider over the list passed in by the caller. The header shows the item's date and, in edit
 * mode, a toggle that selects or clears every entry on the same calendar day. Selection lives in
 * the PicBean objects, so the file cells show it once they are rebound. getHeaderForPosition walks
 * back to the nearest header, and the header callbacks reuse the normal create and bind methods.
 */
package com.alretra.alretra3.module.picPre.adapter.delegate;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.briverel.hubsanlib.baseadapter.sticky.IHeaderProvider;
import com.briverel.hubsanlib.commonutils.StringUtils;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ItemSharStickyGridHeaderSdcardBinding;
import com.alretra.alretra3.module.picPre.bean.PicBean;
import com.alretra.alretra3.module.picPre.listener.ClickSelectListener;

import java.util.ArrayList;

public class HeaderItemDelegate implements IAdapterDelegate<HeaderItemDelegate.HeaderViewHolder, PicBean>, IHeaderProvider<HeaderItemDelegate.HeaderViewHolder> {

    private Activity mActivity;
    /**
     * The constructor replaces this with the caller's list reference, so changes the owner makes
     * to that list are seen here.
     */
    private ArrayList<PicBean> mItems = new ArrayList<>();
    private boolean isEditStatus = false;
    private ClickSelectListener ckListene;

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ItemSharStickyGridHeaderSdcardBinding vBind;

        public HeaderViewHolder(ItemSharStickyGridHeaderSdcardBinding itemView) {
            super(itemView.getRoot());
            this.vBind = itemView;
        }
    }

    public void setEditStatus(boolean isEditStatus) {
        this.isEditStatus = isEditStatus;
    }

    public HeaderItemDelegate(Activity mActivity, ArrayList<PicBean> mItems, ClickSelectListener listene) {
        this.mActivity = mActivity;
        this.mItems = mItems;
        this.ckListene = listene;
    }


    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSharStickyGridHeaderSdcardBinding binding = ItemSharStickyGridHeaderSdcardBinding.inflate(LayoutInflater.from(mActivity), parent, false);
        return new HeaderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, PicBean item, int position) {

        holder.vBind.tvSelectListItem.setVisibility(isEditStatus ? View.VISIBLE : View.GONE);

        String btSelAll = mActivity.getResources().getString(R.string.alretra_share_title_select_all);
        String btCancel = mActivity.getResources().getString(R.string.alretra_501_video_corp_cancel);

        // The label is worked out from the current selection: if every same-day entry is selected
        // it offers cancel, otherwise select all.
        boolean selected = getSelectMode(position);
        holder.vBind.tvSelectListItem.setText(selected ? btCancel : btSelAll);

        // A date of zero or less shows "--" instead of a formatted date.
        holder.vBind.tvPhotoAlbumDate.setText(item.getDate() > 0 ? StringUtils.formatDate(item.getDate()) : "--");

        // Setting a listener makes the header clickable, so taps on it are consumed here instead
        // of passing through.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不能删
            }
        });
        holder.vBind.tvSelectListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the whole day using the value captured at bind, then reports the new
                // state; the label changes only when the header is bound again.
                setSelectMode(position, !selected);
                if (ckListene != null) {
                    ckListene.onSelectClick(item.getType(), !selected, item.getDate());
                }
            }
        });
    }

    @Override
    public int getHeaderForPosition(int position) {
        // A position outside the list yields -1, meaning no header.
        if (position < 0 || position >= mItems.size()) {
            return -1;
        }

        if (mItems.get(position).isHeader()) {
            return position;
        } else {
            // With headers at 0 and 5, position 7 checks 6 and then 5 and returns 5, while
            // position 3 walks back to 0.
            for (int i = position - 1; i >= 0; i--) {
                if (mItems.get(i).isHeader()) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public boolean isHeader(int position) {
        // An empty list reports true; otherwise the position must be within range or ArrayList.get
        // throws.
        if (mItems.isEmpty()) {
            return true;
        }
        return mItems.get(position).isHeader();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return onCreateViewHolder(parent, getViewType());
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // The position is used directly as an index into mItems, so provider positions must match
        // list indexes.
        onBindViewHolder(holder, mItems.get(position), position);
    }

    public boolean getSelectMode(int pos) {
        long date = mItems.get(pos).getDate();
        int totalCount = 0;
        int selectCount = 0;
        for (PicBean bean : mItems) {
            // Entries with an empty details name are skipped, so they never count toward the
            // total.
            if (TimeUtil.getSameDay(bean.getDate(), date) && !TextUtils.isEmpty(bean.getDetailsName())) {
                totalCount++;
                if (bean.isSelect()) {
                    selectCount++;
                }
            }
        }
        // With 3 same-day entries and 2 selected this returns false; when no entry qualifies, 0 ==
        // 0 returns true.
        return totalCount == selectCount;
    }

    public void setSelectMode(int pos, boolean selected) {
        long date = mItems.get(pos).getDate();
        for (PicBean bean : mItems) {
            // Uses the same filter as getSelectMode, so after a set the two agree.
            if (TimeUtil.getSameDay(bean.getDate(), date) && !TextUtils.isEmpty(bean.getDetailsName())) {
                bean.setSelect(selected);
            }
        }
    }
}
