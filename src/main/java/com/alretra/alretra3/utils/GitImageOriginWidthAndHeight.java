package com.alretra.alretra3.utils;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Reads the pixel size of a remote picture. */
public class GitImageOriginWidthAndHeight {

    public interface OnPicListener {
        void onPicSize(int width, int height);
    }

    /** Fetches `url` on a background thread and reports its size there. */
    public static void getPicSize(String url, OnPicListener listener) {
        new Thread(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = new URL(url).openStream()) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                return;
            }
            listener.onPicSize(options.outWidth, options.outHeight);
        }).start();
    }
}
