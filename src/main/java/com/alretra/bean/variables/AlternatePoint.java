/*
 * Mutable holder for one alternate point: an int id and batch, latitude and longitude as doubles,
 * and title and time as strings, each read and written through its own getter and setter with no
 * checks.
 */
package com.alretra.bean.variables;

public class AlternatePoint {
    /**
     * Package-private, so code in this package can use the fields without the accessors; until
     * set, ints and doubles read 0 and strings null.
     */
    int alternate_id;
    double alternate_lat;
    double alternate_lon;
    String alternate_title;
    String alternate_time;

    public int getAlternate_id() {
        return alternate_id;
    }

    public void setAlternate_id(int alternate_id) {
        this.alternate_id = alternate_id;
    }

    public double getAlternate_lat() {
        return alternate_lat;
    }

    public void setAlternate_lat(double alternate_lat) {
        this.alternate_lat = alternate_lat;
    }

    public double getAlternate_lon() {
        return alternate_lon;
    }

    public void setAlternate_lon(double alternate_lon) {
        this.alternate_lon = alternate_lon;
    }

    public String getAlternate_title() {
        return alternate_title;
    }

    public void setAlternate_title(String alternate_title) {
        this.alternate_title = alternate_title;
    }

    public String getAlternate_time() {
        return alternate_time;
    }

    public void setAlternate_time(String alternate_time) {
        this.alternate_time = alternate_time;
    }

    /**
     * Also package-private; it is declared after the other accessors but handled the same way.
     */
    int alternate_batch;
    public int getAlternate_batch() {
        return alternate_batch;
    }
    public void setAlternate_batch(int alternate_batch) {
        this.alternate_batch = alternate_batch;
    }
}
