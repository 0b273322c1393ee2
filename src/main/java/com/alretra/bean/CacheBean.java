/*
 * Mutable holder that marks one frame inside a shared byte array by start and end indices, without
 * copying; length and type are derived from them.
 */
package com.alretra.bean;

/** One queued video frame: the buffer, where the frame starts and where the next one starts. */
public class CacheBean {
    private byte[] bytes;
    private int offset;
    private int headSecondIndex;

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getHeadSecondIndex() {
        return headSecondIndex;
    }

    public void setHeadSecondIndex(int headSecondIndex) {
        this.headSecondIndex = headSecondIndex;
    }

    /** The frame's length: from its start to the next frame's start. */
    public int getLength() {
        // An offset of 100 with the next start at 1600 gives 1500.
        return headSecondIndex - offset;
    }

    /** The frame's type byte, the one after its 4-byte start code. */
    public int getDataType() {
        // Needs at least five bytes from offset; the byte is sign-extended, so values from 0x80 up
        // come back negative.
        return bytes[offset + 4];
    }
}
