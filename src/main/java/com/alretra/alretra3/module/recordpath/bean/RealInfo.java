/*
 * Carries frame data either as a byte array or as an Agora VideoFrame.I420Buffer with its own
 * width and height, plus an is4G flag. The class only stores these values and does not check which
 * ones are filled.
 */
package com.alretra.alretra3.module.recordpath.bean;

import io.agora.base.VideoFrame;

import java.io.Serializable;

public class RealInfo implements Serializable {
    private byte[] bytes;
    private boolean is4G;
    private VideoFrame.I420Buffer i420Buffer;
    private int width4G;
    private int height4G;

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * The accessor name repeats "is" because the field itself is named is4G.
     */
    public boolean isIs4G() {
        return is4G;
    }

    public void setIs4G(boolean is4G) {
        this.is4G = is4G;
    }

    public VideoFrame.I420Buffer getI420Buffer() {
        return i420Buffer;
    }

    public void setI420Buffer(VideoFrame.I420Buffer i420Buffer) {
        this.i420Buffer = i420Buffer;
    }

    public int getWidth4G() {
        return width4G;
    }

    public void setWidth4G(int width4G) {
        this.width4G = width4G;
    }

    public int getHeight4G() {
        return height4G;
    }

    public void setHeight4G(int height4G) {
        this.height4G = height4G;
    }
}
