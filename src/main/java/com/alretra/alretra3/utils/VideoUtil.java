/*
 * Copies media files in three ways: a plain file-to-file copy, publishing an app-private JPEG or
 * MP4 into the shared MediaStore collection, and resolving a cache subfolder for editor
 * thumbnails. The publishing path first inserts a MediaStore entry and then streams the file's
 * bytes into the URI it gets back.
 */
package com.alretra.alretra3.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoUtil {

    public static void copyFile(String from, String to) throws IOException {
        // The source stream is opened first, so a missing source throws FileNotFoundException
        // before the target file is created or truncated.
        FileUtils.copyFile(new FileInputStream(from), new FileOutputStream(to));
    }

    /** Publishes an app-private picture or video in the shared gallery under `name`. */
    public static void copyPrivateToDownload(Context context, String path, String name, boolean isVideo) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, isVideo ? "video/mp4" : "image/jpeg");
        // The RELATIVE_PATH column needs Android 10 (API 29) or later.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, isVideo ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        Uri collection = isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri uri = context.getContentResolver().insert(collection, values);
        // A null URI means the MediaStore insert failed, and the method returns without any signal
        // to the caller.
        if (uri == null) {
            return;
        }
        try (InputStream in = new FileInputStream(path); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            FileUtils.copyFile(in, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Folder for the thumbnails of the video editor. */
    public static String getSaveEditThumbnailDir(Context context) {
        File dir = new File(context.getExternalCacheDir(), "editThumbnail");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
