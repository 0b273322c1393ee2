/*
 * Shrinks an image file in two stages on a new thread for each call. A power-of-two sample size
 * brings the longest side within maxPixel, then the JPEG quality steps down by 5 until the bytes
 * fit maxSize. The listener always gets exactly one callback, on the main looper.
 */
package com.briverel.takephoto.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Compresses a JPEG/PNG on a worker thread: sampled down to the maximum side, then re-encoded at
 * falling JPEG quality until it fits the maximum size. The result goes to the listener on the main
 * thread; unless the original is kept, the compressed file replaces it.
 */
public class CompressImageUtil {
    private final Context context;
    private final CompressConfig config;
    /**
     * Callbacks are posted to the main looper whichever thread built this object.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface CompressListener {
        void onCompressSuccess(String imgPath);

        void onCompressFailed(String imgPath, String msg);
    }

    public CompressImageUtil(Context context, CompressConfig config) {
        this.context = context;
        this.config = config;
    }

    public void compress(String imagePath, CompressListener listener) {
        // Each call starts its own thread; calls are neither queued nor limited.
        new Thread(() -> {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first decode reads only the image size and allocates no pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, options);
                int sample = 1;
                // Doubles the sample until the longest side divided by it fits. For 4000 x 3000
                // with 1200: 4000 and then 2000 are too large, 1000 fits, so the sample is 4. A
                // file whose size cannot be read leaves the sample at 1 and fails at the null
                // check below.
                while (Math.max(options.outWidth, options.outHeight) / sample > config.getMaxPixel()) {
                    sample *= 2;
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = sample;
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
                if (bitmap == null) {
                    throw new IllegalArgumentException("cannot decode " + imagePath);
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // The output is always JPEG, even when the source is a PNG.
                int quality = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
                // Steps through 100, 95, ... down to 5, and stops at 5 even when the bytes still
                // exceed maxSize.
                while (bytes.size() > config.getMaxSize() && quality > 5) {
                    bytes.reset();
                    quality -= 5;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
                }
                // Keeping the original writes compress_ plus the file name into the app cache;
                // otherwise the compressed bytes overwrite the source file.
                File out = config.isEnableReserveRaw()
                        ? new File(context.getCacheDir(), "compress_" + new File(imagePath).getName())
                        : new File(imagePath);
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    bytes.writeTo(fos);
                }
                handler.post(() -> listener.onCompressSuccess(out.getAbsolutePath()));
            } catch (Exception e) {
                // String.valueOf turns a null message into the text "null" instead of passing null
                // on.
                handler.post(() -> listener.onCompressFailed(imagePath, String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
