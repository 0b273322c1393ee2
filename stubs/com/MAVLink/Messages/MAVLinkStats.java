// Stand-in for the MAVLink Java library (not served here): parser statistics
package com.MAVLink.Messages;

/**
 * Keeps no sequence-based lost-packet count, unlike the library's class.
 */
public class MAVLinkStats {
    public int receivedPacketCount;
    public int crcErrorCount;

    public void mavlinkResetStats() {
        receivedPacketCount = 0;
        crcErrorCount = 0;
    }
}
