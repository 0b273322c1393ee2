/*
 * Gives a view an outline with all four corners rounded, or only one side's two corners, and clips
 * the view to it when the radius is above 0. For one side the rounded rectangle is stretched by
 * the radius past the opposite edge, so those corners fall outside the view.
 */
package com.alretra.alretra3.widgets;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 自定义圆角ViewOutlineProvider
 *
 */
public class RadiusViewOutlineProvider extends ViewOutlineProvider {
    private float radius;
    private int radiusSide;
    public static final int RADIUS_ALL = 0x00;
    public static final int RADIUS_LEFT = 0x01;
    public static final int RADIUS_TOP = 0x02;
    public static final int RADIUS_RIGHT = 0x03;
    public static final int RADIUS_BOTTOM = 0x04;

    public RadiusViewOutlineProvider(int radiusSide, float radius) {
        this.radius = radius;
        this.radiusSide = radiusSide;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        int width = view.getWidth();
        int height = view.getHeight();

        // Before layout the size is 0 and the outline is left untouched.
        if (width != 0 && height != 0) {
            if (radiusSide == RADIUS_ALL) {
                if (radius > 0) {
                    outline.setRoundRect(0, 0, width, height, radius);
                } else {
                    outline.setRect(0, 0, width, height);
                }
                view.setClipToOutline(radius > 0);

            } else {
                int left, top, rWidth, rHeight;
                left = top = 0;
                rWidth = width;
                rHeight = height;
                if (radiusSide == RADIUS_LEFT) {
                    // int += float narrows, so a radius of 10.5 stretches the edge by 10. LEFT
                    // pushes the right edge out, TOP the bottom, RIGHT the left and BOTTOM the
                    // top.
                    rWidth += radius;
                } else if (radiusSide == RADIUS_TOP) {
                    rHeight += radius;
                } else if (radiusSide == RADIUS_RIGHT) {
                    left -= radius;
                } else if (radiusSide == RADIUS_BOTTOM) {
                    top -= radius;
                }
                outline.setRoundRect(left, top, rWidth, rHeight, radius);
                view.setClipToOutline(radius > 0);
            }
        }
    }
}
