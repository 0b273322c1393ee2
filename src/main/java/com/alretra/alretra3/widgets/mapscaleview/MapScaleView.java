/*
 * update turns zoom and latitude into distance units per pixel, picks the longest round distance
 * that fits the configured width, and stores the bar length and label; onDraw only draws them.
 * Until update runs, the line has length 0 and the text is empty. Size, colour, stroke, text size
 * and unit come from ViewConfig, read once in the constructor.
 */
package com.alretra.alretra3.widgets.mapscaleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * Map scale bar: a line whose length in pixels stands for a round distance at the map's zoom and
 * latitude, labelled with that distance.
 */
public class MapScaleView extends View {

    /** Metres per density-independent pixel at zoom 0 on the equator (512 dp tiles). */
    private static final double METERS_PER_DP_ZOOM0 = 40075016.686 / 512;
    private static final double FEET_PER_METER = 3.2808399;

    private final ViewConfig config;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lineLength;
    private String text = "";

    public MapScaleView(Context context) {
        this(context, null);
    }

    public MapScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        config = new ViewConfig(context, attrs);
        linePaint.setColor(config.color);
        linePaint.setStrokeWidth(config.strokeWidth);
        textPaint.setColor(config.color);
        textPaint.setTextSize(config.textSize);
    }

    /** Recomputes the bar for the map zoom and the latitude in degrees. */
    public void update(double zoom, double latitude) {
        double density = getResources().getDisplayMetrics().density;
        // Ground size per dp halves with each zoom step and shrinks with the cosine of latitude:
        // zoom 16 at latitude 0 and density 2 gives about 0.597 m per pixel.
        double metersPerPx = METERS_PER_DP_ZOOM0 * Math.cos(Math.toRadians(latitude)) / Math.pow(2, zoom) / density;
        double unitsPerPx = config.isMiles ? metersPerPx * FEET_PER_METER : metersPerPx;
        double maxUnits = unitsPerPx * config.desiredWidth;
        double round = roundDown(maxUnits);
        // With a 100 px width, 59.7 m fits and rounds down to 50 m, so the line is about 83.7 px
        // long.
        lineLength = (float) (round / unitsPerPx);
        text = label(round);
        invalidate();
    }

    /** Largest 1, 2 or 5 times a power of ten not above `value`. */
    private static double roundDown(double value) {
        // value must be above 0 for the logarithm to be finite. 372 gives pow 100 and 3.72, so
        // 200; 0.8 gives 0.5.
        double pow = Math.pow(10, Math.floor(Math.log10(value)));
        double first = value / pow;
        return (first >= 5 ? 5 : first >= 2 ? 2 : 1) * pow;
    }

    private String label(double value) {
        if (config.isMiles) {
            // In miles mode the value is in feet; from 5280 up it shows in miles, so 10000 ft
            // reads 1.9 mi.
            return value >= 5280 ? String.format(Locale.US, "%.1f mi", value / 5280) : String.format(Locale.US, "%.0f ft", value);
        }
        return value >= 1000 ? String.format(Locale.US, "%.0f km", value / 1000) : String.format(Locale.US, "%.0f m", value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Leaves room for one text line plus three strokes; the line is drawn one stroke above the
        // bottom.
        int height = (int) (config.textSize + config.strokeWidth * 3);
        setMeasuredDimension(resolveSize(config.desiredWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(text, 0, config.textSize, textPaint);
        float y = getHeight() - config.strokeWidth;
        canvas.drawLine(0, y, lineLength, y, linePaint);
    }
}
