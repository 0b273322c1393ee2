/*
 * Mutable holder with one getter and setter per field and no checks; each setter stores a single
 * value, so related fields change together only if the caller sets them all.
 */
package com.alretra.bean;

/** The phone's own position: GPS fix, map location, focus point and map zoom. */
public class LocalLatLon {
    /**
     * Latitude, longitude and altitude of the fix, followed by its accuracy and localGPSNumber;
     * all are 0 until set, so 0 cannot be told apart from unset.
     */
    private double notifyLat;
    private double notifyLon;
    private double notifyAltitude;
    private float locationAccuracy;
    private int localGPSNumber;
    /**
     * Map location pair, kept apart from the fix above; also 0 until set.
     */
    private double locationMapLat;
    private double locationMapLon;
    /**
     * Focus point, likewise 0 until set.
     */
    private double focusLat;
    private double focusLon;
    /**
     * The only field with a non-zero default, 16.0, so readers get a usable zoom before any setter
     * runs.
     */
    private double mapZoom = 16.0;

    public double getNotifyLat() {
        return notifyLat;
    }

    public void setNotifyLat(double notifyLat) {
        this.notifyLat = notifyLat;
    }

    public double getNotifyLon() {
        return notifyLon;
    }

    public void setNotifyLon(double notifyLon) {
        this.notifyLon = notifyLon;
    }

    public double getNotifyAltitude() {
        return notifyAltitude;
    }

    public void setNotifyAltitude(double notifyAltitude) {
        this.notifyAltitude = notifyAltitude;
    }

    public float getLocationAccuracy() {
        return locationAccuracy;
    }

    public void setLocationAccuracy(float locationAccuracy) {
        this.locationAccuracy = locationAccuracy;
    }

    public int getLocalGPSNumber() {
        return localGPSNumber;
    }

    public void setLocalGPSNumber(int localGPSNumber) {
        this.localGPSNumber = localGPSNumber;
    }

    public double getLocationMapLat() {
        return locationMapLat;
    }

    public void setLocationMapLat(double locationMapLat) {
        this.locationMapLat = locationMapLat;
    }

    public double getLocationMapLon() {
        return locationMapLon;
    }

    public void setLocationMapLon(double locationMapLon) {
        this.locationMapLon = locationMapLon;
    }

    public double getFocusLat() {
        return focusLat;
    }

    public void setFocusLat(double focusLat) {
        this.focusLat = focusLat;
    }

    public double getFocusLon() {
        return focusLon;
    }

    public void setFocusLon(double focusLon) {
        this.focusLon = focusLon;
    }

    public double getMapZoom() {
        return mapZoom;
    }

    public void setMapZoom(double mapZoom) {
        this.mapZoom = mapZoom;
    }
}
