/*
 * Holds the follow type the caller last stored; it reads 0 until set.
 */
package com.bridalor.drone.bean;

/**
 * Follow mode state from command 191: the follow type the aircraft reports.
 */
public class FollowMode {

    private int followType;

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }
}
