/*
 * Horizontal zoom-factor ruler: integer values from minValue to maxValue are read as tenths and
 * drawn as ticks with labels, and the tick under the horizontal center is the current value.
 * Scrolling works by shifting startX, the screen x of the minValue tick. onScroll moves and clamps
 * startX, computeCurrentValue turns it back into a rounded value, and scrollTo animates startX so
 * that a given value sits at the center. When the finger is lifted, a delayed message snaps the
 * ruler to the rounded value and reports it to the listener. setCurrentValue and restored state go
 * through scrollToValue, which waits until the view has a width.
 */
package com.alretra.alretra3.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.alretra.alretra3.R;
import com.alretra.alretra3.alretraDrone.hutils.CommonTools;

/**
 * 标尺 缩放比例
 */
public class ZoomRulerView extends View implements GestureDetector.OnGestureListener{
    /**
     * True from a press until its release or cancel, so callers can tell a user drag from
     * programmatic movement.
     */
    public boolean isSlide() {
        return isSlide;
    }

    private boolean isSlide;
    private float perWidth;
    private float shortHeight;
    private float middleHeight;
    private float longHeight;
    private float middleDropRadius;
    private int middleDropColor;
    private int middleStrokeColor;
    private float middleStrokeWidth;
    private float shortLineWidth;
    private float middleLineWidth;
    private float longLineWidth;
    private float textSize;
    private float middleTextSize;

    private float textMargin;
    private float mWidth;
    private float mHeight;
    private int lineColor;
    private int textColor;
    /**
     * Screen x of the minValue tick; onScroll clamps it between mWidth/2 - totalWidth and
     * mWidth/2.
     */
    private float startX;
    /**
     * Pixel distance from the minValue tick to the maxValue tick, (maxValue - minValue) * perWidth
     * / spacingValue; e.g. 10 to 60 with spacing 1 and perWidth 5 px gives 250 px.
     */
    private float totalWidth;
    private int minValue;
    private int maxValue;
    /**
     * Current value in tenths: 14 means 1.4, because getCurrentValue divides by 10.
     */
    private int mCurrentValue;
    private float spacingValue;
    private float longSpacingValue;
    private float middleSpacingValue;
    /**
     * Set in onDown; a release within 500 ms of it counts as a click.
     */
    private long downTime;

    private Paint middleCirclePaint;
    //短刻度线的画笔
    private Paint shortMarkPaint;
    //中等刻度线的画笔
    private Paint middleMarkPaint;
    //长刻度线的画笔
    private Paint longMarkPaint;
    private Paint middleStrokePaint;
    //文本的画笔
    private Paint textPaint;
    private Paint middleTextPaint;
    private OnValueChangedListener mOnValueChangedListener;
    private ValueAnimator valueAnimator;
    /**
     * Main-thread handler for the delayed snap posted when the finger is lifted; it animates to
     * the value carried in the message and passes true so the animation notifies the listener.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage( Message msg) {
            scrollTo((Integer) msg.obj,true);
            return false;
        }
    });
    /**
     * Used only to retry scrollToValue until the view has been measured.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    GestureDetector mGestureDetector;

    public void setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
        this.mOnValueChangedListener = onValueChangedListener;
    }

    public float getCurrentValue() {
        return mCurrentValue/10f;
    }

    public void setCurrentValue(float value) {
        // The float is scaled to tenths and truncated, so 2.57 becomes 25 and lands on that tick;
        // a scaled value outside minValue..maxValue is stored but not scrolled to.
        this.mCurrentValue =(int)(value*10f);
        scrollToValue(mCurrentValue);
        invalidate();
    }

    public ZoomRulerView(Context context) {
        this(context, null);
    }

    public ZoomRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index into the styleable array; each one falls back to the dp or
        // sp default given beside it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZoomRulerView);
        perWidth = a.getDimension(14,DisplayUtil.dip2px(context,5.0f));
        shortHeight = a.getDimension(15,DisplayUtil.dip2px(context,5.0f));
        middleHeight = a.getDimension(7,DisplayUtil.dip2px(context,8.0f));
        longHeight = a.getDimension(1, DisplayUtil.dip2px(context,10.0f));
        middleDropRadius = a.getDimension(6, DisplayUtil.dip2px(context,8.0f));
        middleDropColor = a.getColor(5, Color.WHITE);
        middleStrokeColor = a.getColor(10,Color.RED);
        middleStrokeWidth = a.getDimension(11, DisplayUtil.dip2px(context,3.0f));
        shortLineWidth = a.getDimension(16, DisplayUtil.dip2px(context,1.0f));
        middleLineWidth = a.getDimension(8, DisplayUtil.dip2px(context,2.0f));
        longLineWidth = a.getDimension(2, DisplayUtil.dip2px(context,2.0f));
        textSize = a.getDimension(20, DisplayUtil.sp2px(context,12.0f));
        middleTextSize = a.getDimension(12, DisplayUtil.sp2px(context,10.0f));

        textMargin = a.getDimension(19, DisplayUtil.dip2px(context,5.0f));
        lineColor = a.getColor(0, Color.WHITE);
        textColor = a.getColor(18, Color.WHITE);
        minValue = a.getInt(13, 10);
        maxValue = a.getInt(4, 60);
        // spacingValue is the value step between adjacent ticks and is read as a float; the long
        // and middle spacings are read as ints and decide which ticks get labels.
        spacingValue = a.getFloat(17, 1);
        longSpacingValue = a.getInt(3, 1);
        middleSpacingValue = a.getInt(9, 1);

        // This view is its own gesture listener; only onDown and onScroll do any work.
        mGestureDetector = new GestureDetector(context, this);
        middleCirclePaint = new Paint();

        shortMarkPaint = new Paint();
        shortMarkPaint.setStyle(Paint.Style.STROKE);
        shortMarkPaint.setAntiAlias(true);
        shortMarkPaint.setStrokeCap(Paint.Cap.ROUND);

        middleMarkPaint = new Paint();
        middleMarkPaint.setStyle(Paint.Style.STROKE);
        middleMarkPaint.setAntiAlias(true);
        middleMarkPaint.setStrokeCap(Paint.Cap.ROUND);

        longMarkPaint = new Paint();
        longMarkPaint.setStyle(Paint.Style.STROKE);
        longMarkPaint.setAntiAlias(true);
        longMarkPaint.setStrokeCap(Paint.Cap.ROUND);

        middleStrokePaint = new Paint();
        middleStrokePaint.setAntiAlias(true);
        middleStrokePaint.setStyle(Paint.Style.STROKE);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        middleTextPaint = new TextPaint();
        middleTextPaint.setAntiAlias(true);
        middleTextPaint.setTextAlign(Paint.Align.CENTER);
        middleTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // initData must run after every paint is created, since it only sets colors, widths and
        // sizes on them.
        initData();

        a.recycle();

    }

    private void initData() {
        totalWidth = (maxValue-minValue)*perWidth/spacingValue;
        //初始化短刻度画笔
        shortMarkPaint.setColor(lineColor);
        shortMarkPaint.setStrokeWidth(shortLineWidth);

        //初始化中刻度画笔
        middleMarkPaint.setColor(lineColor);
        middleMarkPaint.setStrokeWidth(middleLineWidth);

        //初始化长刻度画笔
        longMarkPaint.setColor(lineColor);
        longMarkPaint.setStrokeWidth(longLineWidth);

        //初始化中间图标的画笔
        middleStrokePaint.setColor(middleStrokeColor);
        middleStrokePaint.setStrokeWidth(middleStrokeWidth);

        middleCirclePaint.setColor(middleDropColor);

        //初始化刻度值的画笔
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        middleTextPaint.setTextSize(middleTextSize);
        middleTextPaint.setColor(textColor);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action is forwarded to the gesture detector in the end, and the detector drives
        // onDown and onScroll.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isSlide =true;
                break;
            // UP has no break, so it falls through to the CANCEL handling: both clear isSlide and
            // schedule the snap.
            case MotionEvent.ACTION_UP:
                isSlide=false;
            case MotionEvent.ACTION_CANCEL:
                isSlide=false;
                // The snap waits 200 ms and uses the value rounded by the last
                // computeCurrentValue, so the ruler settles exactly on a tick after the drag.
                Message msg = new Message();
                msg.obj=mCurrentValue;
                handler.sendMessageDelayed(msg,200);
                long ctime = System.currentTimeMillis();;
                // A press shorter than 500 ms, measured from onDown, is also reported as a click.
                if (ctime - downTime <= 500) {
                    performClick();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                isSlide =true;
                return mGestureDetector.onTouchEvent(event);

        }
        return mGestureDetector.onTouchEvent(event);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Only the first measure centers the minValue tick; later measures keep the scrolled
        // position.
        if (startX==0){
            startX=mWidth/2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Walks every tick from minValue to maxValue in spacingValue steps; a tick's x is startX
        // plus its offset, e.g. value 14 with minValue 10, spacing 1 and perWidth 5 px sits at
        // startX + 20.
        float x = minValue;
        while (x<=maxValue){
            // Ticks on multiples of longSpacingValue, plus the first tick, get the tallest line
            // and the large label. Lines rise from a baseline at two thirds of the height plus
            // textMargin, and the label sits above the line. With the default spacings of 1, every
            // tick takes this branch.
            if(x%longSpacingValue==0||x==minValue){
                canvas.drawLine(startX+(x-minValue)*perWidth/spacingValue,2.0f/3.0f*mHeight+ textMargin, startX+(x-minValue)*perWidth/spacingValue,2.0f/3.0f*mHeight+textMargin-longHeight,longMarkPaint);
                // Labels divide the value by ten and add an x suffix, so the value 14 is shown
                // from 1.4.
                canvas.drawText(CommonTools.floatFormatOnePoint(x/10f)+"x",startX+(x-minValue)*perWidth/spacingValue, 2.0f/3.0f*mHeight-longHeight- textMargin,textPaint);
            }else if (x%middleSpacingValue==0&&x!=minValue){
                canvas.drawLine(startX+(x-minValue)*perWidth/spacingValue,2.0f/3.0f*mHeight+ textMargin, startX+(x-minValue)*perWidth/spacingValue,2.0f/3.0f*mHeight+textMargin-middleHeight,middleMarkPaint);
                canvas.drawText(CommonTools.floatFormatOnePoint(x/10f)+"x",startX+(x-minValue)*perWidth/spacingValue, 2.0f/3.0f*mHeight-middleHeight- textMargin,middleTextPaint);

            }else{
                canvas.drawLine(startX+(x-minValue)*perWidth/spacingValue,2.0f/3.0f*mHeight+ textMargin, startX+(x-minValue)*perWidth/spacingValue,2.0f/3.0f*mHeight+textMargin-shortHeight,shortMarkPaint);
            }
            x=x+spacingValue;
        }

        // The center marker is drawn last so it sits over the ticks: a filled circle, then its
        // outline at the same spot.
        canvas.drawCircle(mWidth/2,2.0f/3.0f*mHeight+shortHeight,middleDropRadius,middleCirclePaint);
        canvas.drawCircle(mWidth/2,2.0f/3.0f*mHeight+shortHeight,middleDropRadius,middleStrokePaint);
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        if (this.minValue!=minValue){
            this.minValue = minValue;
            // totalWidth is recomputed so onScroll's clamp matches the new range; startX and the
            // current value are left unchanged.
            this.totalWidth = (maxValue-minValue)*perWidth/spacingValue;
            invalidate();
        }
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        if (this.maxValue!=maxValue){
            this.maxValue = maxValue;
            this.totalWidth = (maxValue-minValue)*perWidth/spacingValue;
            invalidate();
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true from onDown is what lets the detector go on to report scrolls.
        downTime = System.currentTimeMillis() ;
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // A running snap or programmatic animation is stopped so it does not fight the finger over
        // startX.
        if (valueAnimator!=null&&valueAnimator.isRunning()){
            valueAnimator.cancel();
            valueAnimator=null;
        }
        // distanceX is positive when the finger moves left, so the ticks move left with it.
        startX-=distanceX;
        // The clamps keep the minValue tick no further right than the center and the maxValue tick
        // no further left; e.g. width 400 and totalWidth 250 give a startX range of -50 to 200.
        if (startX>=mWidth/2){
            startX=mWidth/2;
        }
        if (startX<=mWidth/2-totalWidth){
            startX=mWidth/2-totalWidth;
        }
        computeCurrentValue();
        // Also starts an animation toward the rounded tick without notifying the listener; the
        // next scroll event cancels it.
        scrollToValue(mCurrentValue);
        invalidate();
        if (mOnValueChangedListener!=null){
            mOnValueChangedListener.onValueChanged(mCurrentValue/10f);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    /**
     * Turns startX back into the value under the center and rounds it to the nearest multiple of
     * the integer part of spacingValue. With minValue 10, spacing 1, perWidth 5 px and the center
     * 18 px right of startX, value is 10 + 3.6 = 13.6 and interval is 13; the remainder 0.6 is at
     * least 0.5, so mCurrentValue becomes 14.
     */
    private void computeCurrentValue(){
        float value = minValue+(mWidth/2-startX)/perWidth*spacingValue;
        int interval = (int)(value /spacingValue);
        int intSpacingValue = (int)spacingValue;
        value =(value-interval*intSpacingValue)>=0.5f*spacingValue?interval*intSpacingValue+intSpacingValue:interval*intSpacingValue;
        mCurrentValue = (int)value;
    }

    /**
     * Animates startX over 200 ms to the position that puts currentValue under the center, which
     * is mWidth/2 minus the value's offset from minValue; e.g. width 400, value 14, minValue 10,
     * spacing 1 and perWidth 5 px end at startX 180. Values outside the range are ignored. The
     * listener hears each frame's value only when isMainThread is true, which the release snap
     * passes and scrollToValue does not.
     */
    private void scrollTo(int currentValue,boolean isMainThread) {
        if (currentValue<minValue||currentValue>maxValue){
            return;
        }
        float endX = startX + ((currentValue-minValue)/spacingValue)*perWidth;
        if (valueAnimator!=null){
            valueAnimator.cancel();
            valueAnimator=null;
        }
        valueAnimator=ValueAnimator.ofFloat(startX,startX-(endX-(mWidth/2)));
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startX =(Float) animation.getAnimatedValue();
                computeCurrentValue();
                invalidate();
                if (mOnValueChangedListener!=null&&isMainThread){
                    mOnValueChangedListener.onValueChanged(mCurrentValue/10f);
                }
            }
        });
        valueAnimator.start();
    }

    public void scrollToValue(int currentValue) {
        if (currentValue>maxValue||currentValue<minValue){
            return;
        }
        // Before the first measure mWidth is 0 and the target position cannot be computed, so the
        // call repeats every 200 ms until a width is known.
        if (mWidth==0f){
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToValue(currentValue);
                }
            },200);
        }else{
            scrollTo(currentValue,false);
        }
    }


    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        // Only the value is saved; onRestoreInstanceState scrolls back to it through
        // scrollToValue, which waits for layout.
        savedState.currentValue = this.mCurrentValue;
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState)state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.mCurrentValue = savedState.currentValue;
        scrollToValue(mCurrentValue);
    }


    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchSaveInstanceState(container);
    }

    public interface OnValueChangedListener{
        void onValueChanged(float value);
    }

    /**
     * Parcelable state that writes the value in tenths as one int after the superclass state; the
     * read order in the Parcel constructor must match writeToParcel.
     */
    static class SavedState extends BaseSavedState {
        int currentValue;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.currentValue = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.currentValue);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

}
