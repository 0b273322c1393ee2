/*
 * Draws a press-and-hold gimbal control and turns finger gestures into calls on a
 * CloundMoveListener. A touch-down records the anchor point, reports a zero move and schedules a
 * one-second long-press check. If the finger is still pressing then, the view enters long-click
 * mode: it draws a backdrop, ring and knob around the anchor, and further vertical drags are sent
 * as OnMoved offsets. Without a long press, a large vertical swipe fires fullScreenGesture and a
 * plain release asks for focusShow at the release point. Every release ends with a zero move and a
 * double-tap check.
 */
package com.alretra.alretra3.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alretra.alretra3.R;
import com.alretra.alretra3.alretraDrone.listioner.CloundMoveListener;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;

/**
 * 云台自定义View类
 */
public class CloundControlView extends View {

    /**
     * Maximum gap in milliseconds between two releases, checked by clickDoubleCheck, for them to
     * count as a double tap; TAP_SLOP_THRESHOLD is the matching per-axis distance limit in pixels.
     */
    private static final int TAP_TIME_THRESHOLD = 200;
    private static final int TAP_SLOP_THRESHOLD = 20;
    /**
     * Read only during long-click drags: when set, the drag origin is not advanced after a report.
     */
    private AlretraDrone drone;
    private Bitmap pressBtBg;
    private Bitmap pressBg;
    private Bitmap pressBt;
    private Bitmap pressBgUp, pressBgDown;
    /**
     * Chosen from the sign of the current Y minus the anchor Y: 1 when the finger is below the
     * anchor (larger Y), 2 when above. It selects pressBgUp or pressBgDown in onDraw.
     */
    private int moveStatus = 0;      // 1 UP; 2 Down; 0 normal
    /**
     * True from touch-down until the full-screen gesture fires, so the gesture fires at most once
     * per press; fullScreenFlag2 then stays true until release so that the release skips
     * focusShow.
     */
    private boolean fullScreenFlag = false;
    private boolean fullScreenFlag2 = false;
    private float yMove = 0;
    private float yDown = 0;
    private int fullSceenMove = 200;
    private float xtemp = 0f, ytemp = 0f;
    private boolean isLongClicking = false;
    private CloundMoveListener moveListener;
    int pressBgWidth = 0, pressBgHeight = 0, pressBtBgWidth = 0, pressBtBgHeight = 0,
            pressBtWidth = 0, pressBtHeight = 0;
    private int cX;
    private int cY;
    /**
     * Knob position; it follows the finger, but X only updates while the finger is within 200
     * pixels of the anchor.
     */
    private float touchX;
    private float touchY;
    private float mLastX = 0.0f;
    private float mLastY = 0.0f;
    private long mLastTouchTime = 0;

    private OnDoubleClickListener doubleClickListener;
    /**
     * Static, so it is shared by every instance: true between a touch-down and its release or
     * cancel.
     */
    public static boolean isScreenToach;

    /**
     * Cleared by a release or by the first real drag, so the pending long-press runnable does
     * nothing if the finger moved or lifted first.
     */
    private boolean isPressing = false;
    private Handler longPressHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper one second after touch-down. It first drops any other pending
     * callbacks, then enters long-click mode and notifies OnDown only if the press is still
     * unbroken.
     */
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            longPressHandler.removeCallbacksAndMessages(null);
            if (isPressing) {
                isLongClicking = true;
                invalidate();
                postInvalidate();
                moveListener.OnDown();
            }
        }
    };

    public CloundControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControlView();
    }

    public CloundControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControlView();
    }

    public CloundControlView(Context context) {
        super(context);
        initControlView();
    }

    /**
     * Decodes all five bitmaps once and caches the sizes onDraw uses to place them.
     */
    private void initControlView() {
        setFocusable(true);
        pressBg = readBitMap(AlretraApplication.getApplication(), R.drawable.icon_clound_bg_normal);
        pressBgWidth = pressBg.getWidth();
        pressBgHeight = pressBg.getHeight();

        pressBgUp = readBitMap(AlretraApplication.getApplication(), R.drawable.icon_clound_bg_up);
        pressBgDown = readBitMap(AlretraApplication.getApplication(), R.drawable.icon_clound_bg_down);

        pressBtBg = readBitMap(AlretraApplication.getApplication(), R.drawable.icon_clound_button_bg);
        pressBtBgWidth = pressBtBg.getWidth();
        pressBtBgHeight = pressBtBg.getHeight();

        pressBt = readBitMap(AlretraApplication.getApplication(), R.drawable.icon_clound_button);
        pressBtWidth = pressBt.getWidth();
        pressBtHeight = pressBt.getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measure(widthMeasureSpec);
        int height = measure(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Returns 200 pixels when the parent sets no limit; for EXACTLY and AT_MOST it takes the full
     * offered size.
     */
    private int measure(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.UNSPECIFIED) {
            return 200;
        } else {
            return specSize;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Nothing is drawn until a long press is recognised, so the control stays invisible during
        // ordinary taps and swipes.
        if (isLongClicking) {
            Rect source, target;
            source = new Rect();
            target = new Rect();
            source.left = 0;
            source.top = 0;
            source.right = pressBgWidth;
            source.bottom = pressBgHeight;

            // The target spans twice the bitmap on each axis. A 100 by 80 background at anchor
            // (300, 400) fills 200..400 by 320..480, so it is drawn at double size, while the ring
            // below keeps its natural size.
            target.left = cX - pressBgWidth;
            target.top = cY - pressBgHeight;
            target.right = cX + pressBgWidth;
            target.bottom = cY + pressBgHeight;
            if (moveStatus == 1) {
                canvas.drawBitmap(pressBgUp, source, target, null);
            } else if (moveStatus == 2) {
                canvas.drawBitmap(pressBgDown, source, target, null);
            } else {
                canvas.drawBitmap(pressBg, source, target, null);
            }

            Rect source2, target2;
            source2 = new Rect();
            target2 = new Rect();
            source2.left = 0;
            source2.top = 0;
            source2.right = pressBtBgWidth;
            source2.bottom = pressBtBgHeight;

            target2.left = cX - pressBtBgWidth / 2;
            target2.top = cY - pressBtBgHeight / 2;
            target2.right = cX + pressBtBgWidth / 2;
            target2.bottom = cY + pressBtBgHeight / 2;
            canvas.drawBitmap(pressBtBg, source2, target2, null);

            Rect source3, target3;
            source3 = new Rect();
            target3 = new Rect();
            source3.left = 0;
            source3.top = 0;
            source3.right = pressBtWidth;
            source3.bottom = pressBtHeight;

            target3.left = (int) touchX - pressBtWidth / 2;
            target3.top = (int) touchY - pressBtHeight / 2;
            target3.right = (int) touchX + pressBtWidth / 2;
            target3.bottom = (int) touchY + pressBtHeight / 2;

            canvas.drawBitmap(pressBt, source3, target3, null);

        }
        canvas.restore();
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN:
                // A new press resets the gesture flags and reports a zero move, so any earlier
                // movement command stops before this gesture is read.
                fullScreenFlag = true;
                fullScreenFlag2 = false;
                sentClound(0.0f);
                isScreenToach = true;
                moveStatus = 0;
                cX = (int) ev.getX();
                cY = (int) ev.getY();
                touchX = cX;
                touchY = cY;
                yDown = ev.getY();
                isLongClicking = false;

                isPressing = true;
                moveListener.OnTouch();

                // long click
                longPressHandler.removeCallbacksAndMessages(null);
                // Any earlier pending long press is dropped first, so only the latest touch-down
                // can trigger long-click mode.
                longPressHandler.postDelayed(longPressRunnable, 1000);

                break;
            case MotionEvent.ACTION_MOVE:
                // Enters the control branch when already in long-click mode, or when the finger
                // moved more than 20 pixels on either axis but less than 100 vertically. From
                // anchor (100,100), a move to (125,130) enters it. A move to (105,350) falls to
                // the else branch, where 250 pixels exceeds fullSceenMove and triggers the
                // full-screen gesture.
                if (isLongClicking || ((Math.abs(ev.getX() - cX) > 20 || Math.abs(ev.getY() - cY) > 20) && Math.abs(ev.getY() - cY) < 100)) {
                    // A drag before the one-second mark therefore cancels the long press.
                    isPressing = false;

                    if (Math.abs(ev.getX() - cX) < 200) {
                        this.touchX = ev.getX();
                    }
                    if (ev.getY() - cY > 0) {
                        moveStatus = 1;
                    } else if (ev.getY() - cY < 0) {
                        moveStatus = 2;
                    }
                    this.touchY = ev.getY();
                    postInvalidate();
                    invalidate();

                    if (isLongClicking) {
                        yMove = ev.getY();
                        // Offset from yDown; changes of 10 pixels or less are not reported.
                        float moveNum = (yMove - yDown);
                        if (moveNum > 10 || moveNum < -10) {
                            sentClound(moveNum);
                            // With a drone set, the method returns before yDown moves, so each
                            // report measures from the same origin and grows as the drag
                            // continues. Without one, yDown advances and each report is the step
                            // since the last.
                            if (drone != null) {
                                return true;
                            }
                            yDown = ev.getY();
                        }
                    }
                    return true;
                } else {
                    if (Math.abs(ev.getY() - cY) > fullSceenMove) {
                        if (fullScreenFlag) {
                            fullScreenFlag = false;
                            fullScreenFlag2 = true;
                            moveListener.fullScreenGesture();
                        }
                    }
                }

                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // Release, cancel and a second pointer lifting all end the gesture the same way,
                // starting with a zero move.
                sentClound(0.0f);
                isScreenToach = false;
                moveStatus = 0;

                // A release only shows focus when it ended neither a long press nor the
                // full-screen swipe.
                if (!fullScreenFlag2 && !isLongClicking) {
                    moveListener.focusShow(ev.getX(), ev.getY());
                }
                fullScreenFlag2 = false;
                isLongClicking = false;
                isPressing = false;

                invalidate();
                postInvalidate();

                // Every release is checked for a double tap. The listener is called without a null
                // check, so it must be set before touches arrive.
                clickDoubleCheck(ev.getX(), ev.getY());
                break;
        }
        return true;
    }

    /**
     * Compares this release with the last recorded one. A match calls doubleClick and returns
     * without recording, so the earlier tap stays the reference. Releases at 0, 150 and 180 ms in
     * one spot give two double-tap calls, because 150 and 180 are both under 200.
     */
    private void clickDoubleCheck(float x, float y) {
        long curTouchTime = System.currentTimeMillis();
        long intervalTime = curTouchTime - mLastTouchTime;
        // 计算距上次点击时间和两次点击的距离
        if (intervalTime < TAP_TIME_THRESHOLD && Math.abs(x - mLastX) < TAP_SLOP_THRESHOLD
                && Math.abs(y - mLastY) < TAP_SLOP_THRESHOLD) {
            doubleClickListener.doubleClick();
            return;
        }
        mLastTouchTime = curTouchTime;
        mLastX = x;
        mLastY = y;
    }

    /**
     * RGB_565 stores two bytes per pixel and has no alpha channel.
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeStream(context.getResources().openRawResource(resId), null, opt);

    }

    public interface OnDoubleClickListener {
        void doubleClick();
    }

    /**
     * Forwards a vertical offset to the listener; 0.0 is sent at touch-down and release.
     */
    private void sentClound(float mDown) {
        this.moveListener.OnMoved(mDown);
    }

    public void setCloundMoveListener(CloundMoveListener cloundMove, AlretraDrone drone) {
        this.moveListener = cloundMove;
        this.drone = drone;
    }

    public void setDoubleClickListener(OnDoubleClickListener l) {
        doubleClickListener = l;
    }

    /**
     * Frees the cached bitmaps and nulls them. They are not decoded again, so call this only when
     * the view will no longer show its overlay. System.gc only requests a collection.
     */
    public void recycleBitmap() {
        if (pressBg != null && !pressBg.isRecycled()) {
            pressBg.recycle();
            pressBg = null;
        }
        if (pressBgUp != null && !pressBgUp.isRecycled()) {
            pressBgUp.recycle();
            pressBgUp = null;
        }
        if (pressBgDown != null && !pressBgDown.isRecycled()) {
            pressBgDown.recycle();
            pressBgDown = null;
        }
        if (pressBtBg != null && !pressBtBg.isRecycled()) {
            pressBtBg.recycle();
            pressBtBg = null;
        }
        if (pressBt != null && !pressBt.isRecycled()) {
            pressBt.recycle();
            pressBt = null;
        }
        System.gc();
    }

}
