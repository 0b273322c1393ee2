/*
 * Lays out the visible children left to right in rows, starting a new row below the tallest child
 * of the previous row. onMeasure measures the children against the parent's own specs. The parent
 * takes its own size from those specs, so content does not make it grow. onLayout skips GONE
 * children and counts the rest first; when three or fewer remain, each child is pushed down by its
 * own height.
 */
package com.briverel.hubsanlib.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public class CustomWidgetLayout extends ViewGroup {

    public CustomWidgetLayout(Context context) {
        super(context);
    }

    public CustomWidgetLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomWidgetLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);//设置所有子view的大小
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, and the suggested minimum
        // only for UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int topX = 0;
        int topY = 0;
        int nextX;
        int currentChildViewMaxHeight = 0;


        // Count of non-GONE children, used only for the three-or-fewer shift below.
        int childCount = 0;
        int childCountTmp = getChildCount();
        for (int j = 0; j < childCountTmp; j++) {
            View view = getChildAt(j);
            if (view.getVisibility() == GONE) {
                continue;
            }
            childCount++;
        }

        for (int i = 0; i < childCountTmp; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == GONE) {
                continue;
            }

            // 获取子view的宽高
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            int right;
            int bottom;
            // The wrap test looks at where the previous child ended, so a child may run past the
            // right edge and only the next one wraps. Example with width 300 and children 200
            // wide: the first spans 0-200, the second 200-400, and the third starts a new row
            // because 400 >= 300.
            if (topX < getWidth()) {
                right = topX + w;
                bottom = topY + h;
            } else {// 当前行已超出ViewGroup的宽度，换行
                // The row advances by the tallest child of the finished row, and the maximum then
                // restarts from this child.
                topY += currentChildViewMaxHeight;
                right = w;
                bottom = topY + h;
                topX = 0;
                currentChildViewMaxHeight = 0;
            }
            nextX = w + topX;// 获取下一个子view的有效left
            currentChildViewMaxHeight = h > currentChildViewMaxHeight ? h : currentChildViewMaxHeight;
            // 子view不超过3个时整体下移一个子view的高度
            if (childCount <= 3) {
                view.layout(topX, topY + h, right, bottom + h);
            } else {
                view.layout(topX, topY, right, bottom);
            }
            topX = nextX;
        }
    }
}
