/*
 * A mutable pair of doubles for one runway end, changed in place by its setters.
 */
package com.alretra.alretra3.database.model;

/** A runway end point, x then y, as written in "[x1,y1;x2,y2]". */
public class VcPoint {
    private double x;
    private double y;

    public VcPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    /** "x,y", the form runway text uses. */
    @Override
    public String toString() {
        // Uses Java's default text for doubles, so x 3 and y 4 print as "3.0,4.0".
        return x + "," + y;
    }
}
