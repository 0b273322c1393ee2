/*
 * Immutable pair of a visibility flag and histogram values; the array is stored as passed, so a
 * caller's later changes to it show through.
 */
package com.alretra.bean;

/** A histogram of the current video frame and whether it is to be shown. */
public class CalHistogramBean {
    private final boolean isShow;
    private final float[] histogramArray;

    public CalHistogramBean(boolean isShow, float[] histogramArray) {
        this.isShow = isShow;
        this.histogramArray = histogramArray;
    }

    public boolean isShow() {
        return isShow;
    }

    public float[] getHistogramArray() {
        return histogramArray;
    }
}
