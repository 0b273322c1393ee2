/*
 * Subtracting one Altitude from another yields a plain Length of their valueInMeters() difference.
 */
package com.alretra.bean.units;

public class Altitude extends Length {

    public Altitude(double value) {
        super(value);
    }

    public Length subtract(Altitude altitude) {
        return new Length(this.valueInMeters() - altitude.valueInMeters());
    }

}
