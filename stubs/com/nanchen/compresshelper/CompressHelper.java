// Stand-in for CompressHelper's com.nanchen.compresshelper.CompressHelper (not served): scales an image down to fit
// 720x960 and writes it as an 80% JPEG in the app's cache directory.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressHelper {
    private final Context context;
    private final float maxWidth = 720f;
    private final float maxHeight = 960f;
    private final int quality = 80;

    private CompressHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * This makes a new helper on each call, where the library hands back one shared instance.
     */
    public static CompressHelper getDefault(Context context) {
        return new CompressHelper(context);
    }

    public File compressToFile(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        float scale = Math.min(1f, Math.min(maxWidth / bounds.outWidth, maxHeight / bounds.outHeight));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= bounds.outWidth * scale) options.inSampleSize *= 2;
        Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (decoded == null) return file;
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, Math.max(1, Math.round(bounds.outWidth * scale)),
                Math.max(1, Math.round(bounds.outHeight * scale)), true);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(context.getCacheDir(), (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        } catch (IOException e) {
            return file;
        }
        return out;
    }
}
