/*
 * Shows notices as views stacked in a vertical LinearLayout, with one process-wide instance at a
 * time. A caller registers the container, then posts AnimMessages; each becomes a NoticeGiftView
 * inserted on the UI thread and tracked in mGiftViewList. A 500 ms timer removes expired auto-hide
 * views, and removeView removes one on demand; both play the out animation and drop the view when
 * it starts. release tears all of this down and clears the singleton so the next getInstance
 * starts fresh.
 */
package com.alretra.alretra3.widgets.notice;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil;
import com.alretra.alretra3.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 动画显示
 *
 */
public class NoticeAnimationManager {
    // 定时器干掉无效的礼物View
    private final int mGiftClearTimerInterval = 500;
    /**
     * Cap on container children; messages that arrive while the container holds this many are
     * dropped, not queued.
     */
    private final int mGiftMaxNumber = 20;
    private Activity mActivity;
    private ArrayList<NoticeGiftView> mGiftViewList = new ArrayList<>();
    /**
     * Serves only as a flag in removeAnimalView: release nulls it, so out animations posted after
     * that never start.
     */
    private Animation mGiftLayoutOutAnim;
    private LinearLayout mAnimViewContainer;
    private static NoticeAnimationManager instance;

    private NoticeAnimationManager(Activity activity) {
        this.mActivity = activity;
        mGiftLayoutOutAnim = AnimationUtils.loadAnimation(this.mActivity, R.anim.alretra_notice_gift_out);
        startTimer();
    }

    /**
     * The activity is used only when the instance is first built; later calls get the existing
     * instance with its original activity until release runs.
     */
    public static NoticeAnimationManager getInstance(Activity activity) {
        if (instance == null) {
            synchronized (NoticeAnimationManager.class) {
                if (instance == null) {
                    instance = new NoticeAnimationManager(activity);
                }
            }
        }
        return instance;
    }

    /**
     * 添加礼物容器
     */
    public boolean addGiftContainer(LinearLayout layout) {
        // Horizontal layouts are refused, and a LinearLayout built without an orientation is
        // horizontal, so the caller must set it to vertical.
        if (layout == null || layout.getOrientation() == LinearLayout.HORIZONTAL) {
            return false;
        }
        mAnimViewContainer = layout;
        return true;
    }

    /**
     * 添加提示动画
     *
     * @param message 礼物动画信息
     */
    public void addAnimalMessage(AnimMessage message) {
        if (message == null || mAnimViewContainer == null || mActivity == null) {
            return;
        }
        addTipView(message);
    }

    /**
     * 添加礼物view
     */
    private NoticeGiftView addAnimalView(AnimMessage message) {
        return new NoticeGiftView(mActivity, message);
    }

    private void removeAnimalView(NoticeGiftView removeView) {
        if (removeView == null) {
            return;
        }
        // Each view gets its own out animation and listener. The view
        // and its list entry go when the animation starts, not when it ends.
        final Animation giftOutAnim = AnimationUtils.loadAnimation(mActivity, R.anim.alretra_notice_gift_out);
        giftOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                try {
                    if (mAnimViewContainer != null) {
                        mAnimViewContainer.removeView(removeView);
                    }

                    // Matching goes through NoticeGiftView.equals, so every tracked view whose
                    // message has the same text is dropped, not just this one.
                    Iterator<NoticeGiftView> iterator = mGiftViewList.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().equals(removeView)) {
                            iterator.remove();
                        }
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        mActivity.runOnUiThread(() -> {
            Animation outAnim = mGiftLayoutOutAnim;
            if (outAnim != null) {
                removeView.startAnimation(giftOutAnim);
            }
        });
    }

    private void startTimer() {
        // Each tick removes at most one expired view because of the break. With showTime 3000 a
        // view goes on the first tick at least 3 s after it was built, so between 3 and 3.5 s;
        // three views that expire together go on three successive ticks.
        RxTimerUtil.interval("GiftClearTimer", 500, tick -> {
            try {
                for (NoticeGiftView giftView : mGiftViewList) {
                    AnimMessage animMessage = giftView.getAnimMessage();
                    if (animMessage.getShowState() == 0) {
                        if (System.currentTimeMillis() - animMessage.getUpdateTime() >= animMessage.getShowTime()) {
                            removeAnimalView(giftView);
                            break;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void addTipView(AnimMessage message) {
        int number = mAnimViewContainer.getChildCount();
        if (number < mGiftMaxNumber) {
            mActivity.runOnUiThread(() -> startGiftAnim(message));
        }
    }

    /**
     * 启动动画
     *
     * @param message 礼物动画信息
     */
    private void startGiftAnim(AnimMessage message) {
        // A message whose text is already showing is skipped, so posting the same text again
        // neither stacks it nor restarts its countdown.
        for (NoticeGiftView noticeGiftView : this.mGiftViewList) {
            if (message.equals(noticeGiftView.getAnimMessage())) {
                return;
            }
        }
        NoticeGiftView noticeGiftView = addAnimalView(message);
        this.mGiftViewList.add(noticeGiftView);
        // Index 0 puts the newest notice at the top of the vertical stack.
        this.mAnimViewContainer.addView(noticeGiftView, 0);
    }

    /**
     * Only the first view with matching text is removed; it leaves the list at once, while the
     * container keeps it until its out animation starts.
     */
    public void removeView(AnimMessage message) {
        Iterator<NoticeGiftView> iterator = mGiftViewList.iterator();
        while (iterator.hasNext()) {
            NoticeGiftView view = iterator.next();
            if (message.equals(view.getAnimMessage())) {
                removeAnimalView(view);
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Needs both the same text and the same showState, so a showing auto-hide notice does not
     * match a persistent one with the same text.
     */
    public boolean isContainsView(AnimMessage message) {
        boolean isShow = false;
        Iterator<NoticeGiftView> iterator = mGiftViewList.iterator();
        while (iterator.hasNext()) {
            NoticeGiftView view = iterator.next();
            if (message.equals(view.getAnimMessage()) && message.getShowState() == view.getAnimMessage().getShowState()) {
                isShow = true;
                break;
            }
        }
        return isShow;
    }

    /**
     * Cancels the timer by the name it was started with, then drops views and references; after
     * this nothing shows until getInstance and addGiftContainer are called again.
     */
    public void release() {
        RxTimerUtil.cancel("GiftClearTimer");
        if (mAnimViewContainer != null) {
            mAnimViewContainer.removeAllViews();
            mAnimViewContainer = null;
        }
        mGiftViewList.clear();
        mGiftLayoutOutAnim = null;
        mActivity = null;
        instance = null;
    }
}
