/*
 * Clips whatever its children draw to a rectangle whose four corners can each have their own
 * radius. The four corner fields are the shared state: the setters write them, and dispatchDraw
 * reads them on every draw to build the clip path. setVerticalScreen builds on the radius that
 * setmRadius stored, so call setmRadius first. Until then the base radius is 0 and every corner
 * stays square.
 */
package com.alretra.alretra3.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 矩形圆角
 */
public class FilletFrameLayout extends FrameLayout {

    /**
     * Base radius kept only so setVerticalScreen can choose which corners get it; drawing reads
     * the four corner fields instead.
     */
    private float mRadius = 0;
    private float mLeftTopCorner = 0;
    private float mRightTopCorner = 0;
    private float mRightBottomCorner = 0;
    private float mLeftBottomCorner = 0;

    private boolean isVerticalScreen;

    public FilletFrameLayout(Context context) {
        super(context);
    }

    public FilletFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilletFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The rounded clip is rebuilt from the measured size on every draw, so a change to size or
     * radius shows on the next redraw. Radii go in as x,y pairs, clockwise from top-left, which
     * matches the order addRoundRect expects.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        float[] radius = new float[8];
        radius[0] = radius[1] = mLeftTopCorner;
        radius[2] = radius[3] = mRightTopCorner;
        radius[4] = radius[5] = mRightBottomCorner;
        radius[6] = radius[7] = mLeftBottomCorner;
        path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), radius, Path.Direction.CW);
        //裁剪圆角
        canvas.clipPath(path, Region.Op.INTERSECT);
        super.dispatchDraw(canvas);
    }

    /**
     * Rounds all four corners equally and remembers the value for setVerticalScreen.
     */
    public void setmRadius(float mRadius) {
        this.mRadius = mRadius;
        this.mLeftTopCorner = mRadius;
        this.mLeftBottomCorner = mRadius;
        this.mRightTopCorner = mRadius;
        this.mRightBottomCorner = mRadius;
    }

    /**
     * True rounds only the two left corners; false rounds only the two top corners. Both use the
     * radius last passed to setmRadius.
     */
    public void setVerticalScreen(boolean verticalScreen) {
        isVerticalScreen = verticalScreen;
        if (isVerticalScreen) {
            this.mLeftTopCorner = mRadius;
            this.mLeftBottomCorner = mRadius;
            this.mRightTopCorner = 0;
            this.mRightBottomCorner = 0;
        } else {
            this.mLeftTopCorner = mRadius;
            this.mLeftBottomCorner = 0;
            this.mRightTopCorner = mRadius;
            this.mRightBottomCorner = 0;
        }
    }
}
