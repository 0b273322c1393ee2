// Stand-in for the MAVLink Java library (not served here): byte-by-byte MAVLink v1/v2 frame parser
package com.MAVLink;

import com.MAVLink.Messages.MAVLinkStats;

public class Parser {
    public MAVLinkStats stats = new MAVLinkStats();
    private final byte[] frame = new byte[280];
    private int pos;
    private int total;

    /** Feeds one byte (0..255); returns the packet once a frame with a valid checksum is complete. */
    public MAVLinkPacket mavlink_parse_char(int c) {
        if (pos == 0 && c != MAVLinkPacket.MAVLINK_STX_MAVLINK1 && c != MAVLinkPacket.MAVLINK_STX_MAVLINK2) return null;
        frame[pos++] = (byte) c;
        boolean v2 = (frame[0] & 0xFF) == MAVLinkPacket.MAVLINK_STX_MAVLINK2;
        int lengthKnownAt = v2 ? 3 : 2;
        if (pos == lengthKnownAt) total = (frame[1] & 0xFF) + (v2 ? 12 : 8) + (v2 && (frame[2] & 1) != 0 ? 13 : 0);
        if (pos < lengthKnownAt || pos < total) return null;
        pos = 0;
        MAVLinkPacket packet = MAVLinkPacket.decode(frame);
        if (packet == null) stats.crcErrorCount++;
        else stats.receivedPacketCount++;
        return packet;
    }
}
