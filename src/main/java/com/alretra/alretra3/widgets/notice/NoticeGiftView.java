/*
 * Builds the view for one notice: it inflates the notice layout, sets the text, size, colour and
 * icon from the AnimMessage, starts the slide-in animation and stamps the message's update time,
 * which starts the countdown the managers' timer checks.
 */
package com.alretra.alretra3.widgets.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ViewNoticeAnimalBinding;

/**
 * 动画视图
 *
 */
public class NoticeGiftView extends RelativeLayout {
    private AnimMessage mAnimMessage;
    private TranslateAnimation mGiftLayoutInAnim;

    public NoticeGiftView(Context context, AnimMessage message) {
        super(context);
        this.mAnimMessage = message;
        // A null message leaves an empty view with no child and no animation.
        if (this.mAnimMessage == null) {
            return;
        }
        mGiftLayoutInAnim = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.alretra_nitice_gift_in);
        // 提示框布局
        ViewNoticeAnimalBinding items = ViewNoticeAnimalBinding.inflate(LayoutInflater.from(context));
        // LinearLayout params, because the managers insert this view into a vertical LinearLayout.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(titleParams);
        items.noticeItemContent.setText(this.mAnimMessage.getTipContent());

        // 设置字体大小
        if (context.getResources().getBoolean(R.bool.portrait_only)) {
            // Length is counted in bytes of the platform charset, which is UTF-8 on Android, so 50
            // Chinese characters are 150 bytes and get size 10, while 100 ASCII letters get 11 or
            // 12; sizes are in sp.
            if (this.mAnimMessage.getTipContent().getBytes().length > 130) { // 内容超过130字节时字体大小为10
                items.noticeItemContent.setTextSize(10);
            } else {
                items.noticeItemContent.setTextSize(11);
            }

        } else {
            if (this.mAnimMessage.getTipContent().getBytes().length > 130) { // 内容超过130字节时字体大小为10
                items.noticeItemContent.setTextSize(10);
            } else {
                items.noticeItemContent.setTextSize(12);
            }
        }
        // Types other than the three known codes keep the icon and colour from the layout.
        int type = this.mAnimMessage.getTipType();

        if (type == AnimMessage.DESC_TYPE) {
            items.noticeItemIcon.setImageResource(R.drawable.alretra_msg_tip_desc);
            items.noticeItemContent.setTextColor(ContextCompat.getColor(context, R.color.color_27caff));
        } else if (type == AnimMessage.SUGGEST_TYPE) {
            items.noticeItemIcon.setImageResource(R.drawable.alretra_msg_tip_suggest);
            items.noticeItemContent.setTextColor(ContextCompat.getColor(context, R.color.color_fff711));

        } else if (type == AnimMessage.WARNING_TYPE) {
            items.noticeItemContent.setTextColor(ContextCompat.getColor(context, R.color.red));
            items.noticeItemIcon.setImageResource(R.drawable.alretra_msg_tip_warning);
        }


        items.noticeItemLay.startAnimation(mGiftLayoutInAnim);
        // Sets the time on the caller's own AnimMessage, so the countdown starts when the view is
        // built rather than when the message was made.
        message.setUpdateTime(System.currentTimeMillis());
        this.addView(items.getRoot());
    }

    public AnimMessage getAnimMessage() {
        return this.mAnimMessage;
    }

    /**
     * Views are equal when their messages share text, and the managers rely on this when they
     * clear entries from their lists.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoticeGiftView)) {
            return false;
        }
        NoticeGiftView giftView = (NoticeGiftView) obj;
        return mAnimMessage.equals(giftView.getAnimMessage());
    }
}
