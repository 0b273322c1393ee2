/*
 * Lists music tracks, each with a name, an mm:ss duration and a play/pause button. The one
 * expanded row also shows a random-bar waveform image and a range seek view. Expansion follows
 * SourceMusicBean.isShowSeek: tapping a row collapses all other rows, flips this one and redraws,
 * and binding an expanded row writes its bean into
 * EditCutVideoActivity.editCutVideoActivity.music. click_posi records the row showing pause. The
 * play button stores the seek range on the bean and reports it to the listener.
 */
package com.alretra.alretra3.module.cutvideo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ItemCutMusicBinding;
import com.alretra.alretra3.module.newCut.bean.SourceMusicBean;
import com.alretra.alretra3.module.newCut.ui.EditCutVideoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GrideMusicAdapter extends RecyclerView.Adapter<GrideMusicAdapter.ViewHolder> {


    private List<SourceMusicBean> musicList;

    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    private LayoutInflater mLayoutInflater;

    private Random random = new Random();


    public GrideMusicAdapter(Context context, List<SourceMusicBean> list) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        // The list is held by reference and may be null. getVideoPhotoList replaces null with an
        // empty list, but getItemCount and notifiAdapter need it non-null.
        musicList = list;
    }

    public List<SourceMusicBean> getVideoPhotoList() {
        if (musicList == null) {
            musicList = new ArrayList<>();
        }
        return musicList;
    }

    /**
     * With ispull true, the given items are appended to the current list in place; with false, the
     * given list object replaces it.
     */
    public void notifiAdapter(List<SourceMusicBean> list, boolean ispull) {
        if (ispull) {
            musicList.addAll(list);
        } else {
            musicList = list;
        }
        notifyDataSetChanged();
    }

    public void cancelAdapter() {
        if (null != musicList) {
            // Clears the held list in place, which also empties the caller's list, since it is the
            // same object.
            musicList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemCutMusicBinding vBind = ItemCutMusicBinding.inflate(mLayoutInflater, viewGroup, false);
        return new ViewHolder(vBind);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * secondsL is always 0, so reduce is whole seconds; for example, 125000 ms is 125 s, minute 2,
     * second 5, giving "02:05". Only single digits are padded, so 100 or more minutes print in
     * full.
     */
    private String caleTimeFormatStr(long millis) {
        long secondsL = 0;
        long reduce = millis / 1000 - secondsL;
        int minute = (int) reduce / 60;
        int second = (int) (reduce - minute * 60);
        String minuteStr = minute + "";
        String secondStr = second + "";
        if (minuteStr.length() == 1) {
            minuteStr = "0" + minuteStr;
        }
        if (secondStr.length() == 1) {
            secondStr = "0" + secondStr;
        }
        return minuteStr + ":" + secondStr;
    }

    private void drawMusicImage(ImageView imageView) {
        try {
            // Draws 334 gray bars, each 3 px wide, across a 1000x60 bitmap. Each bar's top is a
            // random value from 0 to 44, so bar heights run from 16 to 60 px, and the shape
            // changes on every bind.
            Bitmap bitmap = Bitmap.createBitmap(1000, 60, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.TRANSPARENT);
            Paint p = new Paint();
            p.setColor(Color.GRAY);
            for (int i = 0; i < 1000; i += 3) {
                int bounds = random.nextInt(45);
                canvas.drawRect(i, bounds, i + 3, 60, p);
            }
            imageView.setTag(true);
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Position of the row showing the pause icon, or -1 when none.
     */
    int click_posi = -1;

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Reads the bean at the holder's binding position rather than at the position argument.
        SourceMusicBean musicBean = musicList.get(holder.getBindingAdapterPosition());
        if (musicBean.isShowSeek()) {
            holder.vBind.cutMusicRela.setVisibility(View.VISIBLE);
            holder.vBind.musicShowClick.setBackgroundColor(ContextCompat.getColor(mContext, R.color.main_color));
            drawMusicImage(holder.vBind.fillDrawImage);
            // Sets a static field, so every bind of an expanded row makes that bean the activity's
            // current music.
            EditCutVideoActivity.editCutVideoActivity.music = musicBean;
            holder.vBind.musicPlaytime.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.vBind.cutMusicRela.setVisibility(View.GONE);
            holder.vBind.musicShowClick.setBackgroundColor(ContextCompat.getColor(mContext, R.color.home_text));
            holder.vBind.musicPlaytime.setTextColor(ContextCompat.getColor(mContext, R.color.color_808080));
        }
        // The icon and tag are set on every bind so a recycled holder does not keep another row's
        // pause state; the click handler below reads this tag.
        if (position == click_posi) {
            holder.vBind.musicPlay.setImageResource(R.drawable.alretra_cut_pause);
            holder.vBind.musicPlay.setTag(true);
        } else {
            holder.vBind.musicPlay.setImageResource(R.drawable.alretra_cut_play);
            holder.vBind.musicPlay.setTag(null);
        }
        holder.vBind.musicName.setText(musicBean.getName());
        holder.vBind.musicPlaytime.setText(caleTimeFormatStr(musicBean.getDurring()));
        holder.vBind.musicShowClick.setOnClickListener(v -> {
            // Other rows collapse first, then this one toggles, so tapping the expanded row
            // collapses it and tapping another row moves the expansion there.
            setSeekView(holder.getBindingAdapterPosition());
            musicBean.setShowSeek(!musicBean.isShowSeek());
            notifyDataSetChanged();
        });
        holder.vBind.musicPlay.setOnClickListener(v -> {
            // The start comes from the left handle and the needed length is right minus left, both
            // measured against the track duration.
            musicBean.setStartSecond(holder.vBind.musicCutSeek.getLeftStartTime(musicBean.getDurring()));
            musicBean.setNeedDurring(holder.vBind.musicCutSeek.getRightEndTime(musicBean.getDurring()) - (holder.vBind.musicCutSeek.getLeftStartTime(musicBean.getDurring())));
            boolean isChange = false;
            // isChange is true whenever this row is not the one recorded as playing, including
            // when nothing plays (-1).
            if (click_posi != position) {
                isChange = true;
            }

            // The listener is called before the icon switches and is not null-checked.
            mOnItemClickListener.onItemClickListener(holder.getBindingAdapterPosition(), musicBean, holder.vBind.musicCutSeek.getLeftStartTime
                    (musicBean.getDurring()), holder.vBind.musicCutSeek.getRightEndTime(musicBean.getDurring()), isChange);
            // A null tag means the row shows play. It switches to pause, records this row, and
            // redraws so the previously playing row reverts to play. Otherwise it clears
            // click_posi and resets only this row.
            if (holder.vBind.musicPlay.getTag() == null) {
                holder.vBind.musicPlay.setImageResource(R.drawable.alretra_cut_pause);
                holder.vBind.musicPlay.setTag(true);
                click_posi = position;
                notifyDataSetChanged();
            } else {
                click_posi = -1;
                holder.vBind.musicPlay.setImageResource(R.drawable.alretra_cut_play);
                holder.vBind.musicPlay.setTag(null);
            }
        });
    }

    /**
     * Collapses every row except position, which is left as it is.
     */
    private void setSeekView(int position) {
        for (int i = 0; i < musicList.size(); i++) {
            if (i != position) {
                musicList.get(i).setShowSeek(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return musicList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemCutMusicBinding vBind;

        public ViewHolder(ItemCutMusicBinding itemView) {
            super(itemView.getRoot());
            vBind = itemView;
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, SourceMusicBean bean, long leftStartSecond, long rightStartSecond,
                                 boolean isDifferent);
    }

}
