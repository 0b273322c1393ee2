/*
 * Stores the aircraft's GPS readings as filled in from GPS_RAW_INT and GPS_STATUS messages:
 * coordinates, satellite count, fix type and three accuracy figures. Callers push values in
 * through the setters. isGpsSignalGood turns the stored fix type into a yes/no signal-quality
 * check.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_gps_raw_int;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The aircraft's own GPS from GPS_RAW_INT / GPS_STATUS: position, fix type, satellites and the
 * receiver's accuracy counters.
 */
public class AirGPS extends AlretraDroneVariable {

    /** GPS_FIX_TYPE_3D_FIX: a fix of this type or better counts as a good signal. */
    private static final int FIX_3D = 3;

    private double airLat;
    private double airLon;
    private int count1;
    private int count2;
    private int count3;
    private int gpsNumber;
    /**
     * Holds the GPS fix type; isGpsSignalGood compares it against FIX_3D.
     */
    private int gpsSignalStatus;
    private boolean virtualPosition;

    public AirGPS(AlretraDrone drone) {
        super(drone);
    }

    public double getAirLat() {
        return airLat;
    }

    public double getAirLon() {
        return airLon;
    }

    /**
     * Latitude and longitude are written together in one call, so they are updated as a pair.
     */
    public void setAirLatLon(double lat, double lon) {
        this.airLat = lat;
        this.airLon = lon;
    }

    public int getCount1() {
        return count1;
    }

    public int getCount2() {
        return count2;
    }

    public int getCount3() {
        return count3;
    }

    /**
     * Horizontal, vertical and speed accuracy of the fix.
     */
    public void setCounts(msg_gps_raw_int msg) {
        // The accuracy values are cast to int and stored with no unit conversion; getCount1 to
        // getCount3 return them in this order.
        count1 = (int) msg.h_acc;
        count2 = (int) msg.v_acc;
        count3 = (int) msg.vel_acc;
    }

    public int getGpsNumber() {
        return gpsNumber;
    }

    public void setGpsNumber(int gpsNumber) {
        this.gpsNumber = gpsNumber;
    }

    public int getGpsSignalStatus() {
        return gpsSignalStatus;
    }

    public void setGpsSignalStatus(int gpsSignalStatus) {
        this.gpsSignalStatus = gpsSignalStatus;
    }

    public boolean isGpsSignalGood() {
        // Example: fix type 3 (3D) or any higher value gives true; 2 (2D) or lower gives false.
        return gpsSignalStatus >= FIX_3D;
    }

    public boolean isVirtualPosition() {
        return virtualPosition;
    }

    public void setVirtualPosition(boolean virtualPosition) {
        this.virtualPosition = virtualPosition;
    }
}
