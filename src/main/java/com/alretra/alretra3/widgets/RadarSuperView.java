/*
 * Wraps an inflated radar layout in a FrameLayout, clips that layout to a circle through
 * OvalViewOutlineProvider and gives callers two of its views. Children are drawn into an offscreen
 * layer that covers the whole canvas.
 */
package com.alretra.alretra3.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alretra.alretra3.databinding.RadarSuperLayoutBinding;

/**
 * 雷达扫描radar, 在原Radar基础上再加一层，并将其裁剪成圆形
 */
public class RadarSuperView extends FrameLayout {
    private Paint imagePaint;
    private RadarSuperLayoutBinding vBind = null;

    /**
     * This constructor does not inflate, so both getters return null for views made this way.
     */
    public RadarSuperView(Context context) {
        super(context);
    }

    public RadarSuperView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarSuperView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflated without a parent and then added, so the root gets the default FrameLayout
        // layout params.
        vBind = RadarSuperLayoutBinding.inflate(LayoutInflater.from(context));
        vBind.getRoot().setOutlineProvider(new OvalViewOutlineProvider());

        addView(vBind.getRoot());
        imagePaint = new Paint();
        imagePaint.setXfermode(null);
    }

    public FrameLayout getPlaneHeadFrame(){
        if(vBind == null){
            return null;
        }
        return vBind.planeHeadFrame;
    }

    public LinearLayout getPlaneHead(){
        if(vBind == null){
            return null;
        }
        return vBind.planeHead;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn into a layer the size of the canvas and composited on restore;
        // the paint has no transfer mode, so the default mode is used.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), imagePaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
