/*
 * Right-aligns the tip inside the anchor so that its right edge sits a fixed gap left of the
 * target, with its top even with the target's top.
 */
package com.briverel.hubsanlib.commonwidget.highlight.position;

import android.content.res.Resources;
import android.graphics.RectF;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.briverel.hubsanlib.commonwidget.highlight.HighLight;

/**
 * Places the tip left of the target, its right edge the offset before the target's left. The offset is in dp when inDp is true, else in pixels.
 */
public class OnLeftPosCallback implements HighLight.OnPosCallback {
    private final float offset;

    public OnLeftPosCallback(float offset, boolean inDp) {
        this.offset = inDp ? offset * Resources.getSystem().getDisplayMetrics().density : offset;
    }

    @Override
    public void getPos(float parentWidth, float parentHeight, RectF rectF, FrameLayout.LayoutParams params) {
        // Counted from the anchor's right edge: width 1080, target left 600 and offset 24 give
        // 504, so the tip ends at x = 576.
        params.rightMargin = (int) (parentWidth - rectF.left + offset);
        params.topMargin = (int) rectF.top;
        // A FrameLayout child uses its right margin for placement only when its gravity is END.
        params.gravity = Gravity.END;
    }
}
