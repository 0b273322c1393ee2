/*
 * Copies what a View or SurfaceView currently shows into a new ARGB_8888 bitmap of the view's size
 * using PixelCopy. The result is reported asynchronously through OnSingleBitmap on the view's
 * handler. Each call allocates its own bitmap and hands it to onSuccess.
 */
package com.alretra.alretra3.utils.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;

public class PixelCopyUtils {


    public static void getPlotViewBitmap(Activity activity, View view, OnSingleBitmap l) {

        // Sized from the view's laid-out dimensions, so the view needs a nonzero width and height
        // or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        int[] a = new int[2];
        // The view's top-left corner in window coordinates selects the same area of the window
        // that the view covers.
        view.getLocationInWindow(a);
        int copyX = a[0] + 0;
        int copyY = a[1] + 0;
        Rect rect = new Rect(copyX, copyY, copyX + view.getWidth(), copyY + view.getHeight());

        PixelCopy.request(activity.getWindow(), rect, bitmap, copyResult -> {

            // Any result other than SUCCESS is reported with its numeric code in the message, and
            // the bitmap is not passed on.
            if (copyResult == PixelCopy.SUCCESS) {
                l.onSuccess(bitmap);
            } else {
                l.onError(new RuntimeException("Pixel copy failed with result " + copyResult));
            }
        }, view.getHandler());

    }


    public static void getPlotSurfaceBitmap(SurfaceView view, OnSingleBitmap l) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        // Copies the surface's own content rather than the window, so views drawn over the
        // SurfaceView are not included.
        PixelCopy.request(view, bitmap, copyResult -> {

            if (copyResult == PixelCopy.SUCCESS) {
                l.onSuccess(bitmap);
            } else {
                l.onError(new RuntimeException("Pixel copy failed with result " + copyResult));
            }
        }, view.getHandler());

    }


}
