/*
 * Slides a single child up into view and back down, first following the finger and then animating
 * to rest. Measuring sets how far the child travels, and layout parks the child that far down. The
 * content's scroll offset then runs from 0 when hidden to that distance when shown. Each drag step
 * is added to movedDis and scrolled by. On release, movedDis is compared with a fraction of the
 * travel to choose show, hide or the listener. show and hide start a Scroller animation that
 * computeScroll advances frame by frame, and they update arriveTop at once.
 */
package com.alretra.alretra3.module.cutvideo.widgets.slidebottom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.alretra.alretra3.R;

/**
 * @desc:滑动隐藏的容器布局
 */
public class SlideBottomLayout extends LinearLayout {

    /**
     * Holds the settle animation: show and hide set its start and distance, and computeScroll
     * reads positions from it on each frame.
     */
    private Scroller mScroller;

    // 手指按下的时候的Y值
    private int downY;
    // 手指滑动的时候的Y值
    private int moveY;
    //滑动的top-bottom总距离
    private int movedMaxDis;
    //滑动过的距离
    private int movedDis;
    //view：实际被滑动的控件
    private View childView;
    //上拉释放后的阈值。超过就切换显示状态。
    private float hideWeight = 0.25f;
    //是否已展开到顶部
    private boolean arriveTop = false;
    //隐藏时仍可见的高度
    private float visibilityHeight;
    /**
     * When set, a short release goes to onShortSlide instead of hiding, and every show or hide
     * reports its new state.
     */
    private ShortSlideListener shortSlideListener;

    public void setShortSlideListener(ShortSlideListener shortSlideListener) {
        this.shortSlideListener = shortSlideListener;
    }

    public SlideBottomLayout(Context context) {
        super(context);
    }

    public SlideBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context,attrs);
    }

    public SlideBottomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context,attrs);
    }

    public void setHideWeight(float hideWeight) {
        if (hideWeight<=0 || hideWeight>1){
            throw new IllegalArgumentException("hideWeight should belong (0f,1f]");
        }
        this.hideWeight = hideWeight;
    }

    public void setVisibilityHeight(float visibilityHeight) {
        this.visibilityHeight = visibilityHeight;
    }

    private void initAttrs(Context context,AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlideBottomLayout);
        // Reads the first attribute of the SlideBottomLayout styleable; it is 0 when unset, so
        // movedMaxDis equals the child's full height.
        visibilityHeight = a.getDimension(0, 0f);
        a.recycle();
        initConfig(context);
    }

    private void initConfig(Context context) {

        // The one-argument constructor never reaches this, so for such instances the Scroller is
        // first created in computeScroll.
        if (mScroller == null) {
            mScroller = new Scroller(context);
        }
        setBackgroundColor(0x00000000);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (getChildCount() == 0 || (getChildCount() != 0 && getChildAt(0) == null)) {
            throw new RuntimeException("there have no child-View in the SlideBottomLayout！");
        }

        if (getChildCount() > 1 ) {
            throw new RuntimeException("there just alow one child-View in the SlideBottomLayout!");
        }

        // 唯一的子控件即为滑动块
        childView = getChildAt(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a 600 px child with visibilityHeight 100 gives 500, the distance the child must
        // travel to reach the top.
        movedMaxDis = (int)(childView.getMeasuredHeight() - visibilityHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Parks the child's top at movedMaxDis, so offset 0 keeps it low and offset movedMaxDis
        // brings its top to this layout's top.
        childView.layout(0, movedMaxDis, childView.getMeasuredWidth(), movedMaxDis + childView.getMeasuredHeight());
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float y = event.getY();
        // A handler's true consumes the event. A false down falls through to LinearLayout, and if
        // that also returns false, Android sends no more events of that gesture here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchActionDown(y)) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchActionMove(y)) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (touchActionUp(y)) {
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller == null) {
            mScroller = new Scroller(getContext());
        }
        // While the animation runs, each frame moves the content to the Scroller's current y and
        // requests another frame until it finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * 抬起时滑动继续滚动
     */
    public boolean touchActionUp(float y){

        // With movedMaxDis 500 and hideWeight 0.25, a release with movedDis above 125 toggles.
        // When shown, a downward drag of 125 or less snaps back and stays shown.
        if (arriveTop && movedMaxDis - movedDis <= movedMaxDis * hideWeight) {
            show();
        } else if (movedDis > movedMaxDis * hideWeight) {
            // Past the threshold the state toggles: a hidden panel dragged up opens, and a shown
            // one whose movedDis is still above it after a downward drag closes.
            switchVisible();
        } else {
            // Reached by a hidden panel dragged up no more than the threshold, or a shown one
            // dragged so far down that movedDis is at or below it (500 max, dragged down 450,
            // leaves 50); without a listener both end hidden.
            if (shortSlideListener!=null){
                shortSlideListener.onShortSlide(y);
            }else {
                hide();
            }
        }
        // Always consumes the release, so an up never reaches the base class.
        return true;
    }

    /**
     * 滑动时跟随手指滚动
     */
    public boolean touchActionMove(float y){
        moveY = (int) y;
        int dis = downY - moveY;//>0向上滑动，否则向下

        if (dis > 0) {
            // Example: downY 300 and y 280 give dis 20; movedDis goes from 0 to 20, the content
            // scrolls up 20, and 280 becomes the next reference.
            movedDis += dis;
            if(movedDis>movedMaxDis) {
                movedDis = movedMaxDis;
            }

            if(movedDis<movedMaxDis) {
                scrollBy(0, dis);
                downY = moveY;
                return true;
            }
            else{
                // Once movedDis has reached movedMaxDis, the step is not consumed and downY keeps
                // its old value, so the next move is measured from the last consumed point.
                return false;
            }
        } else {
            movedDis += dis;
            if(movedDis<0) {
                movedDis = 0;
            }

            // No scroll once the running total is back at 0, though the event is still consumed.
            if(movedDis>0) {
                scrollBy(0, dis);
            }
            downY = moveY;
            return true;
        }

    }

    /**
     * 只有展开或按在滑动块上时才处理，否则放行底层滑动事件
     */
    public boolean touchActionDown(float y){
        downY = (int) y;
        // When hidden, only touches at or below the child's parked top start a drag: with
        // movedMaxDis 500, a touch at y 480 returns false. When shown, every touch is taken.
        if (arriveTop || downY >= movedMaxDis) {
            return true;
        }
        return false;
    }


    /**
     * 显示
     */
    public void show() {

        scroll2TopImmediate();
    }



    /**
     * 隐藏
     */
    public void hide() {

        scroll2BottomImmediate();
    }

    /**
     * 切换显示隐藏
     */
    public boolean switchVisible() {
        if (arriveTop()) {
            hide();
        } else {
            show();
        }
        // arriveTop changes inside show or hide before they return, so this gives the new state
        // even while the animation is still running.
        return arriveTop();
    }

    public boolean arriveTop() {
        return arriveTop;
    }


    /**
     * 滚动到顶部立刻展示
     */
    public void scroll2TopImmediate() {
        // Animates from the current offset to movedMaxDis with the Scroller's default duration;
        // offset 120 with a max of 500 scrolls a further 380.
        mScroller.startScroll(0, getScrollY(), 0, movedMaxDis - getScrollY());
        invalidate();

        // State is committed when the animation starts, not when it ends, so a touch during it
        // already sees the panel as shown.
        movedDis = movedMaxDis;
        arriveTop = true;

        if (shortSlideListener!=null){
            shortSlideListener.onShortSlideisShow(true);
        }
    }


    /**
     * 滚动到底部立即隐藏
     */
    public void scroll2BottomImmediate() {
        // Animates back to offset 0 from wherever a drag left it, and resets the drag total and
        // the shown flag at once.
        mScroller.startScroll(0, getScrollY(), 0, 0 - getScrollY());
        postInvalidate();

        movedDis = 0;
        arriveTop = false;
        if (shortSlideListener!=null){
            shortSlideListener.onShortSlideisShow(false);
        }
    }
}
