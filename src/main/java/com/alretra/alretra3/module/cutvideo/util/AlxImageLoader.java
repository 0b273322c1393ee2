/*
 * Holds two independent helpers. An instance bound to an Activity hands picture loading to Glide.
 * The static lookups map a file path to a content Uri by matching the media store's DATA column.
 * Glide.with(activity) ties each load to that Activity's lifecycle, so its loads stop when the
 * Activity is destroyed.
 */
package com.alretra.alretra3.module.cutvideo.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads local pictures and video frames into image views, and finds the media store Uri of a
 * file path (null when the media store does not know the file).
 */
public class AlxImageLoader {
    private final Activity activity;

    public AlxImageLoader(Activity activity) {
        this.activity = activity;
    }

    public void setAsyncBitmapFromSD(String path, ImageView imageView) {
        // centerCrop fills the whole view and cuts off whatever overflows.
        Glide.with(activity).load(path).centerCrop().into(imageView);
    }

    public static Uri getImageContentUri(Context context, String path) {
        return contentUri(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path);
    }

    public static Uri getVideoContentUri(Context context, String path) {
        return contentUri(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path);
    }

    public static Uri getAudioContentUri(Context context, String path) {
        return contentUri(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, path);
    }

    private static Uri contentUri(Context context, Uri table, String path) {
        try (Cursor cursor = context.getContentResolver().query(table, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Appends the row id to the table Uri, giving the item's own content Uri.
                return ContentUris.withAppendedId(table, cursor.getLong(0));
            }
        }
        return null;
    }
}
