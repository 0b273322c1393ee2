/*
 * Abstract base for a scrollable scale widget: it loads range and size settings from XML
 * attributes or fixed defaults, decodes the pointer bitmap, and leaves layout values and drawing
 * to subclasses through initVar and the onDraw hooks. Each frame onDraw builds one Paint in
 * paintColor and hands it first to onDrawScale, then to onDrawPointer, so whatever the scale step
 * leaves set on it carries into the pointer step. Scrolling runs through one Scroller:
 * scrollToScale, smoothScrollBy and smoothScrollTo start an animation, and computeScroll copies
 * its position into the view on each frame until it ends.
 */
package com.alretra.alretra3.widgets.scaleView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.R;

import java.io.InputStream;

public abstract class  BaseScaleView extends View{
    /**
     * Notified with the scale index a subclass computes while drawing the pointer.
     */
    protected OnScrollListener mScrollListener;
    /**
     * Scale index under the pointer, recomputed on each pointer draw and used as the starting
     * point by scrollToScale.
     */
    protected int mCountScale;
    protected int mMax;
    protected int mMin;
    protected int mMidCountScale;
    protected int mRectWidth;
    protected int mRectHeight;
    protected int mStrokeWidth;
    protected int mScaleHeight;
    protected int mScaleMargin;
    protected int mTextSize;
    protected int mTempScale;
    protected int mScaleMaxHeight;
    protected Scroller mScroller;
    /**
     * Measured width in pixels, set in onMeasure; halved and divided by mScaleMargin it gives the
     * tick count from the left edge to the pointer.
     */
    protected int mScaleScrollViewRange;
    /**
     * Pointer bitmap decoded once in init; imWidth and imHeight cache its size and stay 0 until
     * then.
     */
    Bitmap  centerImg;

    int imWidth = 0;
    int imHeight = 0;

    /**
     * Colour given to the Paint built in onDraw; changed through setPaintColor.
     */
    int paintColor = Color.WHITE;



    public BaseScaleView(Context context) {
        super(context);
        init(context, null);
    }



    public BaseScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }



    public BaseScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }



    public BaseScaleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }



    /**
     * Called by every constructor. Attributes are read by index position in the BaseScaleView
     * styleable, each falling back to the same default the no-attrs branch uses; getDimension
     * results are truncated to whole pixels.
     */
    protected void init(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseScaleView);
            mMin = typedArray.getInteger(3, -9);
            mMax = typedArray.getInteger(2, 9);
            mScaleMargin = (int) typedArray.getDimension(1, 25);
            mScaleHeight = (int) typedArray.getDimension(0, 8);
            mStrokeWidth = (int) typedArray.getDimension(4, 6);
            mTextSize = (int) typedArray.getDimension(5, 10);
            typedArray.recycle();
        } else {
            mMin = -9;
            mMax = 9;
            mScaleMargin = 25;
            mScaleHeight = 8;
            mStrokeWidth = 6;
            mTextSize = 10;
        }
        // The Scroller exists before initVar runs but the bitmap does not, so imWidth and imHeight
        // are still 0 inside initVar.
        mScroller = new Scroller(getContext());
        initVar();


        centerImg = readBitMap(getContext(),R.drawable.camera_setting_bar_01);


        imWidth=centerImg.getWidth();
        imHeight=centerImg.getHeight();

    }



    /**
     * 初始化变量
     */
    protected abstract void initVar();

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        //固定画笔
        paint.setColor(paintColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextAlign(Paint.Align.CENTER);
        // Width 3 is only the starting value; the subclass resets width and colour per tick.
        paint.setStrokeWidth(3);
        onDrawScale(canvas, paint);//画刻度值
        onDrawPointer(canvas, paint);//画指针
        super.onDraw(canvas);
    }



    /**
     * 画直线
     *
     * @param paint 画笔
     */
    protected abstract void onDrawLine(Canvas canvas, Paint paint);



    /**
     * 画刻度值
     *
     * @param paint 画笔
     */
    protected abstract void onDrawScale(Canvas canvas, Paint paint);



    /**
     * 画指针
     *
     * @param paint 画笔
     */
    protected abstract void onDrawPointer(Canvas canvas, Paint paint);



    /**
     * 滚动到指定刻度
     *
     * @param scale 刻度数
     */
    public abstract void scrollToScale(int scale);



    /**
     * 设置对固定刻度的滚动
     *
     * @param curScale 刻度数
     */
    public void setCurScale(int curScale) {
        // scrollToScale starts the scroller; postInvalidate requests a frame from any thread, and
        // computeScroll then drives the animation.
        scrollToScale(curScale);
        postInvalidate();
    }



    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScrollOffset returns true while the animation is active; the invalidate keeps
        // frames coming until it finishes, after which nothing more is scheduled.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }



    /**
     * Starts from the scroller's final position, not the current one, so a call made mid-animation
     * extends the previous target: final X 50 plus dx 25 ends at 75. It does not invalidate by
     * itself.
     */
    public void smoothScrollBy(int dx, int dy) {
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx, dy);
    }



    /**
     * The arguments are absolute targets despite their names: with final X 50, smoothScrollTo(100,
     * 0) scrolls by 50.
     */
    public void smoothScrollTo(int dx, int dy) {
        smoothScrollBy(dx - mScroller.getFinalX(), dy - mScroller.getFinalY());
    }



    public void setOnScrollListener(OnScrollListener scrollListener) {
        mScrollListener = scrollListener;
    }



    public static Bitmap readBitMap(Context context, int resId){
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel and no alpha channel, so transparent areas of the
        // image are not kept.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        //获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        return BitmapFactory.decodeStream(is,null,opt);

    }

    public void setPaintColor(int color){
        paintColor = color;
        // invalidate, not postInvalidate, so this must be called on the UI thread.
        invalidate();
        LogX.e("dev.user log draw paintColor:"+paintColor);
    }

    /**
     * Called on every pointer draw, so the same index repeats while nothing moves.
     */
    public interface OnScrollListener {
        void onScaleScroll(final int scale);
    }
}
