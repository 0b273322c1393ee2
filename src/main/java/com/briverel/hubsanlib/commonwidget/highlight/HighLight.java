/*
 * Collects steps, each made of a target view id, a tip layout, a position callback and a hole
 * shape, then shows them as one overlay added to the anchor. draw paints a bitmap the size of the
 * anchor, cuts a hole for each shown target and places each tip where its callback says. The
 * overlay field and current index are shared by show, next, remove and the overlay's click
 * handler, and show must come after the anchor is laid out.
 */
package com.briverel.hubsanlib.commonwidget.highlight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.briverel.hubsanlib.commonwidget.highlight.interfaces.HighLightInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * User guide over a screen: a dimmed overlay on the anchor layout with holes cut around target
 * views, each with a tip layout placed beside it. With enableNext() the steps show one at a time
 * and next() moves on; after the last step the overlay goes.
 */
public class HighLight {

    /** Where a step's tip goes relative to the highlighted rectangle. */
    public interface OnPosCallback {
        /** Sets the tip's margins in the anchor from the target rectangle. */
        void getPos(float parentWidth, float parentHeight, RectF rectF, FrameLayout.LayoutParams params);
    }

    /** The hole cut around the target. */
    public interface LightShape {
        /**
         * Draws with a paint set to clear pixels, so whatever it draws becomes a see-through hole
         * in the mask.
         */
        void shape(Canvas canvas, Paint paint, RectF rectF);
    }

    /**
     * One guide step as given to addHighLight, kept in the order the steps were added.
     */
    private static class Step {
        final int viewId;
        final int decorLayoutId;
        final OnPosCallback posCallback;
        final LightShape shape;

        Step(int viewId, int decorLayoutId, OnPosCallback posCallback, LightShape shape) {
            this.viewId = viewId;
            this.decorLayoutId = decorLayoutId;
            this.posCallback = posCallback;
            this.shape = shape;
        }
    }

    private final Context context;
    private final List<Step> steps = new ArrayList<>();
    private ViewGroup anchor;
    private boolean autoRemove = true;
    /**
     * When true, draw shows only the step at current; when false, it shows all steps at once.
     */
    private boolean next;
    /**
     * Index of the step on screen; show resets it to 0 and next increases it.
     */
    private int current;
    private HighLightInterface.OnClickCallback clickCallback;
    /**
     * The overlay on screen, or null when none is; each draw replaces it.
     */
    private FrameLayout overlay;

    public HighLight(Context context) {
        this.context = context;
    }

    public HighLight anchor(View anchor) {
        // The overlay is added as a child of the anchor, so the anchor must be a ViewGroup or this
        // cast throws.
        this.anchor = (ViewGroup) anchor;
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback posCallback, LightShape shape) {
        steps.add(new Step(viewId, decorLayoutId, posCallback, shape));
        return this;
    }

    /** Whether a tap removes the overlay. */
    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight enableNext() {
        next = true;
        return this;
    }

    public HighLight setClickCallback(HighLightInterface.OnClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    public void show() {
        current = 0;
        draw();
    }

    public void next() {
        // Without enableNext every step is already on screen, so the first next closes the guide;
        // with it, moving past the last step closes it.
        current++;
        if (!next || current >= steps.size()) {
            remove();
        } else {
            draw();
        }
    }

    public void remove() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }

    private void draw() {
        // Removes any earlier overlay first, so at most one overlay is on the anchor.
        remove();
        // An anchor that has not been laid out yet has width 0 and would make an empty bitmap, so
        // nothing is shown.
        if (anchor == null || anchor.getWidth() == 0 || steps.isEmpty()) {
            return;
        }
        // A one-item view of the list that holds only the current step.
        List<Step> shown = next ? steps.subList(current, current + 1) : steps;
        Bitmap mask = Bitmap.createBitmap(anchor.getWidth(), anchor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        canvas.drawColor(0xCC000000);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.TRANSPARENT);
        // CLEAR mode erases the pixels under each shape, letting the screen show through the
        // holes.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        overlay = new FrameLayout(context);
        for (Step step : shown) {
            View target = anchor.findViewById(step.viewId);
            // A target that is missing under the anchor is skipped, together with its tip.
            if (target == null) continue;
            RectF rect = rectIn(target);
            step.shape.shape(canvas, paint, rect);
            // Inflating with the overlay as parent gives the tip the right layout params, while
            // passing false leaves adding it to the next lines.
            View tip = LayoutInflater.from(context).inflate(step.decorLayoutId, overlay, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The callback sets the margins and gravity from the hole's rectangle and the anchor's
            // size.
            step.posCallback.getPos(anchor.getWidth(), anchor.getHeight(), rect, params);
            overlay.addView(tip, params);
        }
        overlay.setBackground(new android.graphics.drawable.BitmapDrawable(context.getResources(), mask));
        overlay.setOnClickListener(v -> {
            if (clickCallback != null) clickCallback.onClick();
            // If the callback already called next and drew a new overlay, the field no longer
            // equals the tapped view, so the new overlay is not removed.
            if (autoRemove && overlay == v) remove();
        });
        anchor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The view's bounds in the anchor's coordinates. */
    private RectF rectIn(View view) {
        int[] viewLoc = new int[2];
        int[] anchorLoc = new int[2];
        view.getLocationInWindow(viewLoc);
        anchor.getLocationInWindow(anchorLoc);
        // Both positions are taken in window coordinates, so the difference gives the anchor's
        // coordinates: a view at (120, 300) in an anchor at (0, 200) becomes (120, 100).
        float left = viewLoc[0] - anchorLoc[0];
        float top = viewLoc[1] - anchorLoc[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
