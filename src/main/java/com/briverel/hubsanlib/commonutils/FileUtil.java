/*
 * Builds the app's named folders under the external files directory and offers small file
 * operations used across the library. The folder getters create their folder on every call and
 * return paths ending in "/", so callers can append a file name directly. The boolean helpers
 * return false instead of throwing for null, empty or missing input.
 */
package com.briverel.hubsanlib.commonutils;

import android.content.Context;
import android.text.TextUtils;

import com.briverel.hubsanlib.basebean.FileBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's folders under its external files dir, and file helpers. Folder paths end with "/".
 */
public class FileUtil {

    private static String appDir(Context context, String name) {
        String path = context.getExternalFilesDir(null).getPath() + "/" + name + "/";
        // A failure to create the folder is not reported; the path is returned either way.
        createDirs(path);
        return path;
    }

    public static String getAPPChashPath(Context context) {
        // Unlike the other folder getters, this one does not create the folder.
        return context.getExternalCacheDir().getPath() + "/";
    }

    public static String getPicDir(Context context) {
        return appDir(context, "Pictures");
    }

    public static String getBitmapDir(Context context) {
        return appDir(context, "Snapshot");
    }

    public static String getBitmap2Dir(Context context) {
        return appDir(context, "Snapshot2");
    }

    public static String getShareDir(Context context) {
        return appDir(context, "Share");
    }

    public static String getTempFileDir(Context context) {
        return appDir(context, "Temp");
    }

    public static String getPdfDir(Context context) {
        return appDir(context, "Pdf");
    }

    public static String getAppParameTxtDir(Context context) {
        return appDir(context, "Parameter");
    }

    /** Gimbal/PID parameter files, one folder per aircraft model. */
    public static String getPTZParameTxtDir(Context context, String airSelectMode) {
        // A model value that contains "/" gives nested folders, since appDir creates every level.
        return appDir(context, "PTZParameter/" + airSelectMode);
    }

    public static String getITLogTxtDir(Context context, String name) {
        return appDir(context, "ITLog/" + name);
    }

    public static String getTxtFileName(String name) {
        return name + ".txt";
    }

    /** The last path segment of a URL, without its query. */
    public static String getNameFromUrl(String url) {
        // A null or empty URL gives an empty name.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // The query is dropped first, so "a/b/c.apk?x=1" yields "c.apk". A URL with no "/" is
        // returned whole, because lastIndexOf gives -1.
        int query = url.indexOf('?');
        if (query >= 0) {
            url = url.substring(0, query);
        }
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public static boolean isVideo(String path) {
        if (path == null) {
            return false;
        }
        // Only the extension is checked, and case is ignored, so "CLIP.MP4" counts as a video.
        String lower = path.toLowerCase();
        return lower.endsWith(".mp4") || lower.endsWith(".mov") || lower.endsWith(".avi") || lower.endsWith(".3gp") || lower.endsWith(".mkv");
    }

    public static boolean createDirs(String dirPath) {
        File file = new File(dirPath);
        // Also returns true when the path already exists as a plain file.
        return file.exists() || file.mkdirs();
    }

    public static boolean mkdirs(String dirPath) {
        return createDirs(dirPath);
    }

    /** Makes the folder and empties it. */
    public static void mkdirsAndClear(String dirPath) {
        // Deletes the contents first and then creates the folder, so an existing folder stays and
        // a missing one is made.
        deleteDir(dirPath);
        createDirs(dirPath);
    }

    public static boolean fileIsExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isFileExists(String path) {
        return fileIsExists(path);
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        // Each check short-circuits, so a missing file returns false without any delete attempt.
        return file != null && file.exists() && file.delete();
    }

    /** Deletes everything inside the folder, subfolders included; the folder itself stays. */
    public static void deleteDir(String dirPath) {
        File dir = new File(dirPath);
        // listFiles returns null for a missing path or a plain file, and that ends the recursion.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are deleted first because File.delete removes only an empty folder.
                deleteDir(file.getPath());
            }
            file.delete();
        }
    }

    /** The files directly in a folder, by name and path. */
    public static List<FileBean> getFilesAllName(String dirPath) {
        List<FileBean> list = new ArrayList<>();
        File[] files = new File(dirPath).listFiles();
        if (files != null) {
            for (File file : files) {
                // Subfolders are skipped, and the order is whatever listFiles returns, which is
                // unspecified.
                if (file.isFile()) {
                    list.add(new FileBean(file.getName(), file.getAbsolutePath()));
                }
            }
        }
        return list;
    }

    /** A new empty file of that name in the folder, created along with the folder. */
    public static File saveFile(String dirPath, String fileName) {
        createDirs(dirPath);
        File file = new File(dirPath, fileName);
        try {
            // Any old file is replaced by an empty one. An IOException is only printed, and the
            // File is still returned.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /** Copies the file into the folder under the given name and returns the copy. */
    public static File obtainCopyFile(File source, String dirPath, String fileName) {
        // saveFile empties the target first, so a failed copy leaves it empty or partial, and the
        // File is returned regardless.
        File target = saveFile(dirPath, fileName);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return target;
    }
}
