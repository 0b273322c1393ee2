/*
 * Declares the native tracker's calls: initGZV2 starts tracking from a first frame and box,
 * GZDetectionStartV2 follows the target frame by frame, and GZDetectionEnd ends the session.
 */
package com.dordalix.hbsdrone.picDetection;

/**
 * Java side of the native target-tracking library. The native part is not part of this source
 * tree, so these methods only work where that library has been loaded.
 */
public class PicDetectionV2 {

    /**
     * Starts tracking the box (x1, y1)-(x2, y2) of a frame of width x height pixels.
     */
    public native DetectionType initGZV2(byte[] frame, int width, int height, int x1, int y1, int x2, int y2,
                                         float threshold, int threads, String modelPath, int version,
                                         int rackerMode, String airType, boolean screenMode);

    /**
     * Tracks the target in the next frame; the returned array holds the raw and the smoothed box.
     */
    public native TargetPosition[] GZDetectionStartV2(byte[] frame);

    public native void GZDetectionEnd();
}
