/*
 * Draws a stroked green ring where the last setTagPosition call placed it, in a view sized to the
 * screen the coordinates use. The setters only store values and invalidate, and onDraw does all
 * the drawing.
 */
package com.dordalix.hbsdrone.alretra117S.autoPark;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay that marks the detected landing pad over the video: a ring at the pad's screen position,
 * with the pad's radius (or a default ring when the radius is 0).
 */
public class ParkingControlView extends View {

    /**
     * Ring radius in pixels, used when the given radius is 0 or less.
     */
    private static final int DEFAULT_RADIUS = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tagX;
    private int tagY;
    private int tagRadius;
    private int screenWidth;
    private int screenHeight;

    public ParkingControlView(Context context) {
        this(context, null);
    }

    public ParkingControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
    }

    /**
     * Sizes the overlay to the screen the positions are given in.
     */
    public void setParkLayListener(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        // requestLayout makes onMeasure run again with the new size.
        requestLayout();
    }

    public void setTagPosition(int x, int y, int radius) {
        tagX = x;
        tagY = y;
        tagRadius = radius;
        invalidate();
    }

    /**
     * Clears the marker; the view keeps no bitmap of its own.
     */
    public void recycleBitmap() {
        // Setting x to 0 hides the ring, because onDraw draws only for a positive x.
        tagRadius = 0;
        tagX = 0;
        tagY = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Once both sizes are positive, the view takes exactly that size and ignores the parent's
        // measure specs.
        if (screenWidth > 0 && screenHeight > 0) {
            setMeasuredDimension(screenWidth, screenHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only a positive x draws the ring.
        if (tagX > 0) {
            // A radius of 0 draws a 40-pixel ring; a radius of 25 draws 25.
            canvas.drawCircle(tagX, tagY, tagRadius > 0 ? tagRadius : DEFAULT_RADIUS, paint);
        }
    }
}
