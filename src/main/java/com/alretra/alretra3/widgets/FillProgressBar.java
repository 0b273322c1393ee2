/*
 * Draws one translucent black rectangle from the left edge; its width is the view width times a
 * clamped fraction, redrawn on each setProgress.
 */
package com.alretra.alretra3.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A bar filled from the left by the progress fraction, 0 to 1. */
public class FillProgressBar extends View {

    private float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FillProgressBar(Context context) {
        this(context, null);
    }

    public FillProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x88000000);
    }

    public void setProgress(float progress) {
        // Values outside 0..1 are clamped, so 1.3 draws a full bar.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 200 px wide view at 0.25 fills 50 px, always at full height.
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
    }
}
