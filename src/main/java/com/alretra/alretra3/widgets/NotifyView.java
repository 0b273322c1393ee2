/*
 * Shows a stack of short text notices. Each setNotify call inflates an item, puts it at the top
 * with an entry animation and schedules one removal after the given timeout. Two parallel lists
 * track the item views and their texts by index. The timed removal takes index 0, the earliest
 * remaining entry, and a new text first removes an older item with the same text. Only the
 * constructors that take attributes inflate the layout; otherwise every method returns early.
 */
package com.alretra.alretra3.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.NotifyViewBinding;
import com.alretra.alretra3.databinding.NotifyViewItemBinding;

import java.util.ArrayList;
import java.util.List;

public class NotifyView extends LinearLayout {

    private Context context;
    /**
     * Same order and length as strs; index 0 is the oldest item still shown.
     */
    private List<View> viewsMap = new ArrayList<>();
    private List<String> strs = new ArrayList<>();

    private NotifyViewBinding vBind = null;

    public NotifyView(Context context) {
        super(context);
    }

    public NotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public NotifyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context pContext){
        context = pContext;
        vBind = NotifyViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    //设定提醒
    public void setNotify(String tip,long pTimeOut) {
        if(vBind == null){
            return;
        }
        synchronized (NotifyView.this) {
            NotifyViewItemBinding itemBind = NotifyViewItemBinding.inflate(LayoutInflater.from(context));
            itemBind.notityText.setText(tip);
            // Inserted as child 0, so the newest notice appears at the top.
            vBind.notifyView.addView(itemBind.getRoot(), 0);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.h501m_notific_in);
            itemBind.getRoot().startAnimation(animation);

            checkHaved(tip);

            strs.add(tip);
            viewsMap.add(itemBind.getRoot());
            // Each call posts one removal of whatever entry is oldest when it fires. After
            // checkHaved drops a duplicate there is one more pending removal than items, and a
            // removal that finds the lists empty does nothing.
            thandler.postDelayed(tRunnable, pTimeOut);
        }
    }

    /**
     * Bound to the main looper, so the timed removals run on the UI thread.
     */
    Handler thandler = new Handler(Looper.getMainLooper());

    // 移除最早的一条提醒
    private Runnable tRunnable = new Runnable() {
        @Override
        public synchronized void run() {
            try {
                if(vBind == null){
                    return;
                }
                if (viewsMap.size() > 0) {
                    View tmpView = viewsMap.get(0);
                    viewsMap.remove(0);
                    strs.remove(0);
                    vBind.notifyView.removeView(tmpView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };


    // 移除已存在的相同提醒
    public void checkHaved(String tip) {
        if(vBind == null){
            return;
        }
        // Only the first item with the same text is removed; the method returns right after it.
        for (int i = 0; i < viewsMap.size(); i++) {
            if (tip.equals(strs.get(i))) {
                try {
                    View view = viewsMap.get(i);
                    viewsMap.remove(i);
                    vBind.notifyView.removeView(view);
                    strs.remove(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

}
