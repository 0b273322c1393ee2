/*
 * Holds the line-flight status and the line's position, all zero until set. The coordinates are
 * floats, so they keep only about seven significant digits.
 */
package com.bridalor.drone.bean;

/**
 * Line (ray) flight state: status from command 252 and the line position from the battery message.
 */
public class LineMode {

    private int status;
    private float mLat;
    private float mLon;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getmLat() {
        return mLat;
    }

    public void setmLat(float mLat) {
        this.mLat = mLat;
    }

    public float getmLon() {
        return mLon;
    }

    public void setmLon(float mLon) {
        this.mLon = mLon;
    }
}
