// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.Config (not served): return codes, the log callback and the
// last command's output (every line of the last run FFmpeg handed to ffmpeg).
package com.arthenica.mobileffmpeg;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;
    static LogCallback logCallback;
    static final StringBuffer lastCommandOutput = new StringBuffer();

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public static String getLastCommandOutput() {
        return lastCommandOutput.toString();
    }

    static void log(String text) {
        lastCommandOutput.append(text).append('\n');
        // Without a callback nothing is printed, where mobile-ffmpeg logs to logcat.
        if (logCallback != null) logCallback.apply(new LogMessage(text));
    }
}
