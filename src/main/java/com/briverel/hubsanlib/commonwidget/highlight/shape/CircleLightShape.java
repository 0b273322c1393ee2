/*
 * Cuts a circle centred on the target, with a diameter equal to the target's longer side.
 */
package com.briverel.hubsanlib.commonwidget.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.briverel.hubsanlib.commonwidget.highlight.HighLight;

/**
 * A round hole around the target, its diameter the target's larger side.
 */
public class CircleLightShape implements HighLight.LightShape {
    @Override
    public void shape(Canvas canvas, Paint paint, RectF rectF) {
        // A 100 by 60 target gets a radius of 50, so the circle reaches past the shorter sides.
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), Math.max(rectF.width(), rectF.height()) / 2, paint);
    }
}
