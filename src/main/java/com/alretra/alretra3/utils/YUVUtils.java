/*
 * Converts raw frames into Bitmaps. NV21 goes through an in-memory JPEG encode and decode, while
 * packed RGB24 is unpacked pixel by pixel into ARGB ints.
 */
package com.alretra.alretra3.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

public class YUVUtils {

    /** NV21 frame to bitmap. */
    public static Bitmap nv21ToBitmap(Context context, byte[] nv21, int width, int height) {
        YuvImage image = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 over the full frame keeps JPEG loss minimal, but every frame costs one
        // encode and one decode.
        image.compressToJpeg(new Rect(0, 0, width, height), 100, out);
        byte[] jpeg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /** Packed RGB24 bytes to bitmap. */
    public static Bitmap rgb2Bitmap(byte[] rgb, int width, int height) {
        int[] colors = new int[width * height];
        // The loop stops at whichever runs out first, pixels or byte triplets. For example, a 2x2
        // frame with only 9 bytes fills 3 pixels and leaves the last one 0, which is transparent
        // black.
        for (int i = 0; i < colors.length && i * 3 + 2 < rgb.length; i++) {
            // Masking with 0xFF turns signed bytes into 0–255, so byte -1 becomes 255.
            colors[i] = Color.rgb(rgb[i * 3] & 0xFF, rgb[i * 3 + 1] & 0xFF, rgb[i * 3 + 2] & 0xFF);
        }
        return Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
    }
}
