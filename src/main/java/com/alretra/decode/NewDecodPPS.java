/*
 * getSizeFromSps finds the NAL start and strips emulation-prevention bytes. It then reads the SPS
 * fields in order with a bit reader (u for fixed widths, ue and se for Exp-Golomb codes), skipping
 * everything up to the picture size and cropping fields. Each parse makes its own reader, because
 * bit is the reading position in data. Running off the end of data throws
 * ArrayIndexOutOfBoundsException, which becomes a null result.
 */
package com.alretra.decode;

import java.io.ByteArrayOutputStream;

/**
 * Reads the picture size from an H.264 SPS (ITU-T H.264 7.3.2.1.1).
 */
public class NewDecodPPS {

    private final byte[] data;
    /**
     * The next bit to read, counted from the first bit of data.
     */
    private int bit;

    private NewDecodPPS(byte[] data) {
        this.data = data;
    }

    /**
     * Width and height in pixels of an SPS NAL unit, with or without its start code; null when the
     * data ends early.
     */
    public static int[] getSizeFromSps(byte[] sps) {
        int start = 0;
        // Looks for the three-byte 00 00 01, which also matches the last three bytes of a
        // four-byte start code.
        while (start + 3 < sps.length && !(sps[start] == 0 && sps[start + 1] == 0 && sps[start + 2] == 1)) {
            start++;
        }
        // start now points at the NAL header byte. With no start code, the data is taken to begin
        // with the header at index 0. For example, 00 00 00 01 67 matches at index 1 and gives 4.
        start = start + 3 < sps.length ? start + 3 : 0;
        // start + 1 skips the header byte, so the reader begins at profile_idc.
        NewDecodPPS r = new NewDecodPPS(unescape(sps, start + 1));
        try {
            int profile = r.u(8);
            // Reads the constraint flags and level_idc, then seq_parameter_set_id.
            r.u(16);
            r.ue();
            // chroma_format_idc defaults to 1 (4:2:0) for profiles that do not send it, and the
            // crop units below depend on it.
            int chromaFormat = 1;
            if (profile == 100 || profile == 110 || profile == 122 || profile == 244 || profile == 44
                    || profile == 83 || profile == 86 || profile == 118 || profile == 128
                    || profile == 138 || profile == 139 || profile == 134 || profile == 135) {
                chromaFormat = r.ue();
                if (chromaFormat == 3) {
                    r.u(1);
                }
                r.ue();
                r.ue();
                r.u(1);
                if (r.u(1) == 1) {
                    // Eight lists, or twelve with chroma format 3. The first six are 4x4 lists
                    // with 16 entries, the rest 8x8 lists with 64.
                    for (int i = 0; i < (chromaFormat != 3 ? 8 : 12); i++) {
                        if (r.u(1) == 1) {
                            r.skipScalingList(i < 6 ? 16 : 64);
                        }
                    }
                }
            }
            // log2_max_frame_num_minus4, which is not needed for the size.
            r.ue();
            int pocType = r.ue();
            if (pocType == 0) {
                r.ue();
            } else if (pocType == 1) {
                r.u(1);
                r.se();
                r.se();
                int cycle = r.ue();
                for (int i = 0; i < cycle; i++) {
                    r.se();
                }
            }
            r.ue();
            r.u(1);
            // For 1920x1080: 120 macroblocks wide and 68 map units high with frameMbsOnly 1 give
            // 1920 by 1088. cropBottom 4 with chroma format 1 then removes 4 × 2 rows, leaving
            // 1080.
            int widthMbs = r.ue() + 1;
            int heightMapUnits = r.ue() + 1;
            int frameMbsOnly = r.u(1);
            // In field-coded streams a map unit is two macroblock rows, which the factor 2 -
            // frameMbsOnly applies below.
            if (frameMbsOnly == 0) {
                r.u(1);
            }
            // direct_8x8_inference_flag, read only to advance to the cropping flag.
            r.u(1);
            int cropLeft = 0, cropRight = 0, cropTop = 0, cropBottom = 0;
            if (r.u(1) == 1) {
                cropLeft = r.ue();
                cropRight = r.ue();
                cropTop = r.ue();
                cropBottom = r.ue();
            }
            int cropUnitX = chromaFormat == 1 || chromaFormat == 2 ? 2 : 1;
            int cropUnitY = (chromaFormat == 1 ? 2 : 1) * (2 - frameMbsOnly);
            int width = widthMbs * 16 - (cropLeft + cropRight) * cropUnitX;
            int height = (2 - frameMbsOnly) * heightMapUnits * 16 - (cropTop + cropBottom) * cropUnitY;
            return new int[]{width, height};
        } catch (ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Drops the emulation-prevention byte of each 00 00 03 sequence.
     */
    private static byte[] unescape(byte[] src, int from) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int zeros = 0;
        for (int i = from; i < src.length; i++) {
            // After two zero bytes a 03 is dropped and the zero count restarts, so 00 00 03 00
            // becomes 00 00 00.
            if (zeros >= 2 && src[i] == 3) {
                zeros = 0;
                continue;
            }
            zeros = src[i] == 0 ? zeros + 1 : 0;
            out.write(src[i]);
        }
        return out.toByteArray();
    }

    private int u(int n) {
        int v = 0;
        for (int i = 0; i < n; i++) {
            // Reads one bit at a time, most significant first: bit >> 3 is the byte and 7 - (bit &
            // 7) the bit within it.
            v = (v << 1) | ((data[bit >> 3] >> (7 - (bit & 7))) & 1);
            bit++;
        }
        return v;
    }

    private int ue() {
        int zeros = 0;
        while (u(1) == 0) {
            zeros++;
        }
        // The count of leading zeros gives the code length. For example, bits 00111 give zeros 2,
        // then u(2) reads 3, so the result is 3 + 3 = 6.
        return (1 << zeros) - 1 + u(zeros);
    }

    private int se() {
        int v = ue();
        // Odd codes map to positive values and even codes to negative ones: 5 gives 3, 6 gives -3
        // and 0 gives 0.
        return (v & 1) == 1 ? (v + 1) / 2 : -(v / 2);
    }

    private void skipScalingList(int size) {
        int last = 8;
        int next = 8;
        for (int j = 0; j < size; j++) {
            // Once next is 0, the rest of the list repeats last and no more deltas are read.
            if (next != 0) {
                next = (last + se() + 256) % 256;
            }
            last = next == 0 ? last : next;
        }
    }
}
