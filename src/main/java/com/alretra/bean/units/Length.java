/*
 * The value can be changed in place with set. toString switches to kilometres only at 1000 or
 * more, so 999.96 prints as "1000.0 m". Locale.US always gives a dot as the decimal mark, and
 * negative values stay in metres.
 */
package com.alretra.bean.units;

import java.util.Locale;

/** A distance in metres. */
public class Length {

    private double value;

    public Length(double value) {
        this.value = value;
    }

    public double valueInMeters() {
        return value;
    }

    public void set(double value) {
        this.value = value;
    }

    /** e.g. "12.3 m", or "1.25 km" from 1000 m on. */
    @Override
    public String toString() {
        if (value >= 1000) {
            return String.format(Locale.US, "%.2f km", value / 1000);
        }
        return String.format(Locale.US, "%.1f m", value);
    }
}
