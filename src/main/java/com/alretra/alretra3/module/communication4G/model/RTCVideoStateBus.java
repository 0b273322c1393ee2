package com.alretra.alretra3.module.communication4G.model;

/**
 * Sticky bus event with a 4G (RTC) state change: type 1 is the remote video state, type 2 the
 * connection state; state is the RTC engine's state code.
 */
public class RTCVideoStateBus {

    private final int type;
    private final int state;

    public RTCVideoStateBus(int type, int state) {
        this.type = type;
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }
}
