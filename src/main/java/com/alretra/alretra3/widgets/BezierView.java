/*
 * Draggable control that draws two quadratic Bezier curves meeting at the view centre, one from
 * the bottom-left corner to the centre and one from the centre to the top-right corner, inside a
 * dashed frame with centre axes. Vertical drags move the two control points in opposite directions
 * by 3 pixels per move event and add up the offset in totalMove. dealData maps totalMove to a
 * value between 0.1 and 0.9 for the RemoteFeelListener. setValue works the other way, placing the
 * control points from a percentage without notifying the listener. The points are placed from the
 * size given to onSizeChanged, so drawing and setValue depend on layout having run.
 */
package com.alretra.alretra3.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alretra.alretra3.R;

public class BezierView extends View {
    private Paint mPaint = new Paint();
    private PointF start, end, control;
    private PointF start2, end2, control2;
    //辅助线，坐标轴，方框
    private Paint mPaint2, mPaint3, mPaint4;
    private float lastTouchY = 0;
    /**
     * Y of the previous event, compared with the current one to pick the drag direction.
     */
    private float lastFingerTouchY = 0;//位置
    /**
     * Net control-point offset in pixels. Drags keep it between -102 and 102, because the bound is
     * checked before each 3-pixel step.
     */
    private int totalMove = 0;
    private RemoteFeelListener mListener;
    private int wWidth;
    private int wHeight;

    public void setFeelListener(RemoteFeelListener listener) {
        this.mListener = listener;
    }

    public BezierView(Context context,AttributeSet attributeSet) {
        super(context,attributeSet);

        mPaint.setColor(ContextCompat.getColor(context,R.color.main_color));
        mPaint.setStrokeWidth(4f);
        mPaint.setStyle(Paint.Style.STROKE);

        float[] vS = {10.0f,10.0f};
        DashPathEffect dashPathEffect = new DashPathEffect(vS,0);

        mPaint2 = new Paint();
        mPaint2.setColor(Color.WHITE);
        mPaint2.setStrokeWidth(5f);
        mPaint2.setStyle(Paint.Style.STROKE);
        mPaint2.setPathEffect(dashPathEffect);

        mPaint3 = new Paint();
        mPaint3.setColor(Color.WHITE);
        mPaint3.setStrokeWidth(4f);
        mPaint3.setStyle(Paint.Style.STROKE);
        mPaint3.setTextSize(3f);


        mPaint4 = new Paint();
        mPaint4.setColor(ContextCompat.getColor(context,R.color.color_05e5ff));
        mPaint4.setStrokeWidth(2f);
        mPaint4.setStyle(Paint.Style.STROKE);
        mPaint4.setTextSize(16f);

        // All points start at (0,0) until onSizeChanged places them.
        start = new PointF(0,0);
        end = new PointF(0,0);
        control = new PointF(0,0);

        start2 = new PointF(0,0);
        end2 = new PointF(0,0);
        control2 = new PointF(0,0);
    }

    @Override
    protected void onSizeChanged(int w,int h,int oldw,int oldh) {
        super.onSizeChanged(w,h,oldw,oldh);
        wWidth = w;
        wHeight = h;

        //下面是控制贝塞尔实例的坐标数据
        start.x = 0;
        // Default shape: in a 400x400 view the first curve runs from (0,400) to (200,200) with
        // control (100,300), and the second from (200,200) to (400,0) with control (300,100). A
        // resize restores this shape while totalMove keeps its value.
        start.y = wHeight;

        end.x = wWidth / 2;
        end.y = wHeight / 2;

        control.x = (int)(wWidth / 4.0);
        control.y = (int)(wHeight * 3.0 / 4.0);


        start2.x = wWidth / 2;
        start2.y = wHeight / 2;

        end2.x = wWidth;
        end2.y = 0;

        control2.x = (int)(wWidth * 3.0 / 4.0);
        control2.y = (int)(wHeight / 4.0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:{
                //位置
                lastFingerTouchY = event.getY();
                lastTouchY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE:
            {
                // A move of more than 0.05 px down adds 3 to control.y and subtracts 3 from
                // control2.y. The step is fixed, so the curve follows the number of move events,
                // not the distance dragged.
                if ((event.getY() - lastFingerTouchY) >  0.05 && totalMove < 100) {
                    this.control.y += 3;
                    this.control2.y -= 3;
                    totalMove += 3;
                } else if ((event.getY() - lastFingerTouchY) < -0.05 && totalMove > -100) {
                    this.control.y -= 3;
                    this.control2.y += 3;
                    totalMove -= 3;
                }
                // Updated on every move event, so direction is judged between consecutive events,
                // not from the touch-down point.
                lastFingerTouchY = event.getY();
                // Notifies the listener on every move event, even when the limit kept the points
                // still.
                dealData();
                break;
            }

        }
        invalidate();
        // Consumes every event so the view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Path path = new Path();
        path.moveTo(start.x,start.y);
        path.quadTo(control.x,control.y,end.x,end.y);
        canvas.drawPath(path,mPaint);

        Path path2 = new Path();
        path2.moveTo(start2.x,start2.y);
        path2.quadTo(control2.x,control2.y,end2.x,end2.y);
        canvas.drawPath(path2,mPaint);

        //辅助线
        drawCoord(canvas,mPaint2);
        drawCenter(canvas,mPaint3);

        //坐标轴
        canvas.drawText("X",wWidth - 25 ,wHeight / 2 + 20,mPaint4);
        canvas.drawText("Y",(wWidth / 2) + 25 , 20f,mPaint4);

    }

    //辅助线矩形
    private void drawCoord(Canvas c,Paint p) {
        c.drawLine(0,0,wWidth,0,p);
        c.drawLine(0,0,0,wHeight,p);
        c.drawLine(wWidth ,0, wWidth ,wHeight,p);
        c.drawLine(0, wHeight,wWidth, wHeight,p);
    }

    private void drawCenter(Canvas c,Paint p) {
        c.drawLine(0, wHeight / 2,wWidth, wHeight / 2,p);
        c.drawLine(wWidth / 2,0,wWidth / 2, wHeight,p);
    }

    private void dealData() {
        // totalMove 0 gives 0.5 and each pixel adds 0.004, e.g. 50 gives 0.7. The extremes of ±102
        // give 0.092 and 0.908, which the clamps pull to 0.1 and 0.9.
        double value = 0.5 + totalMove * 0.004;
        if (value < 0.1) {
            value = 0.1;
        }
        if(value > 0.9) {
            value = 0.9;
        }
        // mListener must be set through setFeelListener before the first drag, because it is
        // called without a null check.
        mListener.feelValue(value);
    }

    public void setValue(int value) {
        // Reverses dealData for a percentage: 75 gives (0.75 - 0.5) / 0.004 = 62.5, truncated to
        // 62. Values near 0 or 100 give offsets of about ±125, past the ±102 a drag reaches.
        totalMove = (int)(((value / 100.0) - 0.5) / 0.004);
        // Control points go back to their defaults before the offset is added, so the result does
        // not depend on earlier drags. If this runs before layout, width and height are 0, and
        // onSizeChanged later resets the points without the offset.
        control.x = (int)(wWidth / 4.0);
        control.y = (int)(wHeight * 3.0 / 4.0);
        control2.x = (int)(wWidth * 3.0 / 4.0);
        control2.y = (int)(wHeight / 4.0);
        control.y += totalMove;
        control2.y -= totalMove;
        invalidate();
    }


    public interface RemoteFeelListener {
        void feelValue(double value);
    }
}
