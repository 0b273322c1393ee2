/*
 * Draws a circular step indicator whose look depends on the step value given to setStep, compared
 * against the constants of CircleStepViewComment. onMeasure sets the centre (x, y) and the radius
 * that onDraw reads, so measuring must happen before drawing. In the running state a progress ring
 * grows clockwise from the top by the percent given to setProcess. Each known state draws the
 * centre text in white bold 18sp, and both setters only store their value and call invalidate.
 */
package com.alretra.alretra3.widgets.CircleTextView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.alretra.alretra3.R;

public class CircleStepView extends View {


    // 半径
    int mRadius = 80;
    /**
     * Holds the starting value of mRadius (80), because field initialisers run in order; onMeasure
     * changes mRadius later but never this.
     */
    private final int mWrapRadius = mRadius;
    int mWidth = 0;
    int mHeight = 0;
    int x = 0;
    int y = 0;
    // 结束角度
    int mEndAngle = 0;
    // 圈的宽度
    int mStripeWidth = 10;

    // 当前进度
    int mCurPercent = 10;

    /**
     * Ring thickness in the running state, since the covering inner disc has radius mRadius minus
     * this; read from attribute index 2 with a default of 2.
     */
    float progressWidth = 10;
    // 中间显示的文字
    String mCenterText = "";

    /**
     * Spare size around the circle: onMeasure takes it off the width, and the outer disc adds half
     * of it back, 25 / 2 = 12 in integer math.
     */
    int bigger = 25;
    int step = CircleStepViewComment.NO_RUN;
    int colorNormal;
    int colorWait;
    int colorPrc;
    int colorFinish;
    /**
     * Rebuilt in each drawing branch before getThumbCenterY, which reads its font metrics and
     * would throw a NullPointerException while it is still null.
     */
    Paint mTextPaint;
    private Context context;



    public CircleStepView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only this constructor reads the styled attributes and resolves the four colours; the other
     * two keep the field defaults, colour values of 0 and empty text.
     */
    public CircleStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleStepView);
        mCurPercent = typedArray.getInteger(1, 0);
        progressWidth = typedArray.getDimension(2, 2);
        // getString returns null when the attribute is absent, so empty text is put in its place
        // before drawText uses it.
        mCenterText = typedArray.getString(0);
        if (mCenterText == null) {
            mCenterText = "";
        }
        colorNormal = ContextCompat.getColor(context,R.color.color_e6e6e6);
        colorWait = ContextCompat.getColor(context,R.color.b_transparent40);
        colorPrc = ContextCompat.getColor(context,R.color.color_1398FF);
        colorFinish = ContextCompat.getColor(context,R.color.color_1398FF);
    }

    public CircleStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Example: an exact 200 by 200 size gives radius (200 - 25) / 2 = 87 and centre (100,
        // 100).
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            mRadius = (sizeWidth - bigger) / 2;
            x = sizeWidth / 2;
            y = sizeHeight / 2;
            mWidth = sizeWidth;
            mHeight = sizeHeight;
        }
        // Sizes from the initial radius before it is reduced, e.g. 80 gives 160x160 and then
        // radius 80 - 12 = 68. Mixed modes keep the previous size, which starts at 0.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            mWidth = mWrapRadius * 2;
            mHeight = mWrapRadius * 2;
            x = mWrapRadius;
            y = mWrapRadius;
            mRadius = mWrapRadius - bigger / 2;
        }

        int width = mWidth;
        int height = mHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 底圆半径
        int r = mRadius;

        // Base circle radius per state: finished shrinks by the stripe width, running grows by 12,
        // and any other value keeps mRadius and draws nothing more.
        if (step == CircleStepViewComment.FINISH) {
            r = mRadius - mStripeWidth;
        } else if (step == CircleStepViewComment.RUNNING_PROC) {
            r = mRadius + bigger / 2;
        }

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(colorNormal);

        if (step == CircleStepViewComment.FINISH) {
            paint.setColor(colorFinish);
        }
        canvas.drawCircle(x, y, r, paint);

        // Layers go back to front: full outer disc, a pie slice in the progress colour, an inner
        // disc in the normal colour that leaves only a ring of the slice showing, the text, then
        // the wait colour drawn over the inner disc and text.
        if (step == CircleStepViewComment.RUNNING_PROC) {
            Paint paint6 = new Paint();
            paint6.setAntiAlias(true);
            paint6.setColor(colorNormal);
            canvas.drawCircle(x, y, mRadius + bigger / 2, paint6);
            Paint paint1 = new Paint();
            paint1.setColor(colorPrc);
            paint1.setAntiAlias(true);


            RectF rectF = new RectF(0, 0, mWidth, mHeight);
            // Percent to sweep degrees: 50 gives 180, half a ring, and 100 gives 360; the arc
            // starts at 270, the top, and runs clockwise inside a box spanning the whole view.
            mEndAngle = (int) (mCurPercent * 3.6);
            canvas.drawArc(rectF, 270, mEndAngle, true, paint1);
            Paint paint3 = new Paint();
            paint3.setAntiAlias(true);
            paint3.setColor(colorNormal);
            canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius - progressWidth, paint3);
            mTextPaint = new Paint();
            mTextPaint.setAntiAlias(true);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
            mTextPaint.setTextSize(DisplayUtil.sp2px(context, 18));
            mTextPaint.setColor(Color.WHITE);
            canvas.drawText(mCenterText, x, getThumbCenterY(), mTextPaint);

            Paint paint4 = new Paint();
            paint4.setAntiAlias(true);
            paint4.setColor(colorWait);
            canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius - progressWidth, paint4);
        } else if (step == CircleStepViewComment.NO_RUN) {
            Paint paint6 = new Paint();
            paint6.setAntiAlias(true);
            paint6.setColor(colorNormal);
            canvas.drawCircle(x, y, mRadius + bigger / 2, paint6);

            mTextPaint = new Paint();
            mTextPaint.setAntiAlias(true);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
            mTextPaint.setTextSize(DisplayUtil.sp2px(context, 18));
            mTextPaint.setColor(Color.WHITE);
            canvas.drawText(mCenterText, x, getThumbCenterY(), mTextPaint);
        } else if (step == CircleStepViewComment.FINISH) {
            Paint paint6 = new Paint();
            paint6.setAntiAlias(true);
            paint6.setColor(colorFinish);
            canvas.drawCircle(x, y, mRadius + bigger / 2, paint6);

            mTextPaint = new Paint();
            mTextPaint.setAntiAlias(true);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
            mTextPaint.setTextSize(DisplayUtil.sp2px(context, 18));
            mTextPaint.setColor(Color.WHITE);
            canvas.drawText(mCenterText, x, getThumbCenterY(), mTextPaint);
        }
    }


    // 文字基线的 Y 坐标，使文字在竖直方向上居中于 y
    private float getThumbCenterY() {
        // Example: top -20 and bottom 5 give 25 / 2 - 5 = 7.5, so the baseline sits at y + 7.5 and
        // the text spans y - 12.5 to y + 12.5.
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float v = (fontMetrics.bottom - fontMetrics.top)/2 - fontMetrics.bottom;
        return y + v;
    }

    public void setStep(int step) {
        this.step = step;
        invalidate();
    }

    /**
     * Expects a percent from 0 to 100, turned into degrees at the next draw.
     */
    public void setProcess(int currentPercent) {
        this.mCurPercent = currentPercent;
        invalidate();
    }
}
