/*
 * Cuts a rounded rectangle exactly over the target, with corners scaled to its shorter side.
 */
package com.briverel.hubsanlib.commonwidget.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.briverel.hubsanlib.commonwidget.highlight.HighLight;

/**
 * A rectangular hole with rounded corners over the target.
 */
public class RectLightShape implements HighLight.LightShape {
    @Override
    public void shape(Canvas canvas, Paint paint, RectF rectF) {
        // A sixth of the shorter side: a 120 by 60 target gets corners of radius 10.
        float radius = Math.min(rectF.width(), rectF.height()) / 6;
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }
}
