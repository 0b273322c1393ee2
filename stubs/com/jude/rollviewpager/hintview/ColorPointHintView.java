// Stand-in for RollViewPager's com.jude.rollviewpager.hintview.ColorPointHintView (not served): a row of dots, the current
// one in the focus colour.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jude.rollviewpager.HintView;

public class ColorPointHintView extends LinearLayout implements HintView {
    private final int focusColor;
    private final int normalColor;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
    }

    @Override
    public void initView(int length, int gravity) {
        removeAllViews();
        setOrientation(HORIZONTAL);
        setGravity(gravity | Gravity.CENTER_VERTICAL);
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < length; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        setCurrent(0);
    }

    @Override
    public void setCurrent(int current) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == current ? focusColor : normalColor);
            ((ImageView) getChildAt(i)).setImageDrawable(d);
        }
    }
}
