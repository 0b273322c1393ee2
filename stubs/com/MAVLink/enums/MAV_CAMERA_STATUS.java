// Stand-in for the MAVLink Java library (not served here): camera status enums (only the constants the app uses)
package com.MAVLink.enums;

public class MAV_CAMERA_STATUS {
    public enum H117A_CAMERA_MODE_E {
        CAM_MODE_RECORD(1);

        private final int value;

        H117A_CAMERA_MODE_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum HBS_SHOOT_STATUS {
        HBS_SHOOT_STATUS_NONE(0),
        HBS_SHOOT_STATUS_ON(1),
        HBS_SHOOT_STATUS_OFF(2);

        private final int value;

        HBS_SHOOT_STATUS(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
