/*
 * Custom View that stores its items as strings and shows them through two numbers: selectedIndex
 * and offset, the pixel shift of every row from its rest position. A drag adds to offset, and
 * normalize folds each whole row of it into selectedIndex. On release the velocity and offset give
 * a target row, and snapTo moves the index there at once, animates offset back to 0 and tells the
 * listener immediately. onDraw paints the rows around selectedIndex shifted by offset, then the
 * two divider lines.
 */
package com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel selector: the item in the middle row is selected, with offset rows shown above
 * and below. A drag scrolls it, a fling carries on, and on release it snaps to the nearest item
 * and reports it. Unless cycling is disabled the list wraps around. Items show their toString().
 */
public class WheelView extends View {

    /** The lines above and below the selected row. */
    public static class DividerConfig {
        private boolean visible = true;
        private float ratio = 1f;
        private float thick = 1f;
        private int color = Color.parseColor("#E0E0E0");
        /**
         * alpha is applied after color in onDraw, so it replaces the colour's own alpha.
         */
        private int alpha = 255;
        private boolean shadow;
        private int shadowColor = Color.TRANSPARENT;
        private float shadowRadius;
        private float shadowDx;
        private float shadowDy;

        public DividerConfig setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        /** Share of the width the lines take, centred. */
        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        public DividerConfig setThick(float thick) {
            this.thick = thick;
            return this;
        }

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerConfig setAlpha(int alpha) {
            this.alpha = alpha;
            return this;
        }

        /** Whether the lines cast a glow (a shadow layer). */
        public DividerConfig setDividerShadow(boolean shadow) {
            this.shadow = shadow;
            return this;
        }

        public DividerConfig setDividerShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        /** The glow's blur radius and offset, in pixels. */
        public DividerConfig setDividerShadowStyle(int radius, int dx, int dy) {
            shadowRadius = radius;
            shadowDx = dx;
            shadowDy = dy;
            return this;
        }
    }

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> items = new ArrayList<>();
    private DividerConfig dividerConfig = new DividerConfig();
    private OnItemSelectListener onItemSelectListener;
    private int textColorFocus = Color.BLACK;
    private int textColorNormal = Color.GRAY;
    private int selectedIndex;
    private int offsetItems = 2;
    /**
     * Row height is text size times this: 16sp at scaled density 2 is 32px, giving rows of 76.8px.
     */
    private float lineSpaceMultiplier = 2.4f;
    private int textPadding;
    private float textSizePx;
    private boolean cycleDisable;
    private boolean textSizeAutoFit;
    private boolean textScaleX;
    /**
     * Positive when rows are pushed down, which brings earlier items toward the middle.
     */
    private float offset;
    private float lastY;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        textSizePx = 16 * context.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(textSizePx);
    }

    public void setItems(List<?> list, int index) {
        items.clear();
        for (Object item : list) {
            // Items are copied as text, so later changes to the caller's list are not shown until
            // setItems runs again.
            items.add(String.valueOf(item));
        }
        setSelectedIndex(index);
    }

    public void setStringItems(List<String> list, int index) {
        setItems(list, index);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        // Clamps to the list, or 0 on an empty one, and clears any partial scroll; the listener is
        // not called.
        selectedIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(items.size() - 1, index));
        offset = 0;
        invalidate();
    }

    public void setTextColor(int colorNormal, int colorFocus) {
        textColorNormal = colorNormal;
        textColorFocus = colorFocus;
        invalidate();
    }

    public void setTextSize(float sp) {
        textSizePx = sp * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(textSizePx);
        requestLayout();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    /** Row height as a multiple of the text size. */
    public void setLineSpaceMultiplier(float multiplier) {
        lineSpaceMultiplier = multiplier;
        requestLayout();
    }

    /** Space kept on each side of the text when it is fitted to the width. */
    public void setTextPadding(int textPadding) {
        this.textPadding = textPadding;
        invalidate();
    }

    /** Rows shown above and below the selected one. */
    public void setOffset(int offset) {
        offsetItems = offset;
        requestLayout();
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
        invalidate();
    }

    /** Whether the wheel takes an equal share of a LinearLayout parent's width. */
    public void setUseWeight(boolean useWeight) {
        // Has an effect only once the view already has LinearLayout params, that is after it was
        // added to a LinearLayout; false changes nothing.
        if (useWeight && getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
            params.width = 0;
            params.weight = 1;
            setLayoutParams(params);
        }
    }

    /** Whether the rows other than the selected one are drawn horizontally narrowed. */
    public void setScaleX(boolean scaleX) {
        this.textScaleX = scaleX;
        invalidate();
    }

    /** Whether the text shrinks so the widest item fits the width. */
    public void setTextSizeAutoFit(boolean textSizeAutoFit) {
        this.textSizeAutoFit = textSizeAutoFit;
        invalidate();
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config;
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    private float itemHeight() {
        return textSizePx * lineSpaceMultiplier;
    }

    private boolean cycling() {
        // Wrapping needs more items than rows shown: with offsetItems 2 that means at least six,
        // so a shorter list stops at its ends even with cycling on.
        return !cycleDisable && items.size() > offsetItems * 2 + 1;
    }

    /** Fits the text size so the widest item fits the width less the padding. */
    private void fitTextSize() {
        // Resets to the chosen size on every draw, then shrinks 1px at a time; the size carries
        // from item to item, so it ends small enough for the widest.
        paint.setTextSize(textSizePx);
        if (!textSizeAutoFit || getWidth() == 0) return;
        float available = getWidth() - 2f * textPadding;
        for (String item : items) {
            while (paint.measureText(item) > available && paint.getTextSize() > 1) {
                paint.setTextSize(paint.getTextSize() - 1);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height holds offsetItems rows on each side of the selected one, so five rows of 76.8px
        // give 384px plus padding; width follows the parent's spec.
        int height = (int) (itemHeight() * (offsetItems * 2 + 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        fitTextSize();
        // The midpoint of the text box relative to its baseline, which is negative; subtracting it
        // centres each line on its row's y.
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        int size = items.size();
        // One extra row is drawn on each side so a row sliding into view during a drag is already
        // painted.
        for (int row = -offsetItems - 1; row <= offsetItems + 1 && size > 0; row++) {
            int i = selectedIndex + row;
            if (cycling()) {
                // The double modulo keeps negative indices in range: row -3 from index 1 among 10
                // items draws item 8.
                i = ((i % size) + size) % size;
            } else if (i < 0 || i >= size) {
                continue;
            }
            float y = centerY + row * itemHeight + offset;
            // The row within half a row height of the centre gets the focus colour and full width.
            boolean focus = Math.abs(y - centerY) < itemHeight / 2;
            paint.setColor(focus ? textColorFocus : textColorNormal);
            paint.setTextScaleX(textScaleX && !focus ? 0.8f : 1f);
            canvas.drawText(items.get(i), x, y - textOffset, paint);
        }
        if (dividerConfig.visible) {
            Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
            line.setColor(dividerConfig.color);
            line.setAlpha(dividerConfig.alpha);
            line.setStrokeWidth(dividerConfig.thick);
            if (dividerConfig.shadow) {
                line.setShadowLayer(dividerConfig.shadowRadius, dividerConfig.shadowDx, dividerConfig.shadowDy, dividerConfig.shadowColor);
            }
            // Lines are inset evenly: width 400 and ratio 0.5 give a margin of 100, so they run
            // from 100 to 300.
            float margin = getWidth() * (1 - dividerConfig.ratio) / 2;
            canvas.drawLine(margin, centerY - itemHeight / 2, getWidth() - margin, centerY - itemHeight / 2, line);
            canvas.drawLine(margin, centerY + itemHeight / 2, getWidth() - margin, centerY + itemHeight / 2, line);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stopping a running snap keeps its current offset, so the finger picks the wheel
                // up where it is drawn.
                if (animator != null) animator.cancel();
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                normalize();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // Velocity is in pixels per second; 0.2 of it is the extra distance a fling adds.
                float fling = velocityTracker.getYVelocity() * 0.2f;
                velocityTracker.recycle();
                velocityTracker = null;
                // Example: with 80px rows, selectedIndex 5, offset 30 and fling 200, 5 - 230 / 80
                // = 2.125 gives item 2; without the fling, 5 - 0.375 rounds back to 5.
                int target = Math.round(selectedIndex - (offset + fling) / itemHeight());
                // Without cycling the target is clamped to the list; with cycling the raw target
                // is passed on so snapTo can wrap it.
                snapTo(cycling() ? target : Math.max(0, Math.min(items.size() - 1, target)));
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Moves whole items from the offset into the selected index. */
    private void normalize() {
        float itemHeight = itemHeight();
        // Once offset passes half a row, the neighbour is nearer the middle: offset 100 with 80px
        // rows becomes the index minus 1 and offset 20. At the ends of a non-cycling list the
        // loops stop, so offset keeps growing until release.
        while (offset > itemHeight / 2 && (cycling() || selectedIndex > 0)) {
            selectedIndex = cycling() ? (selectedIndex - 1 + items.size()) % items.size() : selectedIndex - 1;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2 && (cycling() || selectedIndex < items.size() - 1)) {
            selectedIndex = cycling() ? (selectedIndex + 1) % items.size() : selectedIndex + 1;
            offset += itemHeight;
        }
    }

    private void snapTo(int target) {
        // Moving the index by n rows and the offset by n row heights leaves every row where it was
        // drawn, so the animation starts from the current picture: going from index 5 to 2 with
        // offset 30 and 80px rows starts at -210.
        float from = offset + (target - selectedIndex) * itemHeight();
        // The raw target sets the distance; only the stored index is wrapped.
        int index = cycling() ? ((target % items.size()) + items.size()) % items.size() : target;
        selectedIndex = index;
        offset = from;
        animator = ValueAnimator.ofFloat(from, 0);
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.setDuration(200);
        animator.start();
        // The listener gets the new index as the animation starts, even when it equals the old
        // one, as after a tap.
        if (onItemSelectListener != null) {
            onItemSelectListener.onSelected(index);
        }
    }
}
