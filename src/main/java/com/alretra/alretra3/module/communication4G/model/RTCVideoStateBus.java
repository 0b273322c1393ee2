/*
 * An immutable event. All three values are fixed in the constructor and only read afterwards, so
 * one instance can sit on a sticky bus and reach later subscribers unchanged.
 */
package com.alretra.alretra3.module.communication4G.model;

/**
 * Sticky bus event with a 4G (RTC) state change: type 1 is the remote video state, type 2 the
 * connection state; state and reason are the RTC engine's state and reason codes.
 */
public class RTCVideoStateBus {

    private final int type;
    private final int state;
    private final int reason;

    public RTCVideoStateBus(int type, int state, int reason) {
        this.type = type;
        this.state = state;
        this.reason = reason;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public int getReason() {
        return reason;
    }
}
