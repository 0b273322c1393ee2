/*
 * Defines the integer codes used in a firmware-upgrade exchange. It holds one upgrade command
 * constant and five enums: stream ids, target device types, upgrade steps, overall results and
 * file MD5 check outcomes. Each enum keeps its code in a private field set by its constructor and
 * exposes it through getValue. getByValue turns a received code back into a constant by scanning
 * values() in order, and returns null when nothing matches.
 */
package com.alretra.alretra3.module.firmwareUpdate.common;

public class FirmwareParameter
{

    /**
     * The value 0x04 is also used by MAV_SYSID_PHONE and HBS_FIRWARE_UPGRADE_RESTART, so a raw 4
     * only means something together with the field it was read from.
     */
    public static final int HBS_FIRWARE_UPGRADE = 0x04;  //固件升级

    public static enum E_STRAM_ID {
        STREAM_FPV(0),
        STREAM_PREVIEW(1),
        STREAM_UPGRADE(2);

        private int value = 0;

        E_STRAM_ID(int value) {
            this.value = value;
        }

        /**
         * The Integer argument is unboxed for the == comparison. For example, getByValue(2)
         * returns STREAM_UPGRADE, getByValue(3) returns null, and a null argument throws
         * NullPointerException. Callers must check the result for null.
         */
        public static E_STRAM_ID getByValue(Integer value) {
            for (E_STRAM_ID keys : values()) {
                if (keys.getValue() == value) {
                    return keys;
                }
            }
            return null;
        }

        public int getValue() {
            return this.value;
        }
    }


    /**
     * The codes run without gaps from 0x01 to 0x0B, with 0x0B standing for an unrecognised
     * firmware. Any code outside that range gives null from getByValue.
     */
    public static enum HBS_FIRWARE_TYPE {
        MAV_SYSID_REMOTE(0x01),
        MAV_SYSID_PLANE_VIDEO(0x02),
        MAV_SYSID_PLANE_FLY_CONTROL(0x03),
        MAV_SYSID_PHONE(0x04),
        MAV_SYSID_PLANE_REPEATER(0x05),
        MAV_SYSID_REMOTE_STICK(0x06),
        MAV_SYSID_PLANE_GIMBAL(0x07),
        // tof 设备
        MAV_SYSID_TOF_N0(0x08),
        // 电池单片机
        MAV_SYSID_PLANE_BATTERY(0x09),
        MAV_SYSID_DRONEID_BLE(0x0A),
        // 未知固件
        MAV_SYSID_UNKOWN(0x0B);

        private int value = 0;

        HBS_FIRWARE_TYPE(int value) {
            this.value = value;
        }

        public static HBS_FIRWARE_TYPE getByValue(Integer value) {
            for (HBS_FIRWARE_TYPE keys : values()) {
                if (keys.getValue() == value) {
                    return keys;
                }
            }
            return null;
        }

        public int getValue() {
            return this.value;
        }
    }


    // 固件升级步骤
    public static enum HBS_FIRWARE_UPGRADE_STEP {
        /**
         * The steps fall into two groups of codes, 0x00–0x07 and the file group 0x0A–0x10. The
         * codes 0x08 and 0x09 belong to no constant, so getByValue returns null for them.
         */
        HBS_FIRWARE_UPGRADE_PREPARE(0x00),//准备
        HBS_FIRWARE_UPGRADE_BEGAIN(0x01),
        HBS_FIRWARE_UPGRADE_TRANS(0x02),
        HBS_FIRWARE_UPGRADE_MD5(0x03),
        HBS_FIRWARE_UPGRADE_RESTART(0x4),
        HBS_FIRWARE_UPGRADE_END(0x5),
        /**
         * The two total-version steps come after END in numeric order, but they are separate
         * codes, not part of the 0x00–0x05 upgrade sequence.
         */
        FIRMWARE_UPDATE_SET_TOTAL_VER(0x6),
        FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH(0x7),
        // file
        HBS_FIRWARE_UPGRADE_FILE_PREPARE(0x0A),//准备
        HBS_FIRWARE_UPGRADE_FILE_BEGAIN(0x0B),
        HBS_FIRWARE_UPGRADE_FILE_MD5(0x0C),
        HBS_FIRWARE_UPGRADE_FILE_RESTART(0x0D),
        HBS_FIRWARE_UPGRADE_FILE_END(0x0E),
        HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS(0x0F),  // get bin file status
        HBS_FIRWARE_UPGRADE_FILE_CLEAN(0x10);

        private int value = 0;

        HBS_FIRWARE_UPGRADE_STEP(int value) {
            this.value = value;
        }

        public static HBS_FIRWARE_UPGRADE_STEP getByValue(Integer value) {
            for (HBS_FIRWARE_UPGRADE_STEP keys : values()) {
                if (keys.getValue() == value) {
                    return keys;
                }
            }
            return null;
        }

        public int getValue() {
            return this.value;
        }
    }


    /**
     * Only 0x00 means success. Every other code names a specific reason, and 0x04 is the
     * catch-all.
     */
    public enum FW_RESULT {
        FW_RET_SUCCESS(0x00),
        FW_ERR_NEED_RESTART(0x01),
        FW_ERR_NEED_SD(0x02),
        FW_ERR_MD5_NOTMATCH(0x03),
        FW_ERR_UNKOWN(0x04);

        private int value = 0;

        FW_RESULT(int value) {
            this.value = value;
        }

        public static FW_RESULT getByValue(Integer value) {
            for (FW_RESULT keys : values()) {
                if (keys.getValue() == value) {
                    return keys;
                }
            }
            return null;
        }

        public int getValue() {
            return this.value;
        }
    }


    /**
     * The codes 0x01–0x04 here overlap with FW_RESULT's codes but carry different meanings. A code
     * must be decoded with the enum that matches the message it came in.
     */
    public enum FILE_MD5_ERR_E {
        FILE_MD5_OK(0x00),
        FILE_MD5_RESTART(0x01),
        FILE_MD5_FILE_RETRANS(0x02),
        FILE_MD5_CARD_ERR(0x03),
        FILE_MD5_ERR(0x04);

        private int value = 0;

        FILE_MD5_ERR_E(int value) {
            this.value = value;
        }

        public static FILE_MD5_ERR_E getByValue(Integer value) {
            for (FILE_MD5_ERR_E keys : values()) {
                if (keys.getValue() == value) {
                    return keys;
                }
            }
            return null;
        }

        public int getValue() {
            return this.value;
        }
    }

}
