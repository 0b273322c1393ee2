/*
 * A plain holder of a box's two corners, (x1, y1) and (x2, y2).
 */
package com.dordalix.hbsdrone.picDetection;

/**
 * A tracked target's box in video-frame pixels, as the tracking library reports it.
 */
public class TargetPosition {

    public int x1;
    public int y1;
    public int x2;
    public int y2;
}
