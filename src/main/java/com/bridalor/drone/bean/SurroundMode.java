/*
 * Plain holder for the orbit values: the status code, plus the radius and speed as floats, all 0
 * until set. It has no link to a drone and posts no events, so readers see only what the last
 * setter call stored.
 */
package com.bridalor.drone.bean;

/**
 * Orbit (surround) mode state from command 18: status, radius and speed.
 */
public class SurroundMode {

    private int surroundStatus;
    private float surroundRadiu;
    private float surroundSpeek;

    public int getSurroundStatus() {
        return surroundStatus;
    }

    public void setSurroundStatus(int surroundStatus) {
        this.surroundStatus = surroundStatus;
    }

    public float getSurroundRadiu() {
        return surroundRadiu;
    }

    public void setSurroundRadiu(float surroundRadiu) {
        this.surroundRadiu = surroundRadiu;
    }

    public float getSurroundSpeek() {
        return surroundSpeek;
    }

    public void setSurroundSpeek(float surroundSpeek) {
        this.surroundSpeek = surroundSpeek;
    }
}
