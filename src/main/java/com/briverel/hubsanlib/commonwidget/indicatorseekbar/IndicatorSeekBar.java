package com.briverel.hubsanlib.commonwidget.indicatorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Horizontal seek bar over a float range [min, max]: a track, the covered part in the accent
 * colour, a round thumb, the current value above the thumb and optional texts under the two ends.
 * The float progress is rounded to the decimal scale (one place by default).
 */
public class IndicatorSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float min = 0;
    private float max = 100;
    private float progress = 0;
    private int decimalScale = 1;
    private String[] tickTexts;
    private OnSeekChangeListener onSeekChangeListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
        setProgress(progress);
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        setProgress(progress);
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return BigDecimal.valueOf(progress).setScale(decimalScale, RoundingMode.HALF_UP).floatValue();
    }

    public void setProgress(float progress) {
        this.progress = Math.max(min, Math.min(max, progress));
        notifySeeking(false);
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setDecimalScale(int scale) {
        decimalScale = scale;
        invalidate();
    }

    /** Texts drawn under the start and the end of the track. */
    public void customTickTexts(String[] tickTexts) {
        this.tickTexts = tickTexts;
        invalidate();
    }

    public OnSeekChangeListener getOnSeekChangeListener() {
        return onSeekChangeListener;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        onSeekChangeListener = listener;
    }

    private float thumbRadius() {
        return 8 * density;
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (paint.getTextSize() * 2 + thumbRadius() * 2 + 8 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + paint.getTextSize() + 4 * density + thumbRadius();
        float range = max - min;
        float thumbX = trackStart() + (range <= 0 ? 0 : (progress - min) / range) * (trackEnd() - trackStart());
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.parseColor("#66FFFFFF"));
        canvas.drawLine(trackStart(), centerY, trackEnd(), centerY, paint);
        paint.setColor(Color.parseColor("#00DEFF"));
        canvas.drawLine(trackStart(), centerY, thumbX, centerY, paint);
        canvas.drawCircle(thumbX, centerY, thumbRadius(), paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        String value = decimalScale > 0 && getProgressFloat() != getProgress() ? String.valueOf(getProgressFloat()) : String.valueOf(getProgress());
        canvas.drawText(value, thumbX, centerY - thumbRadius() - 4 * density, paint);
        if (tickTexts != null && tickTexts.length > 0) {
            float textY = centerY + thumbRadius() + paint.getTextSize() + 2 * density;
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(tickTexts[0], getPaddingLeft(), textY, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(tickTexts[tickTexts.length - 1], getWidth() - getPaddingRight(), textY, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (onSeekChangeListener != null) onSeekChangeListener.onStartTrackingTouch(this);
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onSeekChangeListener != null) onSeekChangeListener.onStopTrackingTouch(this);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void seekTo(float x) {
        float ratio = (x - trackStart()) / Math.max(1, trackEnd() - trackStart());
        progress = min + Math.max(0, Math.min(1, ratio)) * (max - min);
        notifySeeking(true);
        invalidate();
    }

    private void notifySeeking(boolean fromUser) {
        if (onSeekChangeListener == null) {
            return;
        }
        SeekParams params = new SeekParams(this);
        params.progress = getProgress();
        params.progressFloat = getProgressFloat();
        params.fromUser = fromUser;
        onSeekChangeListener.onSeeking(params);
    }
}
