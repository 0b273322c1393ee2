/*
 * Shows photos as square thumbnails, three per row, each with a delete icon that is hidden in
 * read-only mode. Both the image and the delete icon report taps to the same MyClickListener with
 * the row's current position, so the receiver tells them apart by the view passed in.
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

/**
 * 上传照片适配器
 */
public class SelectImgAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private MyClickListener myClickListener;
    //true为查看模式，false为添加模式
    private boolean onlyRead;

    public SelectImgAdapter(Context context, MyClickListener myClickListener, int layoutResId, @Nullable List<String> data,boolean onlyRead) {
        super(layoutResId, data);
        this.mContext=context;
        this.myClickListener=myClickListener;
        this.onlyRead=onlyRead;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        RelativeLayout rlImgs = helper.getView(R.id.rl_imgs);
        ImageView ivImg = helper.getView(R.id.iv_img);
        ImageView ivDelete = helper.getView(R.id.iv_delete);

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // 每行三张，宽高相等
        rlImgs.getLayoutParams().width = (dm.widthPixels - ConvertUtils.toPx(16 + 40)) / 3;
        rlImgs.getLayoutParams().height = rlImgs.getLayoutParams().width;
        rlImgs.requestLayout();

        // This only hides the icon; its click listener is still attached below, but a GONE view
        // receives no taps.
        if (onlyRead){
            ivDelete.setVisibility(View.GONE);
        }else {
            ivDelete.setVisibility(View.VISIBLE);
        }
        // The same background drawable serves as both placeholder and error image.
        Glide.with(mContext).load(item).error(R.drawable.alretra_photo_bg).placeholder(R.drawable.alretra_photo_bg).into(ivImg);

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up at tap time, so it matches the current list after
                // earlier deletions.
                myClickListener.onMyClickListener(v,helper.getAbsoluteAdapterPosition());
            }
        });

        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onMyClickListener(v,helper.getAbsoluteAdapterPosition());
            }
        });
    }

    public  interface  MyClickListener{
        void onMyClickListener(View v,int pos);
    }


}
