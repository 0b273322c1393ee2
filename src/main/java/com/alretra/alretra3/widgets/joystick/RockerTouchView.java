/*
 * Tracks one finger: each down or move places the knob through moveKnob, which clamps it to the
 * pad radius and derives angle and percent, then report sends these with a direction to the
 * listener. Release centres the knob and reports once more. Timer reports are posted to the UI
 * thread, so they read the same fields as touch handling.
 */
package com.alretra.alretra3.widgets.joystick;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil;

/**
 * Virtual joystick. The knob follows the finger inside the round pad and springs back to the
 * centre on release. The angle is counter-clockwise from the right, in degrees, and the stick
 * amount is the knob's distance from the centre in percent of the pad radius. While the send timer
 * runs, the current state is reported every SEND_INTERVAL ms.
 */
public class RockerTouchView extends View {

    public interface RockerViewChangeListener {
        /**
         * @param allDirectionMode true: eight directions, false: four
         * @param angle            0..360, counter-clockwise from the right
         * @param diretion         eight: 1 upper right .. 8 right; four: 1 up, 2 left, 3 down, 4 right
         * @param percent          0..100
         */
        void onRockerViewChange(boolean allDirectionMode, float angle, int diretion, float percent);

        void OnTouch();

        void OnReleased();
    }

    private static final long SEND_INTERVAL = 50;

    private RockerViewChangeListener listener;
    private boolean allDirectionMode = true;
    private Bitmap areaBitmap;
    private Bitmap rockerBitmap;
    private Bitmap pressedAreaBitmap;
    private boolean touching;
    private float knobX;
    private float knobY;
    private float angle;
    private float percent;
    private String timerName;

    public RockerTouchView(Context context) {
        super(context);
    }

    public RockerTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RockerTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRockerViewChangeListener(RockerViewChangeListener listener) {
        this.listener = listener;
    }

    /** Pad picture, knob picture and the pad picture used while touched. */
    public void setImageBackground(int areaRes, int rockerRes, int pressedAreaRes) {
        // The old bitmaps are recycled first, so bitmaps from an earlier call must not be used
        // afterwards.
        recycleBitmap();
        areaBitmap = BitmapFactory.decodeResource(getResources(), areaRes);
        rockerBitmap = BitmapFactory.decodeResource(getResources(), rockerRes);
        pressedAreaBitmap = BitmapFactory.decodeResource(getResources(), pressedAreaRes);
        invalidate();
    }

    public void startSendTimer(String name) {
        timerName = name;
        // Ticks report the stored state even while the finger is still; the name is kept for
        // pauseSendTimer.
        RxTimerUtil.interval(name, SEND_INTERVAL, tick -> post(this::report));
    }

    public void pauseSendTimer() {
        if (timerName != null) {
            // Cancels by the last name given; the name is kept, so a second pause cancels the same
            // timer again.
            RxTimerUtil.cancel(timerName);
        }
    }

    public void recycleBitmap() {
        for (Bitmap b : new Bitmap[]{areaBitmap, rockerBitmap, pressedAreaBitmap}) {
            if (b != null && !b.isRecycled()) {
                b.recycle();
            }
        }
        // With the fields nulled, onDraw skips the pictures until setImageBackground is called
        // again.
        areaBitmap = null;
        rockerBitmap = null;
        pressedAreaBitmap = null;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private int direction() {
        if (allDirectionMode) {
            // 1 is centred on 45 degrees, 8 on 0 degrees.
            int sector = (int) (((angle + 22.5f) % 360f) / 45f);
            // Angle 30 gives (52.5 % 360) / 45 = 1; angle 350 gives 12.5 / 45 = 0, which is mapped
            // to 8; angle 100 gives 2.
            return sector == 0 ? 8 : sector;
        }
        if (angle >= 45 && angle < 135) {
            return 1;
        } else if (angle >= 135 && angle < 225) {
            return 2;
        } else if (angle >= 225 && angle < 315) {
            return 3;
        }
        // Angles below 45 and from 315 up fall through to 4, right.
        return 4;
    }

    private void report() {
        if (listener != null) {
            listener.onRockerViewChange(allDirectionMode, angle, direction(), percent);
        }
    }

    private void moveKnob(float x, float y) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float dx = x - cx;
        // Screen y grows downward, so dy is flipped to make up positive and angles
        // counter-clockwise.
        float dy = cy - y;
        float dist = (float) Math.hypot(dx, dy);
        float r = radius();
        // Outside the pad the knob is pulled back onto the circle: in a 200 x 200 view a touch at
        // (100, -50) gives dy 150, clamped to 100, so knobY is 0, angle 90 and percent 100.
        if (dist > r && dist > 0) {
            dx = dx * r / dist;
            dy = dy * r / dist;
            dist = r;
        }
        knobX = cx + dx;
        knobY = cy - dy;
        // atan2 gives -180..180, and adding 360 then taking the remainder maps it to 0..360. At
        // the centre atan2(0, 0) is 0, so a release reports angle 0, direction 8 or 4, and percent
        // 0.
        angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        percent = r > 0 ? dist / r * 100f : 0f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                moveKnob(event.getX(), event.getY());
                if (listener != null) {
                    listener.OnTouch();
                }
                report();
                break;
            case MotionEvent.ACTION_MOVE:
                moveKnob(event.getX(), event.getY());
                report();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                moveKnob(getWidth() / 2f, getHeight() / 2f);
                report();
                if (listener != null) {
                    listener.OnReleased();
                }
                break;
            // Other actions, such as a second pointer, are not consumed and cause no redraw.
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centres the knob for the new size, dropping any position from the old size.
        knobX = w / 2f;
        knobY = h / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap area = touching && pressedAreaBitmap != null ? pressedAreaBitmap : areaBitmap;
        if (area != null && !area.isRecycled()) {
            canvas.drawBitmap(area, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        if (rockerBitmap != null && !rockerBitmap.isRecycled()) {
            // The knob image is a square whose side is two-thirds of the radius: a 300 px pad
            // draws a 100 px knob.
            float half = radius() / 3f;
            canvas.drawBitmap(rockerBitmap, null, new RectF(knobX - half, knobY - half, knobX + half, knobY + half), null);
        }
    }
}
