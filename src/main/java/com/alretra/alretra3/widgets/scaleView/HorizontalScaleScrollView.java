/*
 * Horizontal ruler: ticks one mScaleMargin apart cover each integer from mMin to mMax, every third
 * tick long and labelled, with the pointer bitmap drawn beneath them. Scrolling moves the content
 * under a fixed pointer spot; the index at that spot comes from the Scroller's final X, is
 * reported to the listener on each draw, and is the base from which scrollToScale measures.
 */
package com.alretra.alretra3.widgets.scaleView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class HorizontalScaleScrollView extends BaseScaleView {

    public HorizontalScaleScrollView(Context context) {
        super(context);
    }



    public HorizontalScaleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    public HorizontalScaleScrollView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }



    public HorizontalScaleScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }



    @Override
    protected void initVar() {
        // With the defaults (range -9 to 9, margin 25, tick height 8) this gives a 450 by 64 area
        // with long ticks 16 high.
        mRectWidth = (Math.abs(mMax) + Math.abs(mMin)) * mScaleMargin;
        mRectHeight = mScaleHeight * 8;
        mScaleMaxHeight = mScaleHeight * 2;
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(mRectWidth, mRectHeight);
        setLayoutParams(margin);
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度为刻度区域与指针图片的高度
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(mRectHeight+imHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mScaleScrollViewRange = getMeasuredWidth();
        // Half the visible width in ticks plus mMin is the index at the pointer before scrolling:
        // width 450 and margin 25 give 450 / 25 / 2 - 9 = 0 with integer division.
        mTempScale = mScaleScrollViewRange / mScaleMargin / 2 + mMin;
        mMidCountScale = mScaleScrollViewRange / mScaleMargin / 2 + mMin;
    }



    @Override
    protected void onDrawLine(Canvas canvas, Paint paint) {
        canvas.drawLine(0, mRectHeight, mRectWidth, mRectHeight, paint);
    }



    @Override
    protected void onDrawScale(Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        //设置刻度颜色
        paint.setColor(Color.WHITE);
        // Tick i sits at x = (i + 1) * mScaleMargin, one margin in from the left. temp steps from
        // mMin by 3 and each label is temp / 3; with the defaults labels at i = 0, 3, ..., 18 read
        // -3 to 3.
        int temp = mMin;
        for (int i = 0; i <= mMax - mMin; i++) {
            if (i % 3 == 0) {
                paint.setStrokeWidth(mStrokeWidth);
                canvas.drawLine(i * mScaleMargin + mScaleMargin, mRectHeight, i * mScaleMargin + mScaleMargin, mRectHeight - mScaleMaxHeight, paint);
                //画文字
                float textX = i * mScaleMargin + mScaleMargin;
                // Label baseline 20 pixels above the top of the long tick.
                float textY = mRectHeight - mScaleMaxHeight - 20;
                paint.setTextSize(mTextSize);
                // Integer division: stroke width 6 gives 2 for text and 4 for short ticks.
                paint.setStrokeWidth(mStrokeWidth / 3);
                canvas.drawText(String.valueOf(temp / 3 ), textX, textY, paint);
                temp += 3;
            } else {
                paint.setStrokeWidth(mStrokeWidth / 3 * 2);
                canvas.drawLine(i * mScaleMargin + mScaleMargin, mRectHeight, i * mScaleMargin + mScaleMargin, mRectHeight - mScaleHeight, paint);
            }
        }
    }



    @Override
    protected void onDrawPointer(Canvas canvas, Paint paint) {

        paint.setColor(Color.RED);

        // Ticks from the left edge to the pointer spot.
        int bigSize = mScaleScrollViewRange / mScaleMargin / 2;


        // Final X rather than the current one, so the reported index jumps to the animation target
        // as soon as a scroll starts.
        int t_v = mScroller.getFinalX();

        // Width 450, margin 25 and final X 50 give rint(2) + 9 - 9 = 2. Math.rint rounds halves to
        // the even integer, so 62.5 px (2.5 ticks) counts as 2.
        mCountScale = (int) Math.rint((double) t_v / mScaleMargin) + bigSize + mMin;
        if (mScrollListener != null) {
            mScrollListener.onScaleScroll(mCountScale);
        }
        Rect src=new Rect(0,0,imWidth,imHeight);
        Rect dst=new Rect();
        // Centre is (bigSize + 1) * mScaleMargin + t_v in content coordinates; the canvas is
        // shifted by the scroll, so once scrolling settles the pointer sits (bigSize + 1) *
        // mScaleMargin from the left edge, under the tick whose index was just computed.
        dst.left = bigSize * mScaleMargin + mScaleMargin + t_v -  imWidth/2;
        dst.top = mRectHeight;
        dst.right = bigSize * mScaleMargin + mScaleMargin +  t_v + imWidth/2;
        dst.bottom = mRectHeight + imHeight;
        canvas.drawBitmap(centerImg,src,dst,paint);

    }



    @Override
    public void scrollToScale(int scale) {
        // Distance counts from the index of the last pointer draw: from 2 to 5 with margin 25
        // scrolls 75 px. smoothScrollBy also starts from the final X, so both agree once a frame
        // has been drawn.
        int dis = (scale - mCountScale) * mScaleMargin;
        smoothScrollBy(dis, 0);
    }

    /**
     * onDrawPointer draws centerImg, so this belongs after the view stops drawing; a second call
     * does nothing because the field is then null.
     */
    public void recycleBitmap(){
        if(centerImg !=null && !centerImg.isRecycled()){
            centerImg.recycle();
            centerImg = null;
        }
    }
}
