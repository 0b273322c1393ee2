/*
 * Central static values: preference and intent keys, storage folders, service addresses, fixed
 * sizes and limits, mutable runtime flags and a remote mode enum. The region helpers read the
 * saved country code through PreferencesUtils on every call, so they follow the latest saved
 * location without caching. Folder paths are fixed once when the class loads. Each ends in a
 * slash, so a file name can be appended directly.
 */
package com.alretra.alretra3.utils;

import android.os.Environment;

public class Constants {

    // ---- preference keys ----
    public static final String AGREE_PRIVACY_PERMISSIONS = "AGREE_PRIVACY_PERMISSIONS";
    /**
     * Each key's text equals its constant name, so the stored entry is found under that same text.
     */
    public static final String SYS_LANGUAGE = "SYS_LANGUAGE";
    /**
     * Holds the country code that all five region checks compare against.
     */
    public static final String ALRETRA_COUNTRY_NAME = "ALRETRA_COUNTRY_NAME";
    public static final String ALRETRA_COUNTRY_CITY = "ALRETRA_COUNTRY_CITY";
    public static final String ALRETRA_COUNTRY_STREET = "ALRETRA_COUNTRY_STREET";
    public static final String ALRETRA_COUNTRY_LAT = "ALRETRA_COUNTRY_LAT";
    public static final String ALRETRA_COUNTRY_LON = "ALRETRA_COUNTRY_LON";
    public static final String ALRETRA_717_GRID_LINE = "ALRETRA_717_GRID_LINE";
    public static final String ALRETRA_ZION_GRID_LINE = "ALRETRA_ZION_GRID_LINE";
    public static final String ALRETRA_DOWNNEW = "ALRETRA_DOWNNEW";
    public static final String ALRETRA_IS_PLAY_H517A = "ALRETRA_IS_PLAY_H517A";
    public static final String ALRETRA_NO_GPS_CAN_UNLOCK = "ALRETRA_NO_GPS_CAN_UNLOCK";
    public static final String ALRETRA_TEST_GPS_IS_USCCESS = "ALRETRA_TEST_GPS_IS_USCCESS";
    public static final String CALLCALIBRATION_TLY = "CALLCALIBRATION_TLY";
    public static final String DOWNLOAD_FILE_UPDATE = "DOWNLOAD_FILE_UPDATE";
    public static final String EXP1 = "EXP1";
    public static final String EXP2 = "EXP2";
    public static final String EXP3 = "EXP3";
    public static final String FILL_LIGHT_STATUS = "FILL_LIGHT_STATUS";
    public static final String H517A_CALLCALIBRATION_LEVEL = "H517A_CALLCALIBRATION_LEVEL";
    public static final String H517A_MAP_MODE = "H517A_MAP_MODE";
    public static final String H517A_PARAMETERS_UNIT = "H517A_PARAMETERS_UNIT";
    public static final String H517A_REMOTE_MODE = "H517A_REMOTE_MODE";
    public static final String H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC = "H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC";
    public static final String H517A_REQUEST_BIND = "H517A_REQUEST_BIND";
    public static final String H517A_USER_NEW_GUIDE = "H517A_USER_NEW_GUIDE";
    public static final String H_IS_IMAGE_STABILIZATION = "H_IS_IMAGE_STABILIZATION";
    public static final String H_NO_GPS_CAN_UNLOCK_117A = "H_NO_GPS_CAN_UNLOCK_117A";
    public static final String H_SERVO_OUTPUT_RAW = "H_SERVO_OUTPUT_RAW";
    public static final String H_UNLOCK_TAKE_OFF = "H_UNLOCK_TAKE_OFF";
    public static final String IS_AUTO_PARK = "IS_AUTO_PARK";
    public static final String IS_SHOW_CALHISTOGRAM = "IS_SHOW_CALHISTOGRAM";
    public static final String MAX_DETECTION_TIME = "MAX_DETECTION_TIME";
    public static final String SAVE_FPV_BITMAP = "SAVE_FPV_BITMAP";
    public static final String SCREEN_WIDTH = "SCREEN_WIDTH";
    public static final String SCREEN_HEIGHT = "SCREEN_HEIGHT";
    public static final String SCREEN_REAL_WIDTH = "SCREEN_REAL_WIDTH";
    public static final String SCREEN_REAL_HEIGHT = "SCREEN_REAL_HEIGHT";
    public static final String SHOW_DETECTION_TEST = "SHOW_DETECTION_TEST";
    public static final String SHOW_INDOOR_DETECTION_TEST = "SHOW_INDOOR_DETECTION_TEST";

    // ---- intent / bundle keys ----
    public static final String FLY_RECORD_SEARCH_KEY = "FLY_RECORD_SEARCH_KEY";
    public static final String INP_CUT_VIDEO_PHOTO = "INP_CUT_VIDEO_PHOTO";
    public static final String PDF_DATA_TITLE = "PDF_DATA_TITLE";
    public static final String PDF_DATA_URL = "PDF_DATA_URL";

    // ---- folders ----
    private static final String ROOT = Environment.getExternalStorageDirectory().getPath() + "/data/alretra/";
    /**
     * All folders hang off one root taken from external storage when Constants first loads; with
     * storage at /storage/emulated/0, ALBUMTEMP is /storage/emulated/0/data/alretra/album/.
     */
    public static final String ALBUMTEMP = ROOT + "album/";
    /**
     * Built from the root, not from ALBUMTEMP, so changing ALBUMTEMP alone leaves these paths
     * unchanged.
     */
    public static final String ALBUMTEMP_BIG = ROOT + "album/big/";
    public static final String ALBUMTEMP_VIDEO = ROOT + "album/video/";
    public static final String TEMP_DOWNLOADFILE = ROOT + "album/temp/";
    public static final String ALRETRA_FIRMWARE = ROOT + "firmware/";
    public static final String DEBUG_LOGS = ROOT + "debugLogs/";
    public static final String DOWNLAOD_SHARE_IMAGE = ROOT + "share/";
    public static final String SHARE_RECORD_PATH = ROOT + "shareRecord/";
    public static final String USERCENTER = ROOT + "userCenter/";
    public static final String PIC_DETECTION_PATH = ROOT + "detection/";

    // ---- URLs ----
    public static final String ALRETRA_REPLACE_SERVICE_ZH_URL = "https://after-sale.vendor.example/index/service/replace.html?l=zh";
    /**
     * The four replacement-service addresses share one path and differ only in the l query value.
     */
    public static final String ALRETRA_REPLACE_SERVICE_TW_URL = "https://after-sale.vendor.example/index/service/replace.html?l=tw";
    public static final String ALRETRA_REPLACE_SERVICE_EN_URL = "https://after-sale.vendor.example/index/service/replace.html?l=en";
    public static final String ALRETRA_REPLACE_SERVICE_MALAYSIA_URL = "https://after-sale.vendor.example/index/service/replace.html?l=my";
    public static final String ALRETRA_USER_FAQSERVICE_EN_URL = "https://after-sale.vendor.example/index/service/faq.html?l=en";
    public static final String DRONEACTIVE_SEARCH = "https://dl.vendor.example/index/api/droneActiveSearch.html";
    public static final String alretra_app_update_url = "https://www.vendor.example/account/Home/Appupdate/index.html";
    public static final String alretra_501_mall_url = "https://mall.vendor.example/index/product/h501.html";
    public static final String alretra_501m_mall_url = "https://mall.vendor.example/index/product/h501m.html";
    public static final String alretra_507_mall_url = "https://mall.vendor.example/index/product/h507.html";

    // ---- fixed values ----
    /** Gimbal servo range in hundredths of a degree. */
    public static final int minCloundAngle = 0;
    /**
     * 9000 hundredths of a degree is 90 degrees, so the range spans 0 to 90 degrees.
     */
    public static final int maxCloundAngle = 9000;
    /** Picture size the tracking detector works on. */
    public static final int DETECTION_PIC_WIDTH = 720;
    /**
     * 720 by 480 is a 3:2 frame, unlike the 16:9 sizes that follow.
     */
    public static final int DETECTION_PIC_HEIGHT = 480;
    /**
     * Mapping a point from the 720 by 480 size to this one scales x by 1280/720, about 1.78, and y
     * by 720/480, which is 1.5.
     */
    public static final int DETECTION_VS_PIC_717_WIDTH = 1280;
    public static final int DETECTION_VS_PIC_717_HEIGHT = 720;
    /**
     * 640 by 360 is also 16:9 and exactly half of 1280 by 720 on each side.
     */
    public static final int DT_PIC_WIDTH_640_V2 = 640;
    public static final int DT_PIC_HEIGHT_360_V2 = 360;
    /** Most flight snapshots kept in memory. */
    public static final int maxRealInfo = 10;
    /** USB frame type of album data (1 is video, 3 is MAVLink). */
    public static final int USB_ALBUM = 2;

    // ---- runtime flags ----
    public static boolean dataFiltering4G = true;
    public static long detect_time = 100;
    public static long ALRETRA_CLICK_QUIT_FULLSCREEN_TIME = 0;
    public static boolean OPEN_APP_FIRST_TIME_CITY = false;
    public static boolean OPEN_APP_FIRST_TIME_CN = false;
    public static boolean isDevMode = false;
    public static int isFocusUpdate = 0;
    public static boolean isOnOffU0MReportFor0QCAndFactory = false;
    public static boolean isSHowExperienceMachineTermsDialog = false;
    public static boolean isShowEnable4gCommunication = false;
    public static boolean isTipNetworking = false;

    /**
     * The values are set explicitly, so getValue stays fixed even if the constants are reordered,
     * unlike ordinal().
     */
    public enum RemoteModeType {
        remote_mode_normal(0),
        remote_mode_sport(1),
        remote_mode_film(2);

        private final int value;

        RemoteModeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    // ---- region, from the country code stored by the location lookup ----

    private static String countryCode() {
        // Read afresh on every call, with an empty default passed for a missing key.
        return PreferencesUtils.getInstance().getString(ALRETRA_COUNTRY_NAME, "");
    }

    /** The device is located in mainland China. */
    public static boolean isForeign() {
        // True only for code CN, the same test as isForeignDomestic.
        return "CN".equals(countryCode());
    }

    /**
     * True only for code TW.
     */
    public static boolean isForeignTaiWan() {
        return "TW".equals(countryCode());
    }

    /** Mainland China, Taiwan, Hong Kong or Macao. */
    public static boolean isCnForeign() {
        String code = countryCode();
        // Reads the code once and checks four values; calling equals on the literals keeps a null
        // code from throwing.
        return "CN".equals(code) || "TW".equals(code) || "HK".equals(code) || "MO".equals(code);
    }

    /** Mainland China prices and hosts apply. */
    public static boolean isForeignDomestic() {
        return "CN".equals(countryCode());
    }

    /**
     * True only for code MY.
     */
    public static boolean isMalaysia() {
        return "MY".equals(countryCode());
    }

    /** Metres between two points given as latitude, longitude. */
    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        // Passes the arguments straight to Utils.getDistance in the same order and returns its
        // value.
        return Utils.getDistance(lat1, lon1, lat2, lon2);
    }
}
