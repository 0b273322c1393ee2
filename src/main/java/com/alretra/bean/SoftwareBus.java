/*
 * An immutable event: all three values are fixed in the constructor and only read afterwards, so
 * one instance can go to any number of subscribers unchanged.
 */
package com.alretra.bean;

/** Video type and frame size posted on the RxBus when a decoder learns them. */
public class SoftwareBus {
    private final int videoType;
    private final int width;
    private final int height;

    public SoftwareBus(int videoType, int width, int height) {
        this.videoType = videoType;
        this.width = width;
        this.height = height;
    }

    public int getVideoType() {
        return videoType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
