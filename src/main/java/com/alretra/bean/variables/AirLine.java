/*
 * A plain holder: each field has a get/set pair and no method checks values. The no-argument
 * constructor leaves every field at zero, and the other constructor sets only the id.
 */
package com.alretra.bean.variables;

/** A saved waypoint route: its id, number of points, length in metres and save time. */
public class AirLine {
    private int airline_id;
    private int airline_num;
    private double airline_length;
    /**
     * airling_date is a long, and its accessors use the same spelling as the field.
     */
    private long airling_date;

    public AirLine() {
    }

    public AirLine(int airline_id) {
        this.airline_id = airline_id;
    }

    public int getAirline_id() {
        return airline_id;
    }

    public void setAirline_id(int airline_id) {
        this.airline_id = airline_id;
    }

    public int getAirline_num() {
        return airline_num;
    }

    public void setAirline_num(int airline_num) {
        this.airline_num = airline_num;
    }

    public double getAirline_length() {
        return airline_length;
    }

    public void setAirline_length(double airline_length) {
        this.airline_length = airline_length;
    }

    public long getAirling_date() {
        return airling_date;
    }

    public void setAirling_date(long airling_date) {
        this.airling_date = airling_date;
    }
}
