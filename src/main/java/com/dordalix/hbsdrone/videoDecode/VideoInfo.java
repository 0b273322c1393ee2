/*
 * A read-only holder with no Java setter, so width and height read 0 until the decoder fills them.
 */
package com.dordalix.hbsdrone.videoDecode;

/**
 * Size of the stream the native decoder is decoding, filled in by Decode.getVideoInfo().
 */
public class VideoInfo {

    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
