/*
 * Lets the user drag out a rectangular target on screen and shows the current target with corner
 * brackets, a close icon, a blinking GO label and an optional centre marker. While drawing is
 * enabled, a drag from a down point sizes the rectangle. On release the rectangle is reported to
 * the listener if both sides exceed 30 pixels, and cleared otherwise. While drawing is disabled,
 * short taps near the top-right corner cancel the target, and taps near its centre send GO when
 * detectStatus is SHOW_GO. Outside code moves the rectangle through setPositon and clears it
 * through fingerDrawClean. The same Rect object is shared by drawing, hit-testing and getRect.
 */
package com.alretra.alretra3.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alretra.common.AirConstant;
import com.alretra.alretra3.R;
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener;
import com.alretra.alretra3.utils.Utils;

/**
 * 创意飞行绘制四方形框
 */
public class CreativityDrawView extends View {

    /**
     * Fill paint for the rectangle's translucent body; onDraw sets its alpha to 100, replacing the
     * colour's own alpha.
     */
    private Paint mPaint = null;
    private int StrokeWidth = 5;
    /**
     * All zeros means no target. isShowPaintFrame treats any left edge above 0 as a shown frame.
     */
    private Rect rect = new Rect(0, 0, 0, 0);
    private long clickTime = 0;
    /**
     * Set once a drag has moved the rectangle since the last touch-down; resetDrawingFrame only
     * clears when it is set.
     */
    private boolean isDraw = false;
    /**
     * True between a drawing touch-down and its release. It blocks setPositon and stops
     * fingerDrawClean from discarding the rectangle.
     */
    private boolean isDrawing = false;
    private CreativityDrawViewListener listener;
    private boolean drawEnable = false;
    private int lineL = 30;
    private Paint paintFrame;
    private Paint paintText;
    /**
     * When true, onDraw draws nothing; touches are still handled.
     */
    public boolean cancelFrame = false;
    private Bitmap closeImg;
    private Bitmap pointImg;
    private int closeWidth = 0, closeHeight = 0, pointWidth = 0, pointHeight = 0;
    /**
     * Alpha of the GO label, stepped by 15 so it lands exactly on 0 and 255.
     */
    private int textAlpha = 255;
    private float textDistance = 0;
    /**
     * Frame counters for the GO blink: frames spent fully shown and frames spent hidden.
     */
    private int textAnimShowTime = 0, textAnimDisTime = 0;
    private boolean textShowing;
    /**
     * Anchor of the current drag, fixed at touch-down.
     */
    private int touchX, touchY;
    /**
     * Set by a tap on the close icon. setPositon ignores updates until a later drawn rectangle is
     * accepted on release.
     */
    private boolean clickCancel = false;
    public boolean pointShow;
    private boolean isCleanFrame = false;
    private int detectStatus = 0;

    public CreativityDrawView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public CreativityDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CreativityDrawView(Context context) {
        super(context);
        initView();
    }

    /**
     * Returns the live rectangle, not a copy. Clearing replaces it with a new object, so a held
     * reference can become stale.
     */
    public Rect getRect() {
        return rect;
    }

    /**
     * Reports no frame while the user is still dragging one out.
     */
    public boolean isShowFrame() {
        if (isDrawing) {
            return false;
        } else {
            return isShowPaintFrame();
        }
    }

    public boolean isShowPaintFrame() {
        return rect != null && rect.left > 0;
    }

    public boolean isCleanFrame() {
        return isCleanFrame;
    }

    public boolean isDrawEnable() {
        return drawEnable;
    }

    public void setDetectStatus(int s) {
        detectStatus = s;
    }

    public void setCancelFrame(boolean cancel) {
        cancelFrame = cancel;
    }

    public boolean isCancelFrame() {
        return cancelFrame;
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_330881f2));
        paintFrame = new Paint();
        paintFrame.setColor(ContextCompat.getColor(getContext(), R.color.color_05e5ff));
        paintFrame.setAntiAlias(true);
        paintFrame.setStrokeCap(Paint.Cap.ROUND);
        paintFrame.setStrokeWidth(5f);
        paintText = new Paint();
        paintText.setColor(ContextCompat.getColor(getContext(), R.color.white));
        paintText.setStrokeWidth(70);
        paintText.setTextSize(64f);
        paintFrame.setAntiAlias(true);
        paintText.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paintText.getFontMetrics();
        // Offset from the text's vertical centre to its baseline, so drawing at centerY plus this
        // value centres GO on the rectangle.
        textDistance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cancelFrame) {
            return;
        }
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(StrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(3);
        mPaint.setAlpha(100);
        canvas.drawRect(rect, mPaint);
        // Arms are 30 pixels, or the full width if the rectangle is narrower, so horizontal arms
        // never reach past the opposite edge.
        if (rect.right - rect.left < 30) {
            lineL = rect.right - rect.left;
        } else {
            lineL = 30;
        }
        if (rect.left != 0) {
            // 32 values give eight segments, two per corner, forming an L along the edges at each
            // corner.
            canvas.drawLines(new float[]{
                    rect.left, rect.top, rect.left + lineL, rect.top,
                    rect.left, rect.top, rect.left, rect.top + lineL,
                    rect.right - lineL, rect.top, rect.right, rect.top, rect.right, rect.top + lineL, rect.right, rect.top,
                    rect.left, rect.bottom - lineL, rect.left, rect.bottom, rect.left + lineL, rect.bottom, rect.left, rect.bottom,
                    rect.right - lineL, rect.bottom, rect.right, rect.bottom, rect.right, rect.bottom - lineL, rect.right, rect.bottom
            }, paintFrame);
        }
        if (detectStatus == AirConstant.DeStatus.SHOW_GO.getValue()) {
            // textAnimation calls invalidate, so while SHOW_GO holds, the view redraws every frame
            // and the label keeps blinking.
            textAnimation();
            canvas.drawText("GO", rect.centerX(), rect.centerY() + textDistance, paintText);
        }
        if (detectStatus != AirConstant.DeStatus.TRACKING.getValue()) {
            if(isShowPaintFrame()) {
                // Loaded lazily and nulled by recycleBitmap, so it is decoded again after each
                // clean; it is drawn centred on the top-right corner.
                if (closeImg == null) {
                    closeImg = Utils.readBitMap(getContext(), R.drawable.detect_cancle);
                    closeWidth = closeImg.getWidth();
                    closeHeight = closeImg.getHeight();
                }
                Rect rectClose = new Rect(0, 0, closeWidth, closeHeight);
                Rect rectCloseX = new Rect(rect.right - closeWidth / 2, rect.top - closeHeight / 2, rect.right + closeWidth / 2, rect.top + closeHeight / 2);
                canvas.drawBitmap(closeImg, rectClose, rectCloseX, null);
            }
        }

        if (pointShow) {
            if (pointImg == null) {
                // Scaled to 50 by 50 and centred on the rectangle.
                pointImg = Utils.getNewBitmap(Utils.readBitMap(getContext(), R.drawable.icon_point_of_interest), 50, 50);
                pointWidth = pointImg.getWidth();
                pointHeight = pointImg.getHeight();
            }

            Rect rectPoint = new Rect(0, 0, pointWidth, pointHeight);
            Rect rectPointX = new Rect(rect.centerX() - pointWidth / 2, rect.centerY() - pointHeight / 2, rect.centerX() + pointWidth / 2, rect.centerY() + pointHeight / 2);
            canvas.drawBitmap(pointImg, rectPoint, rectPointX, null);
        }

    }

    /**
     * Frame-counted blink. The label stays at full alpha for 50 frames, then drops 15 per frame,
     * reaching 0 from 255 after 17 frames. textShowing then turns false, and the other branch
     * waits 30 frames before stepping back up to 255 in 17 frames.
     */
    private void textAnimation() {
        if (textAlpha < 255 && !textShowing) {
            textAnimShowTime = 0;
            textAnimDisTime++;
            if (textAnimDisTime > 30) {
                textAlpha += 15;
            }
        } else {
            textAnimDisTime = 0;
            textAnimShowTime++;
            if (textAnimShowTime > 50) {
                textAlpha -= 15;
            }
            textShowing = textAlpha > 10;
        }
        paintText.setAlpha(textAlpha);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int aX = (int) event.getX();
        int aY = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickTime = System.currentTimeMillis();
                if (drawEnable) {    // 如果能滑动就不适合上一次成功之后，手势没有抬起还能在滑动一次
                    // A new drag starts only when no frame is shown. Over an existing frame the
                    // down is ignored, and the release re-reports that rectangle if it is large
                    // enough.
                    if (!isShowPaintFrame()) {
                        isDrawing = true;
                        rect.right += StrokeWidth;
                        rect.bottom += StrokeWidth;
                        rect.left = aX;
                        rect.top = aY;
                        // The rectangle collapses to the down point until the first move.
                        rect.right = rect.left;
                        rect.bottom = rect.top;
                        touchX = aX;
                        touchY = aY;
                        isDraw = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawEnable) {
                    isDrawing = false;
                    // Example: a drag from (100,100) to (140,120) is 40 wide but only 20 tall, so
                    // it is not reported and is cleared.
                    if (rect.right - rect.left > 30 && rect.bottom - rect.top > 30) {
                        clickCancel = false;
                        isCleanFrame = false;
                        listener.creativityDrawOver(rect.left, rect.top, rect.right, rect.bottom);
                    } else {
                        if (rect.isEmpty()) {
                            rect.setEmpty();
                            invalidate();
                        }
                        resetDrawingFrame();
                    }
                } else {

                    // Without drawing, a release counts as a tap only if it came 30 to 1100 ms
                    // after the down.
                    long sTime = System.currentTimeMillis();
                    long cTime = sTime - clickTime;
                    if (cTime > 30 && cTime < 1100) {    // 判断是否是点击
                        // The close hit area extends a full icon width and height on each side of
                        // the corner, twice the drawn icon. It also needs the icon to have been
                        // drawn at least once.
                        if (aX > (rect.right - closeWidth) && aX < (rect.right + closeWidth)
                                && aY > (rect.top - closeHeight) && aY < (rect.top + closeHeight)
                                && detectStatus != AirConstant.DeStatus.TRACKING.getValue() && closeImg != null) {
                            clickCancel = true;
                            listener.creativityCancel();
                        } else if (aX > (rect.centerX() - 120) && aX < (rect.centerX() + 120)
                                && aY > (rect.centerY() - 120) && aY < (rect.centerY() + 120)) {
                            // The centre hit area is 240 pixels square, and it only acts while GO
                            // is shown.
                            if (detectStatus == AirConstant.DeStatus.SHOW_GO.getValue()) {
                                listener.creativityGO();
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawEnable) {
                    // Builds the rectangle from the anchor and the finger so that left <= right
                    // and top <= bottom in every quadrant. Anchor (200,200) with the finger at
                    // (150,300) gives 150,200 to 200,300.
                    rect.left = touchX;
                    rect.top = touchY;
                    rect.right = aX;
                    rect.bottom = aY;
                    if (aX < touchX && aY < touchY) {
                        rect.left = aX;
                        rect.top = aY;
                        rect.right = touchX;
                        rect.bottom = touchY;
                    } else if (aX > touchX && aY < touchY) {
                        rect.left = touchX;
                        rect.top = aY;
                        rect.right = aX;
                        rect.bottom = touchY;
                    } else if (aX < touchX && aY > touchY) {
                        rect.left = aX;
                        rect.top = touchY;
                        rect.right = touchX;
                        rect.bottom = aY;
                    }

                    Rect invalidateRect = new Rect(rect.left, rect.top,
                            rect.right + StrokeWidth, rect.bottom + StrokeWidth);
                    isDraw = true;
                    invalidateRect.union(aX, aY);

                    invalidate();
                }
                break;
        }
        return true;
    }

    /**
     * 重置绘制
     */
    public void resetDrawingFrame() {
        // Clears only when a drag happened since touch-down, then tells the listener drawing
        // restarted.
        if (isDraw) {
            rect = new Rect(0, 0, 0, 0);

            isCleanFrame = true;
            invalidate();

            listener.creativityDrawing();
        }
    }

    public void fingerDrawEnableAndClean(int show, final boolean enable) {
        Handler postHandler = new Handler(Looper.getMainLooper());
        // Each call posts the clean 100 ms later on the main thread.
        postHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fingerDrawClean(enable);
            }
        }, 100);
    }

    public void fingerDrawClean(boolean enable) {
        // A rectangle still being dragged survives the clean. Flags, the point marker and cached
        // bitmaps are reset either way.
        if (!isDrawing) {
            rect = new Rect(0, 0, 0, 0);
        }
        isCleanFrame = true;
        pointShow = false;
        cancelFrame = false;
        fingerDrawEnable(enable);
        recycleBitmap();
        this.invalidate();
    }

    public void fingerDrawEnable(boolean enable) {
        drawEnable = enable;
    }

    public void refreshMapView() {
        invalidate();
    }

    public void setCreativityDrawListener(CreativityDrawViewListener listener) {
        this.listener = listener;
    }

    public void setPositon(int left, int top, int right, int bottom) {

        // Outside updates are dropped while the user draws, or after a close tap.
        if (!isDrawing && !clickCancel) {
            // A zero width or height means no target. Unless tracking, the view is cleared and
            // drawing re-enabled after 100 ms.
            if (right - left == 0 || bottom - top == 0) {
                if (detectStatus != AirConstant.DeStatus.TRACKING.getValue()) {
                    fingerDrawEnableAndClean(0, true);
                }
            } else {
                Rect invalidateRect = new Rect(left, top, right + StrokeWidth, bottom + StrokeWidth);
                // With the point marker on, the rectangle becomes a 120-pixel square around the
                // centre of the given box widened by StrokeWidth. Left 100 and right 300 give a
                // centre of (100 + 305) / 2 = 202 and sides at 142 and 262.
                if (pointShow) {
                    rect.left = invalidateRect.centerX() - 60;
                    rect.top = invalidateRect.centerY() - 60;
                    rect.right = invalidateRect.centerX() + 60;
                    rect.bottom = invalidateRect.centerY() + 60;
                } else {
                    rect.left = left;
                    rect.top = top;
                    rect.right = right;
                    rect.bottom = bottom;
                }
                invalidateRect.union(right, bottom);
                invalidate();
            }
        }
    }

    /**
     * 回收资源
     */
    private void recycleBitmap() {
        // Bitmaps are nulled so onDraw decodes them again when next needed; System.gc only
        // requests a collection.
        if (closeImg != null && !closeImg.isRecycled()) {
            closeImg.recycle();
        }
        if (pointImg != null && !pointImg.isRecycled()) {
            pointImg.recycle();
        }
        closeImg = null;
        pointImg = null;
        System.gc();
    }

    public void setPointShow(boolean b) {
        pointShow = b;
        // Redraws at once so the marker appears or disappears immediately.
        invalidate();
    }

    public boolean isPointShow() {
        return pointShow;
    }
}
