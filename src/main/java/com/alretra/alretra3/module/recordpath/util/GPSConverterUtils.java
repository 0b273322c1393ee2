/*
 * Turns GCJ-02 latitude and longitude into WGS84 by running the forward WGS84-to-GCJ-02 shift on
 * the input and subtracting that shift once. The forward shift comes from two trigonometric series
 * in the offsets from 105°E and 35°N, then is scaled into degrees with A and EE at the point's
 * latitude. Points outside the fixed box in outOfChina come back unchanged.
 */
package com.alretra.alretra3.module.recordpath.util;

/**
 * 坐标转换：GCJ-02（国测局）转 WGS84。中国境外的坐标不做偏移。
 */
public class GPSConverterUtils {
    private static final double PI = 3.1415926535897932384626;
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /**
     * Immutable latitude/longitude pair, latitude first in the constructor.
     */
    public static class Gps {
        private final double lat;
        private final double lon;

        public Gps(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }

    //GCJ-02 转 WGS84：由 WGS84→GCJ-02 的偏移反推，误差约 1~2 米
    public static Gps gcj_To_Gps84(double lat, double lon) {
        if (outOfChina(lat, lon)) {
            return new Gps(lat, lon);
        }
        Gps gcj = gps84_To_Gcj02(lat, lon);
        // The input is treated as if it were WGS84, and its forward shift d is removed once: lat -
        // d, which equals lat*2 - gcj. For example, a latitude shift of +0.002 at the input gives
        // lat - 0.002.
        return new Gps(lat * 2 - gcj.getLat(), lon * 2 - gcj.getLon());
    }

    private static Gps gps84_To_Gcj02(double lat, double lon) {
        // x is the longitude offset from 105 and y the latitude offset from 35.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new Gps(lat + dLat, lon + dLon);
    }

    private static boolean outOfChina(double lat, double lon) {
        // Any point past any edge of this degree box counts as outside, including every negative
        // latitude.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
