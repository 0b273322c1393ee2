/*
 * Mutable pair of latitude and longitude doubles; both start at 0 and change only through the
 * setters.
 */
package com.alretra.bean;

/** Last refreshed coordinate; 0,0 when cleared. */
public class Freshcoordinate {
    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
