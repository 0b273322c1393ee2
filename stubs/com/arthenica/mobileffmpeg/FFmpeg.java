// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.FFmpeg (not served). Plain stand-in: there is no FFmpeg
// binary here, so every run ends without producing a file and returns a non-zero code, saying so in the log.
package com.arthenica.mobileffmpeg;

public class FFmpeg {
    /** The arguments of the last run. */
    public static volatile String[] lastArguments;

    public static int execute(String[] arguments) {
        lastArguments = arguments;
        Config.log("ffmpeg is not available: " + String.join(" ", arguments));
        return 1;
    }

    public static void cancel() {
    }
}
