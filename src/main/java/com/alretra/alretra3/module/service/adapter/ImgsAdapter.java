/*
 * Shows image URLs or paths as square thumbnails, three per row, loaded with Glide. Image taps are
 * forwarded to MyClickListener together with the row's current position.
 */
package com.alretra.alretra3.module.service.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverel.hubsanlib.commonutils.ConvertUtils;
import com.alretra.alretra3.R;

import java.util.List;

public class ImgsAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private MyClickListener myClickListener;

    public ImgsAdapter(Context context,MyClickListener myClickListener,int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.mContext=context;
        this.myClickListener=myClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        RelativeLayout rlImgs = helper.getView(R.id.rlImgs);
        ImageView ivImg = helper.getView(R.id.ivImg);

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // 每行三张，宽高相等
        rlImgs.getLayoutParams().width = (dm.widthPixels - ConvertUtils.toPx(16 + 40)) / 3;
        rlImgs.getLayoutParams().height = rlImgs.getLayoutParams().width;
        // Needed because the layout params are changed in place rather than set again.
        rlImgs.requestLayout();

        // The same drawable is shown while loading and when loading fails.
        Glide.with(mContext).load(item).error(R.drawable.alretra_photo_bg).placeholder(R.drawable.alretra_photo_bg).into(ivImg);

        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not bind time, so it follows inserts and
                // removals; RecyclerView returns NO_POSITION (-1) for a row that is being removed.
                myClickListener.onMyClickListener(v,helper.getAbsoluteAdapterPosition());
            }
        });
    }

    public  interface  MyClickListener{
        void onMyClickListener(View v,int pos);
    }


}
