// Stand-in for RollViewPager's com.jude.rollviewpager.RollPagerView (not served): a ViewPager with a page indicator at the bottom.
package com.jude.rollviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class RollPagerView extends RelativeLayout {
    private final ViewPager viewPager;
    private View hintView;
    private int padLeft, padTop, padRight, padBottom;

    public RollPagerView(Context context, AttributeSet attrs) {
        // Attributes are ignored and pages never auto-play, unlike RollViewPager, which reads play
        // delay and hint settings from XML and rolls pages itself.
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) ((HintView) hintView).setCurrent(position);
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        initHint();
    }

    public <H extends View & HintView> void setHintView(H hint) {
        if (hintView != null) removeView(hintView);
        hintView = hint;
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(hint, lp);
        initHint();
    }

    public void setHintPadding(int left, int top, int right, int bottom) {
        padLeft = left;
        padTop = top;
        padRight = right;
        padBottom = bottom;
        if (hintView != null) hintView.setPadding(left, top, right, bottom);
    }

    private void initHint() {
        // Hint gravity is fixed at centre, unlike RollViewPager's XML setting.
        if (hintView == null || viewPager.getAdapter() == null) return;
        hintView.setPadding(padLeft, padTop, padRight, padBottom);
        ((HintView) hintView).initView(viewPager.getAdapter().getCount(), Gravity.CENTER_HORIZONTAL);
        ((HintView) hintView).setCurrent(viewPager.getCurrentItem());
    }
}
