/*
 * Draws a bar chart of signal strength per channel: a grid of five horizontal levels labelled -60
 * to -100, with one vertical bar per channel number rising from the bottom grid line.
 * setChannalNumbers fixes the channel list and rebuilds the bar points, and onMeasure sizes the
 * plot area. setData then matches each incoming bean to its channel's point, turns the value into
 * pixel coordinates and calls checkData, which gives missing channels -95 and redraws. Bar
 * coordinates are worked out when data arrives, so bars are only spaced out once a measure pass
 * has set the item sizes.
 */
package com.alretra.alretra3.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.R;
import com.bridalor.drone.bean.WifiISignalBean;

import java.util.ArrayList;
import java.util.List;

//可以自定义View的尺寸，就必须要重写onMeasure()这个方法，而重写这个方法，就必须要了解MesureSpec这个类。  在android中，UI View的结构是树型的结构。每个子View要绘制自己，必须要知道自己在绘制的时候的大小，而这些大小尺寸，就是通过MesureSpec获得的。
// 因此，MeasureSpec就是一个32bit的int值。高2位代表SpecMode(测量模式)，而低30位是SpecMode下的SpecSize（介于0~2^30 -1之间）
//其中specMode共有三种值：
//  EXACTLY：一般是设置了明确的值或者是MATCH_PARENT
//  AT_MOST：表示子布局限制在一个最大值内，一般为WARP_CONTENT
// UNSPECIFIED ：表示子布局想要多大就多大，一般不设置

public class MBarChart extends View {

    Context mContext;
    //网格线
    Paint mPaint1;
    //线
    Paint mPaint2;
    //文字
    Paint mPaint3;
    int resultWidth = 0;
    int resultHight = 0;

    //信道号列表
    List<Integer> signalNumbers = new ArrayList<>();

    /**
     * Left and top offsets of the plot area in pixels; the axis labels are drawn right-aligned to
     * the left of pX.
     */
    int pX = 120;
    int pY = 50;
    /**
     * Plot width and height, set while measuring; pWidth stays 0 while the width is measured
     * UNSPECIFIED.
     */
    int pWidth = 0;
    int pHeight = 0;

    /**
     * Vertical step between grid lines and horizontal step between bars; one itemHeight step
     * stands for 10 on the value scale.
     */
    int itemHeight = 0;
    int itemWidht = 0;

    //字体最大的 高度
    int paddingBoom = 0;
    /**
     * 所有点的集合（即信道的个数）
     */
    List<MyBarPoint> mPoints = new ArrayList<MyBarPoint>();


    public MBarChart(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public MBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public MBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public MBarChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = measureWidth(widthMeasureSpec);
        int measuredHeight = measureHight(heightMeasureSpec);
        LogX.e("measuredWidth="+measuredWidth+"         measuredHeight="+measuredHeight);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    private int measureWidth(int pWidthMeasureSpec) {

        int specModeWidth = MeasureSpec.getMode(pWidthMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(pWidthMeasureSpec);
        LogX.e("specMode="+specModeWidth+"  MeasureSpec.UNSPECIFIED=0         specSize="+specSizeWidth);
        // With no limit from the parent the view asks for 1300 pixels and leaves pWidth and
        // itemWidht as they were.
        if (specModeWidth == MeasureSpec.UNSPECIFIED) {
            resultWidth = 1300;
        } else {
            resultWidth = specSizeWidth;
            // The plot is 200 pixels narrower than the view, and the bars sit at multiples of
            // itemWidht from pX with one spare slot, so the last bar stays off the right border;
            // e.g. 1080 wide with 13 channels gives pWidth 880 and itemWidht 880 / 14 = 62.
            specSizeWidth=specSizeWidth-200;
            pWidth = specSizeWidth;
            itemWidht = specSizeWidth / (signalNumbers.size() + 1);
        }

        return resultWidth;
    }

    private int measureHight(int pHightMeasureSpec) {
        int specModehight = MeasureSpec.getMode(pHightMeasureSpec);
        int specSizehight = MeasureSpec.getSize(pHightMeasureSpec);
        LogX.e("hight  specMode="+specModehight+"  MeasureSpec.UNSPECIFIED=0         specSize="+specSizehight);

        // The height mode is ignored: the view takes three quarters of the offered size, and the
        // grid uses four of the six itemHeight rows; e.g. 800 gives a height of 600, itemHeight
        // 100 and a grid from pY to pY + 400.
        resultHight = specSizehight;
        resultHight=resultHight-resultHight/4;
        pHeight = resultHight;

        itemHeight = resultHight / 6;

        // Space below the grid for the channel labels, 14dp converted to pixels.
        paddingBoom = DisplayUtil.dip2px(mContext, 14.0f);
        LogX.e("hight  paddingBoom="+paddingBoom);

        return resultHight;
    }

    // 布局、图形初始化
    public void initView() {
        // Runs from every constructor and again from setChannalNumbers, so the three paints are
        // recreated each time.
        mPaint1 = new Paint();
        mPaint1.setColor(Color.GRAY);
        mPaint1.setStrokeWidth(2 + 1);
        mPaint1.setAntiAlias(true);
        mPaint1.setStyle(Paint.Style.FILL_AND_STROKE);

        mPaint2 = new Paint();
        mPaint2.setColor(Color.BLUE);
        mPaint2.setStrokeWidth(8);
        mPaint2.setAntiAlias(true);
        mPaint2.setStyle(Paint.Style.FILL_AND_STROKE);

        mPaint3 = new Paint();
        mPaint3.setColor(Color.WHITE);
        mPaint3.setStrokeWidth(5);
        int textSize = DisplayUtil.sp2px(mContext, 12.0f);
        LogX.e("字体大小"+textSize);
        mPaint3.setTextSize(textSize);
        mPaint3.setAntiAlias(true);
        mPaint3.setStyle(Paint.Style.FILL);
        mPaint3.setTextAlign(Paint.Align.RIGHT);

        // Before the first measure pass pWidth and pHeight are 0, so both steps start at 0; later
        // calls recompute them from the stored plot size.
        itemWidht = pWidth / (signalNumbers.size() + 1);
        itemHeight = pHeight / 6;

        // Rebuilds one point per channel number, in list order. Each point has value 0 and zero
        // coordinates until setData runs, and any earlier values are dropped.
        mPoints.clear();
        for (int i = 0; i < signalNumbers.size(); i++) {
            mPoints.add(new MyBarPoint(signalNumbers.get(i)));
        }
        paddingBoom = DisplayUtil.dip2px(mContext, 14.0f);
        LogX.e("init hight  paddingBoom="+paddingBoom);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画外框
        float[] pts = {pX, pY, pX + pWidth, pY,
                pX, pY + itemHeight, pX + pWidth, pY + itemHeight,
                pX, pY + itemHeight * 2, pX + pWidth, pY + itemHeight * 2,
                pX, pY + itemHeight * 3, pX + pWidth, pY + itemHeight * 3,
                pX, pY + itemHeight * 4, pX + pWidth, pY + itemHeight * 4,
                pX, pY, pX, pY + itemHeight * 4,
                pX + pWidth, pY, pX + pWidth, pY + itemHeight * 4};
        // drawLines reads the array as groups of x0, y0, x1, y1: five horizontal grid lines at
        // steps of itemHeight, then the left and right borders.
        canvas.drawLines(pts, mPaint1);

        //画轴框内数据
        canvas.drawText("-60", pX -10, pY + 10, mPaint3);
        // Each label's baseline sits 10 pixels below its grid line, and right alignment ends the
        // text 10 pixels left of the frame.
        canvas.drawText("-70", pX -10, pY + 10 + itemHeight, mPaint3);
        canvas.drawText("-80", pX -10, pY + 10 + itemHeight * 2, mPaint3);
        canvas.drawText("-90", pX -10, pY + 10 + itemHeight * 3, mPaint3);
        canvas.drawText("-100", pX -10, pY + 10 + itemHeight * 4, mPaint3);

        for (int i = 0; i < mPoints.size(); i++) {
            // The channel number goes under its bar, 20 pixels right of the bar's x and
            // paddingBoom below the bottom line.
            canvas.drawText("" + mPoints.get(i).number, pX + itemWidht * (i + 1) + 20, pY + itemHeight * 4 + paddingBoom, mPaint3);
            // Values above -80 get one color and the rest another; a chosen channel then overrides
            // both with a third.
            if (mPoints.get(i).value > -80) {
                mPaint2.setColor(ContextCompat.getColor(mContext, R.color.signal_1));
            }else{
                mPaint2.setColor(ContextCompat.getColor(mContext, R.color.signal_2));
            }
            if(mPoints.get(i).isChoose){
                mPaint2.setColor(ContextCompat.getColor(mContext, R.color.signal_3));
            }
            // Coordinates come from setData or checkData; a point neither has touched is drawn as
            // a zero-length line at 0,0.
            canvas.drawLine(mPoints.get(i).x1, mPoints.get(i).y1, mPoints.get(i).x2, mPoints.get(i).y2, mPaint2);
        }
    }

    /**
     * 接收并处理信道数据
     *
     * @param pChannelModles
     */
    public void setData(List<WifiISignalBean> pChannelModles) {
        // For each point every bean is scanned and matched by channel number. A point with several
        // matching beans keeps the last one, and beans with no matching channel are ignored. j
        // starts at 1 so that it doubles as the bar's slot index.
        for (int j = 1; j < (mPoints.size() + 1); j++) {
            for (int i = 0; i < pChannelModles.size(); i++) {
                if (mPoints.get(j - 1).getNumber() == pChannelModles.get(i).getParam_id()) {

                    //如果是已连接的信道，信号低于-90时按-90处理
                    if(pChannelModles.get(i).getParam_value() == 1 && pChannelModles.get(i).getParam_value2() < -90){
                        mPoints.get(j - 1).value = -90;
                    }else{
                        mPoints.get(j-1).value =  pChannelModles.get(i).getParam_value2();
                    }

                    //设置柱状x轴坐标值
                    mPoints.get(j - 1).setX1(pX + itemWidht * j);
                    //设置柱状Y轴初始坐标值
                    int y1 = (int) (pY + itemHeight * 4 * ((-(mPoints.get(j - 1).value + 60)) / (double) 40));
                    // The value maps linearly onto the 40-unit span from -60 at pY to -100 at the
                    // bottom line. With pY 50 and itemHeight 50, value -75 gives 50 + 200 × 15/40
                    // = 125, so the bar runs from y 125 down to 250. Values above -60 are pinned
                    // to pY.
                    if (mPoints.get(j - 1).value > -60) {
                        y1 = pY;
                    }
                    //设置柱状Y轴初始坐标值
                    mPoints.get(j - 1).setY1(y1);

                    //设置柱状x轴坐标值
                    mPoints.get(j - 1).setX2(pX + itemWidht * j);
                    //设置柱状Y轴结束坐标值
                    mPoints.get(j - 1).setY2(pY + itemHeight * 4);

                    // A param_value of 1 marks the chosen channel, which is drawn in the third
                    // color; the flag is set again for every matched point, so only the current
                    // data decides it.
                    if(pChannelModles.get(i).getParam_value() == 1){
                        mPoints.get(j - 1).setChoose(true);
                    }else{
                        mPoints.get(j - 1).setChoose(false);
                    }


                    //设置已更新
                    mPoints.get(j - 1).setUpdate(true);
                    LogX.e("找到信道 更新后："+mPoints.get(j - 1).toString());
                }
            }
        }
        checkData();
    }

    /**
     * 检测所有信号数据是否接收到，如果没有则设置为-95
     */
    public void checkData() {
        // Points that the latest setData missed fall back to -95 with the same mapping; with pY 50
        // and itemHeight 50, y1 = 50 + 200 × 35/40 = 225. Their chosen flag is left as it was.
        // Every update flag is then cleared, so the next setData starts with none marked.
        for (int j = 1; j < (mPoints.size() + 1); j++) {
            if (!mPoints.get(j - 1).isUpdate()) {
                mPoints.get(j - 1).setValue(-95);
                //设置柱状x轴坐标值
                mPoints.get(j - 1).setX1(pX + itemWidht * j);
                //设置柱状Y轴初始坐标值
                int y1 = (int) (pY + itemHeight * 4 * ((-(mPoints.get(j - 1).value + 60)) / (double) 40));
                mPoints.get(j - 1).setY1(y1);
                //设置柱状x轴坐标值
                mPoints.get(j - 1).setX2(pX + itemWidht * j);
                //设置柱状Y轴结束坐标值
                mPoints.get(j - 1).setY2(pY + itemHeight * 4);
            }
            //设置柱状为未更新
            mPoints.get(j - 1).setUpdate(false);
        }
        invalidate();
    }

    /**
     * 设置信道数量
     *
     * @param pChannalNums
     */
    public void setChannalNumbers(ArrayList<Integer> pChannalNums) {
        // Copies the caller's entries into the chart's own list. Bars get positions again only
        // after the next setData.
        signalNumbers.clear();
        signalNumbers.addAll(pChannalNums);
        initView();
        invalidate();
    }

    /**
     * 信道实体
     *
     */

    private class MyBarPoint {
        /**
         * Each point holds one channel's number, its latest value, the bar's end points and the
         * chosen and updated flags; only MBarChart reads or changes it.
         */
        public MyBarPoint(int pNumbers) {
            number = pNumbers;
        }

        //是否更新
        boolean isUpdate;

        public boolean isUpdate() {
            return isUpdate;
        }

        public void setUpdate(boolean update) {
            isUpdate = update;
        }

        // 信号强度值
        int value = 0;
        // x轴坐标值
        int x1, x2;
        //Y轴坐标值
        int y1, y2;
        //信道编号
        int number;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getX1() {
            return x1;
        }

        public void setX1(int x1) {
            this.x1 = x1;
        }

        public int getY1() {
            return y1;
        }

        public void setY1(int y1) {
            this.y1 = y1;
        }

        public int getX2() {
            return x2;
        }

        public void setX2(int x2) {
            this.x2 = x2;
        }

        public int getY2() {
            return y2;
        }

        public void setY2(int y2) {
            this.y2 = y2;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        boolean isChoose;

        public boolean isChoose() {
            return isChoose;
        }
        public void setChoose(boolean choose) {
            isChoose = choose;
        }
        @Override
        public String toString() {
            return "MyBarPoint{" +
                    "x1=" + x1 +
                    ", y1=" + y1 +
                    ", x2=" + x2 +
                    ", y2=" + y2 +
                    ", value=" + value +
                    ", number=" + number +
                    ", isChoose=" + isChoose +
                    ", isUpdate=" + isUpdate +
                    '}';
        }
    }
}
