/*
 * Carries one cloud-setting status snapshot: a float state, plus a type, a progress count and a
 * total held as shorts, all set at construction and changeable through setters.
 */
package com.alretra.alretra3.module.control.bean;

public class CloudSetBean{
    private float state;
    private short type;
    private short progress;
    private short totalProgress;

    /**
     * No range checks are made, and progress is not compared with totalProgress.
     */
    public CloudSetBean(float state, short type, short progress, short totalProgress) {
        this.state = state;
        this.type = type;
        this.progress = progress;
        this.totalProgress = totalProgress;
    }

    public float getState() {
        return state;
    }

    public void setState(float state) {
        this.state = state;
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public short getProgress() {
        return progress;
    }

    public void setProgress(short progress) {
        this.progress = progress;
    }

    public short getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(short totalProgress) {
        this.totalProgress = totalProgress;
    }

    @Override
    public String toString() {
        // Gives a readable dump of all four fields, for example CloudSetBean{state=1.0, type=2,
        // progress=3, totalProgress=10}.
        return "CloudSetBean{" +
                "state=" + state +
                ", type=" + type +
                ", progress=" + progress +
                ", totalProgress=" + totalProgress +
                '}';
    }
}
