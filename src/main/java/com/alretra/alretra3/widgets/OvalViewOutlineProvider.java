/*
 * Gives a view a circular outline whose diameter is the view's width, centred vertically, and
 * turns on clipping to it.
 */
package com.alretra.alretra3.widgets;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class OvalViewOutlineProvider extends ViewOutlineProvider {
    // 以宽度为直径，在垂直方向居中裁剪成圆形
    @Override
    public void getOutline(View view, Outline outline) {
        // E.g. a view 200 wide and 300 high gets an oval from y 50 to 250.
        outline.setOval(0, (view.getHeight()-view.getWidth())/2, view.getWidth(), (view.getHeight()-view.getWidth())/2+view.getWidth());
        view.setClipToOutline(true);
    }
}
