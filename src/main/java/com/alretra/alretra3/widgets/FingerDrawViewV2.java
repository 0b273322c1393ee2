/*
 * Lets the user drag a rectangle over the view, shows it with a translucent fill and corner ticks,
 * and reports it through FingerDrawViewListener. One Rect is shared between touch input and
 * outside updates from setPositon. While drawing is enabled, touches build the rect, and a release
 * near a tag circle reports that tag. While drawing is disabled, a short tap near the frame's
 * top-right corner reports a cancel, unless detectStatus is the tracking value. Tag circles come
 * from setPositons and a centre dot from setCenter. fingerDrawClean empties the rect, sets the
 * enable flag and frees the close icon.
 */
package com.alretra.alretra3.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alretra.common.AirConstant;
import com.alretra.alretra3.R;
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener;
import com.alretra.alretra3.utils.Utils;
import com.alretra.alretra3.utils.detection.TargetPositionV2;

import java.util.ArrayList;
import java.util.List;

public class FingerDrawViewV2 extends View {

    private FingerDrawViewListener listener;
    private Rect rect = new Rect(0, 0, 0, 0);

    private long clickTime = 0;

    public int x0, y0, x1, y1;
    /**
     * Set once a move has reshaped the rect. resetDrawingFrame clears the frame only when this is
     * true.
     */
    private boolean isDraw = false;
    /**
     * True from a down that starts a new rect until the matching up. Meanwhile isShowFrame reports
     * false, setPositon ignores updates and fingerDrawClean keeps the rect.
     */
    private boolean isDrawing = false;
    private boolean drawEnable = false;
    private List<TargetPositionV2> positons = new ArrayList<>();

    private Paint framePaint, paintCircle, centerPaint;
    /**
     * Stay 0 until onDraw first loads the close icon. The cancel hit test in onTouchEvent uses
     * them.
     */
    private int closeWidth = 0, closeHeight = 0;
    private Bitmap closeImg;
    // 标识 画框已清除
    private boolean isCleanFrame = false;
    // 标识 点击取消后 不再更新画框
    private boolean clickCancel = false;

    int centX, centY;

    public FingerDrawViewV2(Context context) {
        super(context);
        centX = 0;
        centY = 0;
        initView();
    }

    public FingerDrawViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        centX = 0;
        centY = 0;
        initView();
    }

    public FingerDrawViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public FingerDrawViewV2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private Paint mPaint = null;
    private int StrokeWidth = 5;

    public Rect getRect() {
        return rect;
    }

    /**
     * False in the middle of a drag, so the close icon is hidden while the user draws.
     */
    public boolean isShowFrame() {
        if (isDrawing) {
            return false;
        } else {
            return isShowPaintFrame();
        }
    }

    /**
     * A rect whose left edge is 0 or less counts as no frame even if it has area. For example,
     * (0,10)-(50,60) is not treated as shown, so a new down may start a fresh rect over it.
     */
    public boolean isShowPaintFrame() {
        return rect != null && rect.left > 0;
    }

    public boolean isCleanFrame() {
        return isCleanFrame;
    }

    public boolean isDrawEnable() {
        return drawEnable;
    }

    public void setDetectStatus(int detectStatus) {
        this.detectStatus = detectStatus;
    }

    private void initView() {
        //初始化画笔
        mPaint = new Paint();
        mPaint.setColor(Color.RED);
        framePaint = new Paint();
        framePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_05e5ff));
        framePaint.setStrokeWidth(3);
        centerPaint = new Paint();
        centerPaint.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
        centerPaint.setStrokeWidth(10);
        paintCircle = new Paint();
        paintCircle.setStrokeWidth(10);
    }

    int lineL = 30;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);  //绘图样式，设置为填充
        mPaint.setStrokeWidth(StrokeWidth);  //设置画笔粗细
        mPaint.setAlpha(100);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_330881f2));

        canvas.drawRect(rect, mPaint);


        // Keeps the corner ticks from reaching past a narrow rect: a 20-px-wide rect gets 20-px
        // ticks, while anything 30 or wider gets 30.
        if ((rect.right - rect.left) < 30) {
            lineL = rect.right - rect.left;
        } else {
            lineL = 30;
        }

        // Each pair of points is one line, two per corner, forming L-shaped brackets. They are
        // skipped when left is 0, which also covers the empty rect.
        if (rect.left != 0) {
            //  四角绘制边框 4点划线
            canvas.drawLines(new float[]{
                    rect.left, rect.top,
                    rect.left + lineL, rect.top,

                    rect.left, rect.top,
                    rect.left, rect.top + lineL,

                    rect.right - lineL, rect.top,
                    rect.right, rect.top,

                    rect.right, rect.top,
                    rect.right, rect.top + lineL,

                    rect.left, rect.bottom - lineL,
                    rect.left, rect.bottom,

                    rect.left, rect.bottom,
                    rect.left + lineL, rect.bottom,

                    rect.right - lineL, rect.bottom,
                    rect.right, rect.bottom,

                    rect.right, rect.bottom - lineL,
                    rect.right, rect.bottom

            }, framePaint);
        }

        // All three circles per tag share paintCircle. Each helper sets its own style and colour
        // first, and drawCircleLine leaves stroke width 4 on the paint for later calls.
        if (positons.size() > 0) {
            for (int i = 0; i < positons.size(); i++) {
                drawCircleBg(canvas, positons.get(i).getPhCenterX(), positons.get(i).getPhCenterY(), 50, paintCircle);
                drawCircleCenter(canvas, positons.get(i).getPhCenterX(), positons.get(i).getPhCenterY(), 5, paintCircle);
                drawCircleLine(canvas, positons.get(i).getPhCenterX(), positons.get(i).getPhCenterY(), 30, paintCircle);
            }
        }

        // The close icon is hidden during tracking and mid-drag. It is loaded lazily here and
        // loaded again after recycleBitmap has dropped it.
        if (detectStatus != AirConstant.DeStatus.TRACKING.getValue()) {
            // 绘制 取消追踪X
            if (isShowFrame()) {
                if (null == closeImg) {
                    closeImg = Utils.readBitMap(getContext(), R.drawable.detect_cancle);
                    closeWidth = closeImg.getWidth();
                    closeHeight = closeImg.getHeight();
                }
                Rect closeS = new Rect(0, 0, closeWidth, closeHeight);
                // Centres the icon on the frame's top-right corner. With a 40x40 icon, right 300
                // and top 100, the target is (280,80)-(320,120).
                Rect closeT = new Rect(rect.right - closeWidth / 2, rect.top - closeHeight / 2,
                        rect.right + closeWidth / 2, rect.top + closeHeight / 2);
                canvas.drawBitmap(closeImg, closeS, closeT, null);
            }
        }

        // The dot is drawn 5 px up and left of the given centre, with radius 10.
        canvas.drawCircle(centX - 5, centY - 5, 10, centerPaint);
    }

    /**
     * Wipes the whole canvas to transparent, then leaves the paint in SRC mode rather than its
     * earlier mode.
     */
    private void clearCanvas(Canvas canvas, Paint paint) {
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    public void drawCircleBg(Canvas canvas, int cx, int cy, int radius, Paint paint) {
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_330881f2));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    public void drawCircleCenter(Canvas canvas, int cx, int cy, int radius, Paint paint) {
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_05e5ff));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    public void drawCircleLine(Canvas canvas, int cx, int cy, int radius, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_05e5ff));
        paint.setStrokeWidth(4);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    /**
     * Anchor of the current drag, taken from the down that started the rect; moves measure from
     * it.
     */
    private int touchX, touchY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickTime = System.currentTimeMillis();
                if (drawEnable) {
                    // A new rect starts only when no frame is shown. Otherwise moves keep using
                    // the earlier anchor.
                    if (!isShowPaintFrame()) {
                        isDrawing = true;
                        rect.right += StrokeWidth;
                        rect.bottom += StrokeWidth;
                        rect.left = x;
                        rect.top = y;
                        rect.right = rect.left;
                        rect.bottom = rect.top;
                        touchX = x;
                        touchY = y;
                        isDraw = false;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 画框
                if (drawEnable) {
                    // Orders the anchor and the finger so that left <= right and top <= bottom.
                    // For example, anchor (100,100) with finger (40,160) gives left 40, top 100,
                    // right 100, bottom 160.
                    rect.left = touchX;
                    rect.top = touchY;
                    rect.right = x;
                    rect.bottom = y;
                    if (x < touchX && y < touchY) {
                        rect.left = x;
                        rect.top = y;
                        rect.right = touchX;
                        rect.bottom = touchY;
                    } else if (x > touchX && y < touchY) {
                        rect.left = touchX;
                        rect.top = y;
                        rect.right = x;
                        rect.bottom = touchY;
                    } else if (x < touchX && y > touchY) {
                        rect.left = x;
                        rect.top = touchY;
                        rect.right = touchX;
                        rect.bottom = y;
                    }
                    Rect rect1 = new Rect(rect.left, rect.top, rect.right + StrokeWidth, rect.bottom + StrokeWidth);
                    isDraw = true;
                    rect1.union(x, y);
                    invalidate();
                    // The listener must be set before drawing is enabled, because every move calls
                    // it.
                    listener.fingerDrawing();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawEnable) {
                    isDrawing = false;
                    // 框图大于 30 回调画框结果
                    if (rect.right - rect.left > 30 && rect.bottom - rect.top > 30) {
                        listener.fingerDrawOver(rect.left, rect.top, rect.right, rect.bottom);
                        clickCancel = false;
                        isCleanFrame = false;
                    } else { // 小于30 框复位
                        if (rect.isEmpty()) {
                            rect.setEmpty();
                            invalidate();
                        }
                        // Clears the frame only if a move happened. A tap without a move leaves
                        // the zero-size rect from the down.
                        resetDrawingFrame();
                    }
                    // 是否点击标签
                    TargetPositionV2 tag = chooseTag(x, y);
                    if (null != tag) {
                        clickCancel = false;
                        listener.fingerClickPosition(tag);
                    }
                } else {
                    // 是否点击取消图标
                    long time_ = System.currentTimeMillis() - clickTime;
                    if (time_ > 30 && time_ < 1100) {
                        // The hit area is twice the icon size, centred on the corner. With a 40-px
                        // icon and right at 300, x must be 261 to 339.
                        if (x > (rect.right - closeWidth) && x < (rect.right + closeWidth)) {
                            if (y > (rect.top - closeHeight) && y < (rect.top + closeHeight)) {
                                if (detectStatus != AirConstant.DeStatus.TRACKING.getValue()) {
                                    // A null icon means it has not been drawn since the last
                                    // clean, so the tap is ignored.
                                    if (null != closeImg) {
                                        clickCancel = true;
                                        listener.fingerCancel();
                                    }
                                }
                            }
                        }
                    }

                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Swaps in a fresh empty Rect, marks the frame cleaned, redraws and tells the listener.
     */
    public void resetDrawingFrame() {
        if (isDraw) {
            rect = new Rect(0, 0, 0, 0);
            isCleanFrame = true;
            invalidate();
            listener.fingerDrawing();
        }
    }

    /**
     * Runs fingerDrawClean on the main looper 200 ms later, so it can be called from a thread that
     * is not the UI thread.
     */
    public void fingerDrawEnableAndClean(int delay, final boolean enable) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fingerDrawClean(enable);
            }
        }, 200);
    }

    /**
     * Keeps the rect if a drag is in progress, but still marks the frame cleaned, applies the
     * enable flag and frees the icon.
     */
    public void fingerDrawClean(boolean enableDraw) {
        if (!isDrawing) {
            rect = new Rect(0, 0, 0, 0);
        }
        isCleanFrame = true;
        fingerDrawEnable(enableDraw);
        recycleBitmap();
        invalidate();
    }

    public void fingerDrawEnable(boolean enable) {
        drawEnable = enable;
    }

    private int detectStatus = 0;

    public void setFingerDrawListener(FingerDrawViewListener listener) {
        this.listener = listener;
    }

    /**
     * Updates are ignored during a finger drag and after a cancel tap. A box with zero width or
     * height clears the frame and re-enables drawing, unless the status is tracking.
     */
    public void setPositon(int left, int top, int right, int bottom) {
        if (!isDrawing) {
            if (!clickCancel) {
                if ((right - left != 0) && (bottom - top != 0)) {
                    rect.left = left;
                    rect.top = top;
                    rect.right = right;
                    rect.bottom = bottom;
                    Rect rect1 = new Rect(left, top, right + StrokeWidth, bottom + StrokeWidth);
                    rect1.union(right, bottom);
                    invalidate();
                } else {
                    if (detectStatus != AirConstant.DeStatus.TRACKING.getValue()) {
                        fingerDrawEnableAndClean(0, true);
                    }
                }
            }
        }
    }

    /**
     * Keeps the caller's list as given; chooseTag scans a copy, and onDraw reads it directly.
     */
    public void setPositons(List<TargetPositionV2> singlePositon) {
        positons = singlePositon;
        invalidate();
    }

    /**
     * Returns the first tag whose box centre lies within 60 px on both axes, bounds excluded. For
     * example, PhX1 100 and PhW 40 give centre 120, which accepts x from 61 to 179.
     */
    private TargetPositionV2 chooseTag(int x, int y) {
        List<TargetPositionV2> copyList = new ArrayList<>();
        copyList.addAll(positons);
        for (int i = 0; i < copyList.size(); i++) {
            int centerX = copyList.get(i).getPhX1() + copyList.get(i).getPhW() / 2;
            int centerY = copyList.get(i).getPhY1() + copyList.get(i).getPhH() / 2;
            int space = 60;

            if (x > (centerX - space) && x < (centerX + space)) {
                if (y > (centerY - space) && y < (centerY + space)) {
                    return copyList.get(i);
                }
            }
        }
        return null;
    }

    /**
     * After this, the next onDraw that shows the frame reads the icon again. The close hit test
     * ignores taps until then.
     */
    private void recycleBitmap() {
        if (closeImg != null && !closeImg.isRecycled()) {
            closeImg.recycle();
        }
        closeImg = null;
        System.gc();
    }

    /**
     * Does not invalidate; the dot moves on the next redraw.
     */
    public void setCenter(int centX, int centY) {
        this.centX = centX;
        this.centY = centY;
    }

}
