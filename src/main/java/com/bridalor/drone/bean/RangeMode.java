/*
 * Holds a range-mode pause flag, which starts false, and a status that starts at 0; both change
 * only through their setters.
 */
package com.bridalor.drone.bean;

public class RangeMode {
    private boolean isRangeModePause;
    private int status;

    public RangeMode() {
        this.isRangeModePause = false;
    }

    public boolean isRangeModePause() {
        return isRangeModePause;
    }

    public void setRangeModePause(boolean rangeModePause) {
        isRangeModePause = rangeModePause;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
