/*
 * Glide calls transform with the decoded bitmap and the target size. The class rotates the bitmap
 * only when its height exceeds its width, then hands the result to TransformationUtils.centerCrop.
 * equals, hashCode and updateDiskCacheKey make every instance equal and keyed by the same
 * class-name bytes, so Glide's caches treat all uses as one transformation.
 */
package com.alretra.alretra3.module.service.option;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: portrait images are turned 90° to landscape (ID-card photos), then
 * center-cropped to the target size.
 */
public class CenterCropRotationTransformation extends BitmapTransformation {
    private static final byte[] ID = "com.alretra.alretra3.module.service.option.CenterCropRotationTransformation".getBytes(StandardCharsets.UTF_8);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = toTransform;
        // Square images are not rotated: a 1080×1920 image becomes 1920×1080, while a 1000×1000
        // image stays as it is.
        if (toTransform.getHeight() > toTransform.getWidth()) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            // The rotated copy is a new bitmap made by createBitmap, not one taken from the pool.
            source = Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
        }
        return TransformationUtils.centerCrop(pool, source, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropRotationTransformation;
    }

    @Override
    public int hashCode() {
        return CenterCropRotationTransformation.class.getName().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
