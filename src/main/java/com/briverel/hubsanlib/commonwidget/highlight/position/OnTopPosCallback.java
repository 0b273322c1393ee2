/*
 * Places the tip bottom-aligned in the anchor so its bottom sits a fixed gap above the target's
 * top, with its left even with the target's left.
 */
package com.briverel.hubsanlib.commonwidget.highlight.position;

import android.content.res.Resources;
import android.graphics.RectF;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.briverel.hubsanlib.commonwidget.highlight.HighLight;

/**
 * Places the tip above the target, its bottom the offset above the target's top. The offset is in dp when inDp is true, else in pixels.
 */
public class OnTopPosCallback implements HighLight.OnPosCallback {
    private final float offset;

    public OnTopPosCallback(float offset, boolean inDp) {
        this.offset = inDp ? offset * Resources.getSystem().getDisplayMetrics().density : offset;
    }

    @Override
    public void getPos(float parentWidth, float parentHeight, RectF rectF, FrameLayout.LayoutParams params) {
        params.leftMargin = (int) rectF.left;
        // Counted from the anchor's bottom: height 2000, target top 800 and offset 20 give 1220,
        // so the tip ends at y = 780.
        params.bottomMargin = (int) (parentHeight - rectF.top + offset);
        // BOTTOM makes the bottom margin set the position, while the left margin still applies
        // since no horizontal gravity is given.
        params.gravity = Gravity.BOTTOM;
    }
}
