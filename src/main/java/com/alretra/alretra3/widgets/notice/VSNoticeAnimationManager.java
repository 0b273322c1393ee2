/*
 * Runs a second, independent notice stack with the same flow as NoticeAnimationManager: its own
 * singleton, container, view list and a timer named VSGiftClearTimer, so both stacks can be active
 * at once. Messages become NoticeGiftViews inserted at the top on the UI thread; a 500 ms tick
 * removes one expired auto-hide view, and removeView removes one on demand. Unlike the other
 * manager, it posts the removal at animation start to the main looper and has no isContainsView.
 */
package com.alretra.alretra3.widgets.notice;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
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
public class VSNoticeAnimationManager {
    // 定时器干掉无效的礼物View
    private final int mGiftClearTimerInterval = 500;
    /**
     * Messages that arrive while the container already has 20 children are dropped.
     */
    private final int mGiftMaxNumber = 20;
    private Activity mActivity;
    private ArrayList<NoticeGiftView> mGiftViewList = new ArrayList<>();
    private Animation mGiftLayoutOutAnim;
    private LinearLayout mAnimViewContainer;
    private static VSNoticeAnimationManager instance;

    private VSNoticeAnimationManager(Activity activity) {
        this.mActivity = activity;
        mGiftLayoutOutAnim = AnimationUtils.loadAnimation(this.mActivity, R.anim.alretra_notice_gift_out);
        startTimer();
    }

    /**
     * Only the first call's activity is kept, and it is replaced only after release clears the
     * instance.
     */
    public static VSNoticeAnimationManager getInstance(Activity activity) {
        if (instance == null) {
            synchronized (VSNoticeAnimationManager.class) {
                if (instance == null) {
                    instance = new VSNoticeAnimationManager(activity);
                }
            }
        }
        return instance;
    }

    /**
     * 添加礼物容器
     */
    public boolean addGiftContainer(LinearLayout layout) {
        // Only vertical containers are accepted, so stacked notices line up top to bottom.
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

    /**
     * Takes any View, though callers pass NoticeGiftViews; list matching uses
     * NoticeGiftView.equals, so equal content decides which entries go.
     */
    private void removeAnimalView(View removeView) {
        if (removeView == null) {
            return;
        }
        // Each call loads its own out animation with its own listener, and removal is triggered
        // when the animation starts.
        Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.alretra_notice_gift_out);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Posting defers the container and list changes until after the animation start
                // callback has returned, instead of changing the view tree inside it.
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        if (mAnimViewContainer != null) {
                            mAnimViewContainer.removeView(removeView);
                        }

                        Iterator<NoticeGiftView> iterator = mGiftViewList.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().equals(removeView)) {
                                iterator.remove();
                            }
                        }

                    } catch (Exception ignored) {

                    }
                });

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        mActivity.runOnUiThread(() -> {
            // After release this is null, so a removal scheduled before release does not start its
            // animation.
            Animation outAnim = mGiftLayoutOutAnim;
            if (outAnim != null) {
                removeView.startAnimation(anim);
            }
        });
    }

    private void startTimer() {

        // Release must cancel by this same name, and a name that differs from the other manager's
        // keeps the two timers apart. With showTime 2000, removal happens on the first tick 2 s or
        // more after the view was built.
        RxTimerUtil.interval("VSGiftClearTimer", 500, tick -> {
            try {
                if (mGiftViewList.size() == 0) {
                    return;
                }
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

    /**
     * The cap is checked before the post, on the calling thread.
     */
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
        // Text that is already on screen is not added again, and its countdown keeps its first
        // start time.
        for (NoticeGiftView noticeGiftView : this.mGiftViewList) {
            if (message.equals(noticeGiftView.getAnimMessage())) {
                return;
            }
        }
        NoticeGiftView noticeGiftView = addAnimalView(message);
        this.mGiftViewList.add(noticeGiftView);
        // Index 0 places the newest notice first.
        this.mAnimViewContainer.addView(noticeGiftView, 0);
    }

    /**
     * Removes the first view with matching text from the list now; it leaves the container when
     * its out animation starts.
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
     * After this, a new getInstance call builds a fresh manager with a new timer.
     */
    public void release() {
        RxTimerUtil.cancel("VSGiftClearTimer");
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
