/*
 * Immutable record of one channel report, filled once through the constructor in param_id,
 * param_value, param_value2 order. The values are kept exactly as given, so the signal stays in
 * dBm as sent, for example -62.
 */
package com.bridalor.drone.bean;

/**
 * One relay Wi-Fi channel report: channel number (param_id), whether it is the channel in use
 * (param_value, 1 = in use) and its signal strength in dBm (param_value2).
 */
public class WifiISignalBean {

    private int param_id;
    private int param_value;
    private int param_value2;

    public WifiISignalBean(int param_id, int param_value, int param_value2) {
        this.param_id = param_id;
        this.param_value = param_value;
        this.param_value2 = param_value2;
    }

    public int getParam_id() {
        return param_id;
    }

    public int getParam_value() {
        return param_value;
    }

    public int getParam_value2() {
        return param_value2;
    }
}
