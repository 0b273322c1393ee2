/*
 * Keeps the running statistics of the flight being recorded in static fields: highest altitude and
 * speed, summed track length and the last valid fix. It also formats durations, dates and
 * "lat,lng" strings into text or map points. The buffers and statistics are shared process-wide,
 * so cancelAllSBNUll must run before each new flight, or the previous flight's values carry over.
 * Setters and the distance step are synchronized, but getters read without locking. Small helpers
 * write or append the legacy text summary files.
 */
package com.alretra.alretra3.module.recordpath.util;

import android.location.Location;
import android.os.Environment;

import com.alretra.alretra3.module.recordpath.bean.RecordItem;
import com.mapbox.geojson.Point;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 飞行记录的统计与格式化：本次飞行的最大高度/速度与累计距离、时长与日期文本、坐标解析，
 * 以及旧版 txt 摘要记录（recordFilePath）的读写。
 */
public class RecordUtil {
    //旧版 txt 摘要记录目录
    public static final String recordFilePath = Environment.getExternalStorageDirectory().getPath() + "/data/alretra/record/";
    public static final float alphaOne = 1f;
    public static final float alphaZero = 0f;
    //回放倍速
    public static int fastForward = 1;

    /**
     * Per-flight statistics that start at 0 and are cleared by cancelAllSBNUll. lastLat and
     * lastLng both 0 mean no valid fix has been seen yet.
     */
    private static double maxHeightValue;
    private static double maxSpeedValue;
    private static double takeoffAltitude;
    private static double sumDistance;
    private static double lastLat;
    private static double lastLng;

    //摘要记录的逐项缓冲
    private static final StringBuffer sbFlyDis = new StringBuffer();
    private static final StringBuffer sbSpeed = new StringBuffer();
    private static final StringBuffer sbHeight = new StringBuffer();
    private static final StringBuffer sbPoint = new StringBuffer();
    private static final StringBuffer sbLeftXY = new StringBuffer();
    private static final StringBuffer sbRightXY = new StringBuffer();
    private static final StringBuffer sbWifiSignal = new StringBuffer();
    private static final StringBuffer sbGPSNumber = new StringBuffer();
    private static final StringBuffer sbBattery = new StringBuffer();
    private static final StringBuffer sbFlyLineDis = new StringBuffer();
    private static final StringBuffer sbJoystickPoint = new StringBuffer();
    private static final StringBuffer sbFlyRotate = new StringBuffer();
    private static final StringBuffer ftPitch = new StringBuffer();
    private static final StringBuffer ftRoll = new StringBuffer();
    private static final StringBuffer ftYaw = new StringBuffer();
    private static final StringBuffer ftCiChangX = new StringBuffer();
    private static final StringBuffer ftCiChangY = new StringBuffer();
    private static final StringBuffer ftCiChangZ = new StringBuffer();
    private static final StringBuffer ftGPSStatus = new StringBuffer();
    private static final StringBuffer ftBatteryStatus = new StringBuffer();
    private static final StringBuffer ftAirStatus = new StringBuffer();
    private static final StringBuffer ftSensorStatus = new StringBuffer();
    private static final StringBuffer ftYuntaiStatus = new StringBuffer();
    private static final StringBuffer ftCiChangLoad = new StringBuffer();
    private static final StringBuffer morotA = new StringBuffer();
    private static final StringBuffer morotB = new StringBuffer();
    private static final StringBuffer morotC = new StringBuffer();
    private static final StringBuffer morotD = new StringBuffer();

    /**
     * Lists every buffer so the reset clears them in one loop; a buffer left out of this array
     * would keep its text across flights.
     */
    private static final StringBuffer[] ALL_SB = {sbFlyDis, sbSpeed, sbHeight, sbPoint, sbLeftXY, sbRightXY,
            sbWifiSignal, sbGPSNumber, sbBattery, sbFlyLineDis, sbJoystickPoint, sbFlyRotate, ftPitch, ftRoll, ftYaw,
            ftCiChangX, ftCiChangY, ftCiChangZ, ftGPSStatus, ftBatteryStatus, ftAirStatus, ftSensorStatus,
            ftYuntaiStatus, ftCiChangLoad, morotA, morotB, morotC, morotD};

    //开始新的记录：清空缓冲与本次飞行的统计
    public static synchronized void cancelAllSBNUll() {
        for (StringBuffer sb : ALL_SB) {
            // setLength(0) empties the text but keeps the allocated capacity for the next flight.
            sb.setLength(0);
        }
        maxHeightValue = 0;
        maxSpeedValue = 0;
        takeoffAltitude = 0;
        sumDistance = 0;
        lastLat = 0;
        lastLng = 0;
    }

    public static synchronized void setMaxHeightValue(double height) {
        // Keeps the running maximum from 0, so negative heights never show; e.g. 12.5 then 8.0
        // leaves 12.5.
        maxHeightValue = Math.max(maxHeightValue, height);
    }

    public static double getMaxHeightValue() {
        return maxHeightValue;
    }

    public static synchronized void setMaxSpeedValue(double speed) {
        maxSpeedValue = Math.max(maxSpeedValue, speed);
    }

    public static double getMaxSpeedValue() {
        return maxSpeedValue;
    }

    public static double getTakeoffAltitude() {
        return takeoffAltitude;
    }

    /**
     * 累计飞行距离（米）：GPS 有效（gpsStatus 非 "0"）且坐标非 0 时加上与上一个有效点的距离。
     */
    public static synchronized double computingDistance(String gpsStatus, double lat, double lng, String airMode) {
        // A fix counts only when gpsStatus is not "0" and both coordinates are non-zero, so a
        // point exactly on the equator or the prime meridian is dropped too.
        if (!"0".equals(gpsStatus) && lat != 0 && lng != 0) {
            // The first valid fix only seeds lastLat/lastLng. From the second on,
            // Location.distanceBetween adds the distance in metres; e.g. two fixes 0.001° of
            // latitude apart add about 111 m.
            if (lastLat != 0 || lastLng != 0) {
                float[] result = new float[1];
                Location.distanceBetween(lastLat, lastLng, lat, lng, result);
                sumDistance += result[0];
            }
            lastLat = lat;
            lastLng = lng;
        }
        // Returns the running total even when this fix was rejected.
        return sumDistance;
    }

    //飞行时长 HH:mm:ss
    public static String getDuration(long startTime, long endTime) {
        // Milliseconds are truncated to whole seconds before the int cast.
        return formatSecond((int) ((endTime - startTime) / 1000));
    }

    //飞行时长（秒）
    public static String getTime(long startTime, long endTime) {
        return String.valueOf((endTime - startTime) / 1000);
    }

    //秒数格式化为 mm:ss，满一小时为 HH:mm:ss
    public static String formatSecond(int seconds) {
        // E.g. 3725 s gives h=1, m=125/60=2, s=5, so "01:02:05"; 125 s gives "02:05".
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    //摘要记录文件名用的日期 yyyy-MM-dd HHmmss
    public static String getStringDate() {
        // Locale.US keeps the digits ASCII whatever the device language.
        return new SimpleDateFormat("yyyy-MM-dd HHmmss", Locale.US).format(new Date());
    }

    //记录开始时间 yyyy/MM/dd HH:mm:ss
    public static String getcueDate(long time) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    //"纬度,经度" 转为坐标点，无法解析时为 (0,0)
    public static Point getAllPointFile(String planeLAL) {
        // Callers that need to tell failure from a real (0,0) should use getPointDiffFile instead.
        Point point = getPointDiffFile(planeLAL);
        return point == null ? Point.fromLngLat(0, 0) : point;
    }

    //"纬度,经度" 转为坐标点，无法解析时为 null
    public static Point getPointDiffFile(String planeLAL) {
        try {
            // E.g. "30.5,114.3" gives latitude 30.5 and longitude 114.3; Point.fromLngLat takes
            // longitude first, hence index 1 before index 0.
            String[] latLng = planeLAL.split(",");
            return Point.fromLngLat(Double.parseDouble(latLng[1]), Double.parseDouble(latLng[0]));
        } catch (Exception e) {
            // A null string, a missing comma or a non-number all end here.
            return null;
        }
    }

    //第一个经纬度都不为 0 的记录点（起飞点），没有时为 null
    public static Point getStartEndN0Point(List<RecordItem> items) {
        for (RecordItem item : items) {
            Point point = getPointDiffFile(item.getPlaneLAL());
            // Items whose position text can't be parsed are skipped like zero points.
            if (point != null && point.latitude() != 0 && point.longitude() != 0) {
                return point;
            }
        }
        return null;
    }

    /**
     * Creates the folder, then overwrites fileName with text.
     */
    public static void saveTempFile(String dirPath, String text, String fileName) {
        new File(dirPath).mkdirs();
        write(new File(dirPath, fileName), text, false);
    }

    //在记录文件末尾追加一行
    public static void appendData(String filePath, String data) {
        // The newline goes before the data, so the file never ends with a newline, and an empty
        // file starts with a blank line.
        write(new File(filePath), "\n" + data, true);
    }

    private static void write(File file, String text, boolean append) {
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(text);
        } catch (IOException e) {
            // Failures are printed only; callers get no signal.
            e.printStackTrace();
        }
    }

    /**
     * Each getter returns a snapshot of its buffer's current text; later appends don't change the
     * returned string.
     */
    public static String getSBFlyDis() {
        return sbFlyDis.toString();
    }

    public static String getSBSpeed() {
        return sbSpeed.toString();
    }

    public static String getSBHeight() {
        return sbHeight.toString();
    }

    public static String getSBPoint() {
        return sbPoint.toString();
    }

    public static String getSBLeftXY() {
        return sbLeftXY.toString();
    }

    public static String getSBRightXY() {
        return sbRightXY.toString();
    }

    public static String getSBWifiSignal() {
        return sbWifiSignal.toString();
    }

    public static String getSBGPSNumber() {
        return sbGPSNumber.toString();
    }

    public static String getSBBattery() {
        return sbBattery.toString();
    }

    public static String getSBFlyLineDis() {
        return sbFlyLineDis.toString();
    }

    public static String getSBJoystickPoint() {
        return sbJoystickPoint.toString();
    }

    public static String getSBFlyRotate() {
        return sbFlyRotate.toString();
    }

    public static String getFTPitch() {
        return ftPitch.toString();
    }

    public static String getFTRoll() {
        return ftRoll.toString();
    }

    public static String getFTYaw() {
        return ftYaw.toString();
    }

    public static String getFTCiChangX() {
        return ftCiChangX.toString();
    }

    public static String getFTCiChangY() {
        return ftCiChangY.toString();
    }

    public static String getFTCiChangZ() {
        return ftCiChangZ.toString();
    }

    public static String getFTGPSStatus() {
        return ftGPSStatus.toString();
    }

    public static String getFTBatteryStatus() {
        return ftBatteryStatus.toString();
    }

    public static String getFTAirStatus() {
        return ftAirStatus.toString();
    }

    public static String getFTSensorStatus() {
        return ftSensorStatus.toString();
    }

    public static String getFTYuntaiStatus() {
        return ftYuntaiStatus.toString();
    }

    public static String getFTCiChangLoad() {
        return ftCiChangLoad.toString();
    }

    public static String getMorotA() {
        return morotA.toString();
    }

    public static String getMorotB() {
        return morotB.toString();
    }

    public static String getMorotC() {
        return morotC.toString();
    }

    public static String getMorotD() {
        return morotD.toString();
    }
}
