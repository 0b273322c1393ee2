/*
 * Glide transformation that centre-crops to the target size and rounds the corners. The dp radius
 * is converted to pixels once with the display density. The pixel radius alone keys caching and
 * equality, so instances that resolve to the same pixel count are interchangeable.
 */
package com.briverel.hubsanlib.commonutils.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops the image to fill the target size and rounds its corners by a radius in dp.
 */
public class GlideRoundTransformation extends BitmapTransformation {
    private final int radiusPx;

    public GlideRoundTransformation(Context context, int radiusDp) {
        // The dp value is rounded to the nearest pixel. For example, 5 dp at density 1.5 is 7.5 +
        // 0.5 = 8.0, which gives 8 px.
        radiusPx = (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radiusPx).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransformation && ((GlideRoundTransformation) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return (getClass().getName() + radiusPx).hashCode();
    }
}
