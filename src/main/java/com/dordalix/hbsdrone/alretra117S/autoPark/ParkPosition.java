/*
 * A plain result holder with public fields, filled from outside Java and printed on one line by
 * toString.
 */
package com.dordalix.hbsdrone.alretra117S.autoPark;

/**
 * The landing pad found in a frame: its centre (c_x, c_y) and radius in pixels, and opt_code = 1
 * when a pad was found.
 */
public class ParkPosition {

    public float c_x;
    public float c_y;
    public float radius;
    public int opt_code;

    @Override
    public String toString() {
        return "ParkPosition{c_x=" + c_x + ", c_y=" + c_y + ", radius=" + radius + ", opt_code=" + opt_code + "}";
    }
}
