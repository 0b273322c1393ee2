package com.briverel.hubsanlib.commonwidget.progressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round download progress: a ring with the progress arc over it. Status 0 is waiting (ring only),
 * 1 paused (arc plus a pause mark), 2 downloading (arc).
 */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int statue;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    /** Progress in percent, 0 to 100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setStatue(int statue) {
        this.statue = statue;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        oval.set(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4DFFFFFF"));
        canvas.drawOval(oval, paint);
        if (statue == 0) {
            return;
        }
        paint.setColor(Color.parseColor("#00DEFF"));
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
        if (statue == 1) {
            float cx = size / 2;
            float h = size / 5;
            canvas.drawLine(cx - h / 2, cx - h, cx - h / 2, cx + h, paint);
            canvas.drawLine(cx + h / 2, cx - h, cx + h / 2, cx + h, paint);
        }
    }
}
