// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.Config (not served): return codes, the log callback and the
// last command's output.
package com.arthenica.mobileffmpeg;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;
    static LogCallback logCallback;
    static String lastCommandOutput = "";

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public static String getLastCommandOutput() {
        return lastCommandOutput;
    }

    static void log(String text) {
        lastCommandOutput = text;
        if (logCallback != null) logCallback.apply(new LogMessage(text));
    }
}
