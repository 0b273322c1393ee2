/*
 * Holds the phone position and two test switches as public fields with setters; all values start
 * at zero or false. Latitude and longitude are set by separate calls, so a reader between the two
 * calls sees the new latitude paired with the old longitude.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The phone's own position sent to the aircraft (follow-me), and the GPS test switches.
 */
public class LocationGPS extends AlretraDroneVariable {

    public LocationGPS(AlretraDrone drone) {
        super(drone);
    }

    public boolean airUpFlyPoint;
    public boolean testGPS;
    public double locationLat;
    public double locationLon;

    public void setAirUpFlyPoint(boolean airUpFlyPoint) {
        this.airUpFlyPoint = airUpFlyPoint;
    }

    public boolean isTestGPS() {
        return testGPS;
    }

    public void setTestGPS(boolean testGPS) {
        this.testGPS = testGPS;
    }

    public double getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(double locationLat) {
        this.locationLat = locationLat;
    }

    public double getLocationLon() {
        return locationLon;
    }

    public void setLocationLon(double locationLon) {
        this.locationLon = locationLon;
    }

}
