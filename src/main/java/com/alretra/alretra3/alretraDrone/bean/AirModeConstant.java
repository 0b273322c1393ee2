/*
 * Holds app-wide constants for the drone's flight and shooting modes: string mode keys, two enums
 * that each carry an int code, integer alert codes, and short values for the V2 flight-mode field.
 * It also has two mutable static flags, isInControlView and startChange, which are shared global
 * state rather than constants. The class is only a container. Callers compare against these values
 * or read getValue() from the enums.
 */
package com.alretra.alretra3.alretraDrone.bean;

public class AirModeConstant {
    /**
     * String keys for the flight and shooting modes. Each value is the literal text of its
     * constant, so code that compares strings must use these exact spellings, as they are written
     * here.
     */
    public final static String LINE = "LINE";
    public final static String WAYPOINT = "WAYPOINT";
    public final static String FULLSCENERY = "FULLSCENERY";
    public final static String NORMAL = "NORMAL";
    public final static String SURROUND_IMAGE_SURROUND = "SURROUND_IMAGE_SURROUND";
    public final static String RANGE_MODE = "RANGE_MOD";
    public final static String FOLLOW_IMAGE_FOLLOW = "FOLLOW_IMAGE_FOLLOW";
    public final static String SURROUND = "SURROUND";
    public final static String FOLLOW = "FOLLOW";
    public final static String ORIGINALITY = "ORIGINALITY";
    public final static String ORIGINALITY_TRACK_DRIFT = "ORIGINALITY_TRACK_DRIFT";
    public final static String ORIGINALITY_FLY_COMET = "ORIGINALITY_FLY_COMET";
    public final static String ORIGINALITY_FLY_SKY = "ORIGINALITY_FLY_SKY";
    public final static String ORIGINALITY_FLYFARAWAY = "ORIGINALITY_FLYFARAWAY";
    public final static String DELAYCAM_SURROUND_DELAYCAM = "DELAYCAM_SURROUND_DELAYCAM";
    public final static String DELAYCAM = "DELAYCAM";
    public final static String MASTER_LENS = "MASTER_LENS";
    /**
     * Unlike everything else in the class, these two are mutable statics with no synchronization.
     * Any class can read or write them, and startChange starts out false by default.
     */
    public static boolean isInControlView = false;
    public static boolean startChange;

    /**
     * Each status carries a fixed int from 1 to 4 that getValue() returns. The value field's
     * initial 0 is always overwritten by the constructor.
     */
    public enum ELLIPSE_STATUS {
        ELLIPSE_START(1), ELLIPSE_DIRECT(2), ELLIPSE_SEND_POSITION(3), ELLIPSE_STOP(4);
        private int value = 0;

        ELLIPSE_STATUS(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Each mode carries a one-byte code that getValue() returns. The codes are not contiguous:
     * nothing here uses 0x05 through 0x08.
     */
    public enum OriginalityMode {
        CLIMB_TO_SKY_DIGICAM(0x01),
        CIRCLE_DIGICAM(0x02),
        SPRIAL_DIGICAM(0x03),
        ROTATION_DIGICAM(0x04),

        ELLIPSE(0x09),
        GO_AWAY(0x0A),
        DETECT_SEND(0x0B), //目标跟踪
        AUTO_PARK_SEND(0x0C), // 一键降落以及返航
        DRIFT_DIGICAM(0x0D),
        CIRCLE_DELAY_DIGICAM(0x0E),// 延迟绕圈
        GREAT_MASTER_LENS(0x0F),  //大师镜头模式
        ;
        private int value = 0;

        OriginalityMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Integer alert codes. The values are distinct but not sequential, for example 1011 and 1012
     * are declared in reverse order and 2012 and 2013 likewise.
     */
    public static final int ALRETRA_DISCONNECT = 101;
    public static final int ALRETRA_AIR_LOW_BATTERY = 102;
    public static final int ALRETRA_WEAK_GPS_SIGNAL = 103;
    public static final int ALRETRA_IDLE_SPEED = 105;
    public static final int ALRETRA_COMPASS_EXCEPTION = 109;
    public static final int ALRETRA_AIR_DISCONNECT = 1012;
    public static final int ALRETRA_MOTOR_LOCK = 1011;
    public static final int ALRETRA_RID_ABNORMAL = 2013;
    public static final int ALRETRA_BEGINNER_NOT_RECOGNIZED = 2012;



    /**
     * V2 flight-mode values from 0x00 up to 0x2F. The mode with value 0x1E is declared after 0x1f
     * and 0x20, so declaration order does not follow numeric order.
     */
    public static final short ALRETRA_V2_IDLE_MODE = 0x00;
    public static final short ALRETRA_V2_MANUAL_MODE = 0x01;
    public static final short ALRETRA_V2_ALTITUDE_HOLD = 0x2;
    public static final short ALRETRA_V2_GPS_HOLD = 0x3;
    public static final short ALRETRA_V2_RETURN_HOME_ONE_KEY = 0x4;
    public static final short ALRETRA_V2_FOLLOW_MODE = 0x5;
    public static final short ALRETRA_V2_WAYPOINT_FLY = 0x6;
    public static final short ALRETRA_V2_SURROUND_FLY = 0x7;
    public static final short ALRETRA_V2_SPORT_MODE = 0x8;
    public static final short ALRETRA_V2_ACRO_MODE = 0x9;
    public static final short ALRETRA_V2_LAND_MODE = 0x0a;
    public static final short ALRETRA_V2_ROCKET_MODE = 0x0b;
    public static final short ALRETRA_V2_CIRCLE_MODE = 0x0c;
    public static final short ALRETRA_V2_HELIX_MODE = 0x0d;
    public static final short ALRETRA_V2_LINE_MODE = 0x0e;
    public static final short ALRETRA_V2_FULL_SCENERY_VIDEO = 0x0f;

    public static final short ALRETRA_V2_VISION_HOLD = 0x10;
    public static final short ALRETRA_V2_DELAYCAM = 0x11;
    public static final short ALRETRA_V2_FULL_SCENERY_PIC = 0x12;
    public static final short ALRETRA_V2_ELLIPSE_MODE = 0x13;
    public static final short ALRETRA_V2_GOAWAY_MODE = 0x14;
    public static final short ALRETRA_V2_DETECT_MODE = 0x15;
    public static final short ALRETRA_V2_DRIFT_MODE = 0x16;
    public static final short ALRETRA_V2_RANGE_MODE = 0x1f;
    public static final short ALRETRA_V2_AIRDROP_MODE = 0x20;
    public static final short ALRETRA_V2_MASTER_LENS_MODE = 0x1E;
    public static final short ALRETRA_V2_PIC_DETECTION_MODE = 0x2F;

    /**
     * The cast keeps the value at 128. Its single bit lies above every mode value listed here (the
     * highest is 0x2F), so it never overlaps any of them.
     */
    public static final short ALRETRA_V2_FREE_HEAD = (short) 0x80;

}
