/*
 * Reads the MapScaleView styled attributes into fixed values, falling back to density-scaled
 * defaults, and sets every field once in the constructor. With density 2 the defaults are a 200 px
 * width, 24 px text and a 3.5 px stroke.
 */
package com.alretra.alretra3.widgets.mapscaleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.alretra.alretra3.R;

/**
 * View configuration.
 */
class ViewConfig {
    final int desiredWidth;
    final int color;
    final float textSize;
    final float strokeWidth;
    final boolean isMiles;

    ViewConfig(Context context, AttributeSet attrs) {
        final float density = context.getResources().getDisplayMetrics().density;
        desiredWidth = (int)(100 * density);

        // Values are read by position in the MapScaleView styleable array, and recycle in finally
        // runs even if a read throws.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MapScaleView,0 , 0);
        try {
            color = typedArray.getColor(0, Color.parseColor("#333333"));
            textSize = typedArray.getDimension(3, 12 * density);
            strokeWidth = typedArray.getDimension(2, 1.5f * density + 0.5f);
            isMiles = typedArray.getBoolean(1, false);
        } finally {
            typedArray.recycle();
        }
    }
}
