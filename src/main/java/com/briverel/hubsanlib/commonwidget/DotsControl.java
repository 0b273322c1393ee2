/*
 * Builds a row of equally sized dot views inside a given LinearLayout and recolours their round
 * backgrounds to mark the current page; the constructor marks page 0 first.
 */
package com.briverel.hubsanlib.commonwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Page indicator: one dot per page in the container, the current page's dot highlighted.
 */
public class DotsControl {
    private final LinearLayout container;

    public DotsControl(Context context, LinearLayout container, int count) {
        this.container = container;
        container.removeAllViews();
        // Dots are 6dp with half a dot of margin on each side: at density 2 each is 12px with 6px
        // margins, so their centres sit 24px apart.
        int size = (int) (6 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            container.addView(dot, params);
        }
        selectPage(0);
    }

    public void selectPage(int position) {
        for (int i = 0; i < container.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // A position outside 0 to count-1 leaves every dot dim.
            drawable.setColor(i == position ? Color.WHITE : Color.parseColor("#66FFFFFF"));
            container.getChildAt(i).setBackground(drawable);
        }
    }
}
