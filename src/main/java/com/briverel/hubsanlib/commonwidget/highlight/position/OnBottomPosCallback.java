/*
 * Puts the tip's top-left corner at the target's left edge, a fixed gap below its bottom.
 */
package com.briverel.hubsanlib.commonwidget.highlight.position;

import android.content.res.Resources;
import android.graphics.RectF;
import android.widget.FrameLayout;

import com.briverel.hubsanlib.commonwidget.highlight.HighLight;

/**
 * Places the tip below the target, the offset under its bottom. The offset is in dp when inDp is true, else in pixels.
 */
public class OnBottomPosCallback implements HighLight.OnPosCallback {
    private final float offset;

    public OnBottomPosCallback(float offset, boolean inDp) {
        // Converts with the system density: 8 dp at density 3.0 becomes 24 px; with inDp false the
        // value is used as pixels.
        this.offset = inDp ? offset * Resources.getSystem().getDisplayMetrics().density : offset;
    }

    @Override
    public void getPos(float parentWidth, float parentHeight, RectF rectF, FrameLayout.LayoutParams params) {
        params.leftMargin = (int) rectF.left;
        // Casting to int drops the fraction, so the gap can be up to one pixel shorter.
        params.topMargin = (int) (rectF.bottom + offset);
    }
}
