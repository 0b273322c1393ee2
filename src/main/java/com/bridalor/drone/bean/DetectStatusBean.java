/*
 * Plain holder pairing a detection status code with a master camera status code; it only stores
 * and returns the two integers, with no checks on their values.
 */
package com.bridalor.drone.bean;

public class DetectStatusBean {
    private int detectStatus;
    private int mastercamStatus;

    public DetectStatusBean(int detectStatus, int mastercamStatus) {
        this.detectStatus = detectStatus;
        this.mastercamStatus = mastercamStatus;
    }

    public int getDetectStatus() {
        return detectStatus;
    }

    public void setDetectStatus(int detectStatus) {
        this.detectStatus = detectStatus;
    }

    public int getMastercamStatus() {
        return mastercamStatus;
    }

    public void setMastercamStatus(int mastercamStatus) {
        this.mastercamStatus = mastercamStatus;
    }
}
