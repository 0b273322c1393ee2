/*
 * Counts how many pixels fall into each of 256 brightness levels and scales the counts for
 * display.
 */
package com.dordalix.hbsdrone.calHistogram;

/**
 * Brightness histogram of a video frame for the camera's histogram overlay.
 */
public class CalHistogram {

    public static final int BINS = 256;

    /**
     * 256 brightness bins, each scaled so the fullest bin is 1. The frame is RGB24 when it holds
     * width * height * 3 bytes or more; otherwise its first width * height bytes are the Y plane of
     * a YUV frame.
     */
    public float[] calHistogramFromSoft(byte[] frame, int width, int height) {
        int pixels = width * height;
        int[] counts = new int[BINS];
        if (frame.length >= pixels * 3) {
            for (int i = 0; i < pixels; i++) {
                int r = frame[i * 3] & 0xff;
                int g = frame[i * 3 + 1] & 0xff;
                int b = frame[i * 3 + 2] & 0xff;
                // Luma weights 0.299, 0.587 and 0.114 in integer thousandths. They sum to 1000, so
                // white gives (255 * 1000) / 1000 = 255 and the bin index stays in range.
                counts[(r * 299 + g * 587 + b * 114) / 1000]++;
            }
        } else {
            // Bounded by the array length, so a short frame counts only the bytes it has.
            for (int i = 0; i < Math.min(pixels, frame.length); i++) {
                counts[frame[i] & 0xff]++;
            }
        }
        // max starts at 1 so an empty frame gives all zeros instead of a division by zero.
        int max = 1;
        for (int c : counts) {
            max = Math.max(max, c);
        }
        float[] histogram = new float[BINS];
        for (int i = 0; i < BINS; i++) {
            histogram[i] = counts[i] / (float) max;
        }
        return histogram;
    }
}
