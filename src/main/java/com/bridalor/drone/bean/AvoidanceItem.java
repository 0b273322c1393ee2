/*
 * Holds the latest obstacle-avoidance reading for one sensor position of a drone and turns it into
 * drone events and an age status. A caller passes each report to update. It overwrites every
 * reading field and raises error or tip events from the health code. For positions 1 and 2 it also
 * decodes a date packed into the distance array to set timeStr and updateStatus. The other
 * accessors read or replace single fields and raise no events.
 */
package com.bridalor.drone.bean;

import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

import java.util.Date;

public class AvoidanceItem {
    private float[] dis;
    private int position;
    private int isHealth;
    private int tip;
    private int light;
    private int updateStatus;
    private String timeStr;
    /**
     * Owner whose events channel receives the notifications; update dereferences it whenever the
     * health code is 0 or 3.
     */
    private AlretraDrone drone;

    public AvoidanceItem(AlretraDrone drone) {
        this.drone = drone;
    }

    public void update(int position, float[] dis, int isHealth, int tip, int light) {
        this.position = position;
        this.isHealth = isHealth;
        // The caller's array is stored by reference, not copied, so later changes the caller makes
        // to it show through getDis.
        this.dis = dis;
        this.tip = tip;
        this.light = light;
        if (isHealth == 0) {
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_ERROR,
                                          position);
        }
        if (isHealth == 3) {
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_TIP, position);
        }

        if (position == 1 || position == 2) {
            // Element 5 carries a date, not a distance: its raw float bits hold the day in bits
            // 11-15, the month in bits 16-19 and the year in bits 20-31, so year 2024, month 3,
            // day 7 yields "2024-3-7". The array needs at least six elements on this path.
            int value = Float.floatToIntBits(dis[5]);
            int day = (value >> 11) & 0x1f;
            int month = (value >> 16) & 0xf;
            int year = (value >> 20) & 0xfff;
            // Year 0 leaves updateStatus and timeStr from any earlier report unchanged.
            if (year == 0) {
                return;
            }
            // Year 1970 sets status 2 without touching timeStr.
            if (year == 1970) {
                updateStatus = 2;
                return;
            }
            // timeStr is assigned before parsing, so it keeps the unparsable text when the date
            // lookup returns null.
            timeStr = year + "-" + month + "-" + day;
            Date date = TimeUtil.getDateByFormat(timeStr,
                                                 TimeUtil.dateFormatYMD);
            if (date == null) {
                return;
            }
            long time = date.getTime();
            // Thresholds are checked from the oldest down: older than 30 days gives 4, older than
            // 10 gives 3, older than 3 gives 1, otherwise 0; a date 12 days back yields 3.
            if (time + 30L * 24 * 60 * 60 * 1000 < System.currentTimeMillis()) {
                updateStatus = 4;
            } else if (time + 10 * 24 * 60 * 60 * 1000 < System.currentTimeMillis()) {
                updateStatus = 3;
            } else if (time + 3 * 24 * 60 * 60 * 1000 < System.currentTimeMillis()) {
                updateStatus = 1;
            } else {
                updateStatus = 0;
            }
        }
    }

    /**
     * Pads single-digit values to two characters, so 7 gives "07" and 12 stays "12".
     */
    public String obtZeroPadding(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public float[] getDis() {
        return dis;
    }

    public void setDis(float[] dis) {
        this.dis = dis;
    }

    public int getIsHealth() {
        return isHealth;
    }

    public void setIsHealth(int isHealth) {
        this.isHealth = isHealth;
    }

    public int getTip() {
        return tip;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public AlretraDrone getDrone() {
        return drone;
    }

    public void setDrone(AlretraDrone drone) {
        this.drone = drone;
    }
}
