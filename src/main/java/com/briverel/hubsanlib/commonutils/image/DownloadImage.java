/*
 * Background job that loads a URL through Glide as a bitmap, writes it to the given file as PNG,
 * and reports on the main thread. run() blocks on Glide's future, so it has to be executed off the
 * main thread, for example by an executor. Success is reported only after the file is written. Any
 * exception from loading or writing reports failure instead.
 */
package com.briverel.hubsanlib.commonutils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Runnable that downloads an image with Glide, saves it as PNG to the file, and reports the bitmap
 * on the main thread. A width or height of 0 keeps the original size.
 */
public class DownloadImage implements Runnable {
    private final String url;
    private final Context context;
    private final File file;
    private final int width;
    private final int height;
    private final ImagedownLoadCallBack callBack;

    public interface ImagedownLoadCallBack {
        void onDownLoadSuccess(Bitmap bitmap);

        void onDownLoadFailed();
    }

    public DownloadImage(String url, Context context, File file, int width, int height, ImagedownLoadCallBack callBack) {
        this.url = url;
        this.context = context;
        this.file = file;
        this.width = width;
        this.height = height;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        // Callbacks are posted to the main looper, so callers may touch views in them.
        Handler main = new Handler(Looper.getMainLooper());
        try {
            // A fixed size is requested only when both dimensions are positive. If either one is 0
            // or negative, Glide loads at the original size.
            Bitmap bitmap = (width > 0 && height > 0
                    ? Glide.with(context).asBitmap().load(url).submit(width, height)
                    : Glide.with(context).asBitmap().load(url).submit()).get();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument has no effect. Any existing content of
                // the file is replaced.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            main.post(() -> callBack.onDownLoadSuccess(bitmap));
        } catch (Exception e) {
            main.post(callBack::onDownLoadFailed);
        }
    }
}
