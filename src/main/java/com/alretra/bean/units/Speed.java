/*
 * Subtracting one Speed from another yields a plain Length, not a Speed, from their
 * valueInMeters() difference.
 */
package com.alretra.bean.units;

public class Speed extends Length {

    public Speed(double value) {
        super(value);
    }

    public Length subtract(Speed speed) {
        return new Length(this.valueInMeters() - speed.valueInMeters());
    }

}
