/*
 * Process-wide hook for uncaught exceptions. init installs it and remembers the handler that was
 * there before. Each crash is written to a file in the feedback log folder, and the earlier
 * handler then gets the same exception. A failed write is only logged, so the chain still
 * continues.
 */
package com.briverel.hubsanlib.commonutils;

import android.content.Context;
import android.os.Build;

import com.briverel.feedback.utils.Configure;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes an uncaught exception with the device details into the Logcat folder the feedback screen
 * lists, then lets the previous handler end the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application context rather than the caller's context, so no Activity is held.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashInfo(ex);
        // mDefaultHandler is null when no handler was set before init.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashInfo(Throwable ex) {
        // The pattern yyyyMMddHHmmss with Locale.US gives ASCII digits. Two crashes within one
        // second share a file name, and FileWriter overwrites the earlier file.
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        String dirPath = Configure.getLogCatPath();
        FileUtil.createDirs(dirPath);
        try (PrintWriter pw = new PrintWriter(new FileWriter(new File(dirPath, "crash_" + time + ".txt")))) {
            pw.println("time=" + time);
            // mContext is set only by init. A crash before init throws here, and only the log line
            // in the catch results.
            pw.println("package=" + mContext.getPackageName());
            pw.println("model=" + Build.MODEL + " manufacturer=" + Build.MANUFACTURER);
            pw.println("sdk=" + Build.VERSION.SDK_INT + " release=" + Build.VERSION.RELEASE);
            ex.printStackTrace(pw);
        } catch (Exception e) {
            LogX.e("CrashHandler save failed: " + e);
        }
    }
}
