/*
 * Animated indicator that draws a ring bitmap centred in the view with a ball bitmap orbiting on
 * it. A main-thread Runnable advances the angle every 30 ms, getxy turns that angle into an offset
 * from the ring centre and requests a redraw, and onDraw places both bitmaps from that offset and
 * the size saved while measuring. The loop starts at construction, is restarted on attach and is
 * stopped on detach.
 */
package com.alretra.alretra3.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.alretra.alretra3.R;

public class AroundCircleBall extends View {

    /**
     * Ball offset from the ring centre in pixels, written by getxy.
     */
    double x;
    double y;
    int ballRadius;
    int bgRadius;
    Bitmap bgView;
    Bitmap ball;
    Rect pressBgSrc;
    Rect pressBgDst;
    Rect pressBaSrc;
    Rect pressBaDst;
    Paint mBitPaint;
    private PointF mCircleCenterPoint;
    float mCircleRadius;
    float mBallRadius;

    int padding = 0;
    int centerPadding = 0;
    int left;
    int top;
    int right;
    int bottom;

    /**
     * angle runs from 0 to 355 in 5-degree steps; bigger grows the ball one pixel per tick in the
     * first half turn and shrinks it in the second.
     */
    int angle = 0;
    int bigger = 0;


    Handler timeHandler = new Handler(Looper.getMainLooper());

    Runnable timeRun = new Runnable() {
        @Override
        public void run() {
            // Trace from angle 0, bigger 0: angle 5 gives bigger 1 and angle 175 gives 35, then it
            // falls to -1 at 355. At 360 both reset and the same tick raises bigger to 1, so a
            // full turn takes 72 ticks, about 2.2 s.
            angle += 5;
            if (angle == 360) {
                angle = 0;
                bigger = 0;
            }
            if (angle < 180) {
                bigger++;
            } else {
                bigger--;
            }
            getxy();
            // Reposts itself, so the loop runs until removeCallbacks is called.
            timeHandler.postDelayed(timeRun, 30);//30毫秒移动一次距离
        }
    };

    /**
     * Every constructor calls initView() to set up the bitmaps, paint and animation.
     */
    public AroundCircleBall(Context context) {
        super(context);
        initView();
    }

    public AroundCircleBall(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AroundCircleBall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public AroundCircleBall(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        mCircleCenterPoint = new PointF(mCircleRadius + mBallRadius, mCircleRadius + mBallRadius);
        bgView = BitmapFactory.decodeResource(getResources(), R.drawable.icon_circle_process_bar);
        ball = BitmapFactory.decodeResource(getResources(), R.drawable.bar_ball);
        // Three pixels less than half the ring bitmap's width, e.g. 97 for a 200-pixel bitmap;
        // this is also the radius of the ball's path.
        bgRadius = bgView.getWidth() / 2 - 3;
        ballRadius = ball.getWidth() / 2;
        mBitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitPaint.setFilterBitmap(true);
        mBitPaint.setDither(true);

        // Queues the animation before attachment; onAttachedToWindow removes it and reposts it, so
        // only one timeRun chain stays queued.
        timeHandler.postDelayed(timeRun, 200);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        timeHandler.removeCallbacks(timeRun);
        timeHandler.postDelayed(timeRun, 200);
    }

    @Override
    protected void onDetachedFromWindow() {
        timeHandler.removeCallbacks(timeRun);
        super.onDetachedFromWindow();
    }


    /**
     * Shared by both measure methods and onDraw. After measuring it holds the height from the last
     * AT_MOST or EXACTLY spec, and onDraw uses half of it as the centre on both axes.
     */
    int result = 500;//默认的宽和高

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // measureWidth runs first, so measureHeight's value replaces result. In UNSPECIFIED mode
        // either method keeps the previous result, which starts at 500.
        int widthSize = measureWidth(widthMeasureSpec);
        int heightSize = measureHeight(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With result 500 and bgRadius 97, centerPadding is 153, so the ring fills 153..347 on
        // both axes. The source rect adds back the 6 pixels taken off the bitmap width, so the
        // whole bitmap is shrunk into the destination.
        centerPadding = (result / 2) - bgRadius;
        pressBgSrc = new Rect(0, 0, bgRadius * 2 + 6, bgRadius * 2 + 6);
        pressBgDst = new Rect(centerPadding + padding, centerPadding + padding,
                centerPadding + bgRadius * 2 + padding,
                centerPadding + bgRadius * 2 + padding);
        canvas.drawBitmap(bgView, pressBgSrc, pressBgDst, mBitPaint);

        pressBaSrc = new Rect(0, 0, ballRadius * 2, ballRadius * 2);
        // The ball rect is centred at the ring centre plus (x, y), and bigger / 2 widens every
        // side; with bigger 35 each side moves out by 17 pixels.
        left = centerPadding + bgRadius + (int) x - ballRadius + padding - bigger / 2;
        top = centerPadding + bgRadius + (int) y - ballRadius + padding - bigger / 2;
        right = centerPadding + bgRadius + (int) x + ballRadius + bigger / 2 + padding;
        bottom = centerPadding + bgRadius + (int) y + ballRadius + bigger / 2 + padding;
        Log.e("error", "bgRadius:(" + bgRadius + "," + bgRadius + ")   left:" + left + "   top:" + top + "   right:" + right + "   bottom:" + bottom);
        pressBaDst = new Rect(left,
                top,
                right,
                bottom);
        canvas.drawBitmap(ball, pressBaSrc, pressBaDst, mBitPaint);
    }

    private int measureWidth(int measureSpec) {
        int predictWidth = result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specWidth = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.AT_MOST) {
            predictWidth = specWidth;
            result = predictWidth;
        } else if (specMode == MeasureSpec.EXACTLY) {
            predictWidth = specWidth;
            result = predictWidth;
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int predictHeight = result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specHeight = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.AT_MOST) {
            predictHeight = specHeight;
            result = predictHeight;
        } else if (specMode == MeasureSpec.EXACTLY) {
            predictHeight = specHeight;
            result = predictHeight;
        }
        return result;
    }


    private void getxy() {
        // sin for x and minus cos for y put angle 0 at the top of the ring and angle 90 at the
        // right, so the ball moves clockwise on screen, where y grows downward.
        x = bgRadius * Math.sin(Math.PI * angle / 180);
        y = -bgRadius * Math.cos(Math.PI * angle / 180);
        invalidate();
        postInvalidate();
    }

}
