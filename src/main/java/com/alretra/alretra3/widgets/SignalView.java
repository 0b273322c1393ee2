/*
 * Draws two groups of bars with the same routine, one at the left edge and one at the right, each
 * 45% of the width with 10% between them. The inner Builder writes straight into the view's
 * fields, so every setter changes the state at once and build() only asks for a redraw; a Builder
 * is created from an existing view instance. Colours left unset stay 0, which draws transparent
 * bars.
 */
package com.alretra.alretra3.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two groups of four signal bars: the aircraft's 4G link (sky net) on the left and the phone's
 * network (ter net) on the right. Bars up to the level use the level colour, the rest the primary
 * colour; when not connected every bar uses the primary colour. Set values with Builder.
 */
public class SignalView extends View {

    private static final int BARS = 4;

    private int skyNetLevel;
    private int terNetLevel;
    private boolean connected;
    private int skyNetPrimaryColor;
    private int skyNetLevelColor;
    private int terNetPrimaryColor;
    private int terNetLevelColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SignalView(Context context) {
        super(context);
    }

    public SignalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public class Builder {
        public Builder setSkyNetLevel(int level) {
            skyNetLevel = level;
            return this;
        }

        public Builder setTerNetLevel(int level) {
            terNetLevel = level;
            return this;
        }

        public Builder setConnected(boolean isConnected) {
            connected = isConnected;
            return this;
        }

        public Builder setSkyNetPrimaryColor(int color) {
            skyNetPrimaryColor = color;
            return this;
        }

        public Builder setSkyNetLevelColor(int color) {
            skyNetLevelColor = color;
            return this;
        }

        public Builder setTerNetPrimaryColor(int color) {
            terNetPrimaryColor = color;
            return this;
        }

        public Builder setTerNetLevelColor(int color) {
            terNetLevelColor = color;
            return this;
        }

        /** Redraws with the values set. */
        public void build() {
            invalidate();
        }
    }

    private void drawGroup(Canvas canvas, float left, float groupWidth, int level, int primary, int levelColor) {
        // The gap is a twelfth of the group and four bars share the rest: a 90 px group gives 7.5
        // px gaps and 16.875 px bars.
        float gap = groupWidth / (BARS * 3f);
        float barWidth = (groupWidth - gap * (BARS - 1)) / BARS;
        float height = getHeight();
        for (int i = 0; i < BARS; i++) {
            // The level counts bars from the left, shortest first: level 2 colours bars 0 and 1, 0
            // or below colours none, and 4 or above colours all.
            paint.setColor(connected && i < level ? levelColor : primary);
            float x = left + i * (barWidth + gap);
            // Bar i reaches (i+1)/4 of the height from the bottom: at 100 px, bar 0 spans 75..100
            // and bar 3 the full height.
            float top = height - height * (i + 1) / BARS;
            canvas.drawRect(x, top, x + barWidth, height, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float groupWidth = getWidth() * 0.45f;
        drawGroup(canvas, 0, groupWidth, skyNetLevel, skyNetPrimaryColor, skyNetLevelColor);
        drawGroup(canvas, getWidth() - groupWidth, groupWidth, terNetLevel, terNetPrimaryColor, terNetLevelColor);
    }
}
