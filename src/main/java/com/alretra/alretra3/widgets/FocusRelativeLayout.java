/*
 * Draws a green dashed rectangle outline, 3 px wide with 20-px dashes and 20-px gaps, between two
 * corner points. Only the five-argument constructor sets those points; the other constructors
 * leave all four at 0, so the outline collapses to a single point at the origin.
 */
package com.alretra.alretra3.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

public class FocusRelativeLayout extends View {
    public FocusRelativeLayout(Context context) {
        this(context, null);
    }

    public FocusRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Corner coordinates in view pixels. Either corner may come first, because the path visits all
     * four corners whatever their order.
     */
    int sX = 0, sY = 0, eX=0, eY=0;
    public FocusRelativeLayout(Context context,int startX, int startY,int endX, int endY) {
        this(context, null);
        this.sX = startX;
        this.sY = startY;
        this.eX = endX;
        this.eY = endY;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);// 设置空心
        p.setColor(Color.GREEN);// 设置绿色
        p.setStrokeWidth(3);
        Path path = new Path();
        // The path goes around the corners in turn and closes back at the start, so the dash
        // pattern runs continuously along all four sides.
        path.moveTo(sX, sY);// 此点为多边形的起点
        path.lineTo(eX, sY);
        path.lineTo(eX, eY);
        path.lineTo(sX, eY);
        path.lineTo(sX, sY);
        PathEffect effect = new DashPathEffect(new float[]{20,20},0);
        p.setPathEffect(effect);
        canvas.drawPath(path, p); // 　绘制虚线矩形
    }
}
