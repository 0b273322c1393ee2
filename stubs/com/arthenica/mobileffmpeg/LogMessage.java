// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.LogMessage (not served): one line of FFmpeg log.
package com.arthenica.mobileffmpeg;

public class LogMessage {
    private final String text;

    /**
     * Takes no log level, unlike mobile-ffmpeg.
     */
    public LogMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
