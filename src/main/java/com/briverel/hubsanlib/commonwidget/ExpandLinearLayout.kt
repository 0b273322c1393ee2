/*
 * A vertical LinearLayout that animates between showing all of its children and showing only the
 * first one. onMeasure adds up the children's heights, including margins. It then picks a height
 * between the first child's height and the full total, using animPercent and isOpen. toggle flips
 * isOpen and runs an animator; each frame stores a new fraction through setAnimPercent, which
 * requests a layout so that onMeasure runs again.
 */
package com.briverel.hubsanlib.commonwidget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

class ExpandLinearLayout : LinearLayout {
    private var allChildHeight: Int = 0
    private var firstChildHeight: Int = 0
    /**
     * Fraction from 0 to 1 of the current transition; whether it grows or shrinks the height
     * depends on isOpen.
     */
    private var animPercent = 0f
    private var isOpen = true

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()

    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Starts expanded, because isOpen true with fraction 1 gives the full height in onMeasure.
     */
    private fun initView() {
        orientation = VERTICAL
        setAnimPercent(1f)
        isOpen = true
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)


        // Reset on every pass so the totals are not added onto the previous measurement.
        allChildHeight = 0
        firstChildHeight = 0
        // With no children, the size set by super.onMeasure is kept.
        if (childCount > 0) {
            for (i in 0 until childCount) {
                /**
                 * 测量所有child的总高度（包括margin），以及第一个child的高度
                 */
                if (i == 0) {
                    firstChildHeight = getChildAt(i).measuredHeight + ((getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                            ((getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                                ?: 0)

                    paddingTop
                    paddingBottom
                }

                // Each child adds its measured height plus top and bottom margins. Padding is
                // added once, after the last child, so allChildHeight includes padding while
                // firstChildHeight does not.
                allChildHeight = allChildHeight + (getChildAt(i).measuredHeight + ((getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                        ((getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                            ?: 0))
                if (i == childCount - 1) {
                    allChildHeight += paddingTop + paddingBottom
                }

            }
            //判断开关
            if (isOpen) {
                setMeasuredDimension(
                    widthMeasureSpec,
                    firstChildHeight + ((allChildHeight - firstChildHeight) * animPercent).toInt()
                )
            } else {
                setMeasuredDimension(
                    widthMeasureSpec,
                    allChildHeight - ((allChildHeight - firstChildHeight) * animPercent).toInt()
                )
            }

        }


    }

    /**
     * Returns the new state, which is true when the layout is expanding.
     */
    fun toggle(): Boolean {
        isOpen = !isOpen


        //用属性动画进行开关
        startAnim()

        return isOpen
    }

    private fun startAnim() {
        // The update listener passes each animated fraction straight to
        // setAnimPercent.
        val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener { setAnimPercent(it.animatedValue as Float) }
        // The fraction runs from 0 to 1 over 500 ms, so every transition starts at the edge of the
        // range that isOpen implies.
        animator.duration = 500
        animator.start()

    }

    private fun setAnimPercent(animPercent: Float) {
        this.animPercent = animPercent
        requestLayout()
    }
}
