/*
 * The stream splitters walk a buffer with findHead, which uses isHead to find frame borders. The
 * NAL type tests then read the header byte that follows each start code.
 */
package com.alretra.decode;

import java.util.Arrays;

/**
 * H.264 Annex B helpers: start codes (00 00 00 01) and NAL unit types of the byte after them.
 */
public class DecodeUtil {

    private static final int NAL_IDR = 5;
    private static final int NAL_SPS = 7;
    private static final int NAL_PPS = 8;

    /**
     * Whether a four-byte start code begins at index.
     */
    public static boolean isHead(byte[] buffer, int index) {
        // The bounds check comes first so the four reads stay inside the array; a start code cut
        // off at the end is not found.
        return index >= 0 && index + 3 < buffer.length
                && buffer[index] == 0 && buffer[index + 1] == 0 && buffer[index + 2] == 0 && buffer[index + 3] == 1;
    }

    /**
     * Index of the first start code at or after from within the first length bytes, or -1.
     */
    public static int findHead(byte[] buffer, int from, int length) {
        // length bounds the scan instead of buffer.length, so only the filled part of a reused
        // buffer is searched. A negative from starts the scan at 0.
        for (int i = Math.max(from, 0); i + 3 < length; i++) {
            if (isHead(buffer, i)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean isSPSFram(byte nalHeader) {
        // The low five bits are the NAL type, so 0x67 & 0x1f is 7 and 0x65 gives 5; the upper bits
        // are ignored.
        return (nalHeader & 0x1f) == NAL_SPS;
    }

    public static boolean isPPSFram(byte nalHeader) {
        return (nalHeader & 0x1f) == NAL_PPS;
    }

    public static boolean isIFram(byte nalHeader) {
        return (nalHeader & 0x1f) == NAL_IDR;
    }

    /**
     * A copy of the frame, so the stored parameter set is not changed when the receive buffer is
     * reused.
     */
    public static byte[] contrastFrame(byte[] frame) {
        return Arrays.copyOf(frame, frame.length);
    }

    /**
     * Whether two frames hold the same bytes.
     */
    public static boolean contrastFrame(byte[] a, byte[] b) {
        // Arrays.equals is also true when both arrays are null, or both are empty.
        return Arrays.equals(a, b);
    }
}
