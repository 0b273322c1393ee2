// Stand-in for the Agora RTM SDK's io.agora.rtm.RtmMessage (not served): a peer message's raw bytes.
package io.agora.rtm;

public class RtmMessage {
    private final byte[] rawMessage;

    public RtmMessage(byte[] rawMessage) {
        this.rawMessage = rawMessage;
    }

    public byte[] getRawMessage() {
        return rawMessage;
    }
}
