/*
 * Static helpers shared across the app, grouped by concern: per-key click throttling, boolean
 * flags and account checks read through PreferencesUtils, locale and firmware-version tests, and
 * number, size, time and byte formatting. Also here are Turf distances, bitmap conversion and QR
 * encoding, file, download and media-store writes, device state queries, and country look-ups that
 * answer through small listener interfaces. The static state is the public AOA start flag and the
 * two timestamp maps used by the throttling methods. Network fetches, downloads and Geocoder
 * look-ups block the calling thread and call any listener on it before returning.
 */
package com.alretra.alretra3.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import com.alretra.alretra3.R;
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.alretra3.module.home.bean.FunctionalPushBean;
import com.alretra.alretra3.module.picPre.bean.PicBean;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.utils.AirType;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mapbox.geojson.Point;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Mostly static. sevenDouble, convertAirDistance, getLoacalBitmap and savaADImage are instance
 * methods and need a Utils object, though they use no instance state.
 */
public class Utils {

    /** 1 while the app was started from the USB accessory (AOA) connection. */
    public static int ALRETRA_AOA_APP_IS_START = 0;

    /** Last accepted time of each isFastClick key. */
    public static final Map<String, Long> fastClickMap = new HashMap<>();

    /**
     * Timestamps for the fixed keys used by isFast. They are kept apart from fastClickMap, so a
     * caller key such as "crash" passed to isFastClick does not share a window with isFastCrash.
     */
    private static final Map<String, Long> lastTimes = new HashMap<>();

    /**
     * Callback of getCountryCode, called on the caller's thread before that method returns.
     */
    public interface OnCountryCodeListener {
        void onCountryCode(String countryCode);
    }

    public interface OnCountryAddressListener {
        void onAddress(Address address);
    }

    /**
     * Called by convertAirDistance, on the caller's thread and before it returns, with the
     * distance in metres.
     */
    public interface OnDistanceListener {
        void onDistance(double distance);
    }

    /** Newest first. */
    public static class TimeComparator implements Comparator<PicBean> {
        @Override
        public int compare(PicBean o1, PicBean o2) {
            // The arguments are reversed to give descending order: dates 5 and 9 compare as
            // Long.compare(9, 5) > 0, so the bean dated 9 sorts first.
            return Long.compare(o2.getDate(), o1.getDate());
        }
    }

    /** Lowest priority id first. */
    public static class FunctionalPushComparator implements Comparator<FunctionalPushBean> {
        @Override
        public int compare(FunctionalPushBean o1, FunctionalPushBean o2) {
            // Ascending, unlike TimeComparator: priority ids 3 and 1 put the bean with 1 first.
            return Long.compare(o1.getPriority_id(), o2.getPriority_id());
        }
    }

    // ---- click throttling: true while the same key was accepted less than `time` ms ago ----

    public static boolean isFastClick(String key, long time) {
        // A rejected call leaves the stored time unchanged, so the window runs from the last
        // accepted call. With time 1000: a first call at 0 finds no entry and is accepted. A call
        // at 600 has a gap of 600 < 1000 and is rejected. A call at 1000 has a gap that is not
        // below 1000, so it is accepted and 1000 is stored.
        long now = System.currentTimeMillis();
        Long last = fastClickMap.get(key);
        if (last != null && now - last < time) {
            return true;
        }
        fastClickMap.put(key, now);
        return false;
    }

    /**
     * Same rule as isFastClick, but over lastTimes. Each wrapper below passes its own fixed key,
     * so the camera-change checks and the three tips checks throttle independently of one another.
     */
    private static boolean isFast(String key, long time) {
        long now = System.currentTimeMillis();
        Long last = lastTimes.get(key);
        if (last != null && now - last < time) {
            return true;
        }
        lastTimes.put(key, now);
        return false;
    }

    public static boolean isCameraChangeFastClick(long time) {
        return isFast("cameraChange", time);
    }

    public static boolean isCameraChangeFastClick2(long time) {
        return isFast("cameraChange2", time);
    }

    public static boolean isCheckGZFastTips(long time) {
        return isFast("checkGZTips", time);
    }

    public static boolean isCheckGZFastTips2(long time) {
        return isFast("checkGZTips2", time);
    }

    public static boolean isCheckGZFastTips3(long time) {
        return isFast("checkGZTips3", time);
    }

    public static boolean isFastClick_fwUpdate(long time) {
        return isFast("fwUpdate", time);
    }

    public static boolean isFastClick_fw_prepareUpdate(long time) {
        return isFast("fwPrepareUpdate", time);
    }

    public static boolean isFastClick_fw_updatingUpdate(long time) {
        return isFast("fwUpdatingUpdate", time);
    }

    public static boolean isFastCrash(long time) {
        return isFast("crash", time);
    }

    public static boolean isFastLastflytimemsg(long time) {
        return isFast("lastflytimemsg", time);
    }

    // ---- user / device flags kept in the preferences ----

    private static boolean pref(String key) {
        // Missing keys read as false, so each flag below is off until something stores true.
        return PreferencesUtils.getInstance().getBoolean(key, false);
    }

    public static boolean isAgreePrivacyPolicy() {
        return pref(Constants.AGREE_PRIVACY_PERMISSIONS);
    }

    public static boolean isTestMode() {
        // True with either the developer flag or the tester flag; isTesterMode checks only the
        // tester flag.
        return pref("DEVELOPER_MODE") || pref("DEV_DEVELOPER_TESTER");
    }

    public static boolean isTesterMode() {
        return pref("DEV_DEVELOPER_TESTER");
    }

    public static boolean isOQCODevice() {
        return pref("USER_TYPE_OQC_DEVICE");
    }

    public static boolean isAgentDevice() {
        return pref("USER_TYPE_AGENT_DEVICE");
    }

    public static boolean isTestDevice() {
        return pref("USER_TYPE_TEST_DEVICE");
    }

    public static boolean isLiveDevice() {
        return pref("USER_TYPE_LIVE_DEVICE");
    }

    public static boolean isAgentOQCMode() {
        return isOQCODevice() || isAgentDevice();
    }

    public static boolean isTestOQCAgentMode() {
        // Widest of the user-type groupings: true for a test, OQC or agent device.
        return isTestDevice() || isAgentOQCMode();
    }

    public static boolean isOpenOQC() {
        return pref("OQC_TIP_INFO_SERVICE");
    }

    private static String userEmail() {
        UserInfoResponse user = PreferencesUtils.getInstance().getPrefUserInfo();
        // Turns a missing user and a missing email into "", so callers only need to test for
        // emptiness.
        return user == null || user.getEmail() == null ? "" : user.getEmail();
    }

    /** The signed-in email is listed in the server's no-fly test accounts. */
    public static boolean isNoflyZoneTestAccount() {
        String email = userEmail();
        // The emptiness test matters because every string contains "", so an empty email would
        // match any stored list. The match is a substring search over the stored text, not a
        // comparison with separate entries.
        return !TextUtils.isEmpty(email)
                && PreferencesUtils.getInstance().getString("NOFLY_ZONE_TEST_ACCOUNT", "").contains(email);
    }

    /** The signed-in email is listed in the first ";" field of the fly-log setting. */
    public static boolean isTestPhone(Context context, String data) {
        String email = userEmail();
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(data)) {
            return false;
        }
        return data.split(";")[0].contains(email);
    }

    public static int getAvoidanceVideoChannelType() {
        return PreferencesUtils.getInstance().getInt("AVOIDANCE_VIDEO_CHANNEL_TYPE", 0);
    }

    /** Multichannel streams carry a channel id that only the software decoder handles. */
    public static boolean usSoftwareDecode(AlretraDrone drone) {
        // A null drone gives false rather than an exception.
        return drone != null && drone.airBaseParameters.isSupportVideoMultichannel();
    }

    public static boolean isH717kAirAndWirelessMode(AlretraDrone drone) {
        // The heartbeat is read only when the air type check passes, because && stops at the first
        // false. Wireless mode is the value 1.
        return AirType.isH717KAir(drone) && drone.airHeartBeat.isWirelessMode == 1L;
    }

    // ---- language ----

    private static Locale locale() {
        return Locale.getDefault();
    }

    public static boolean isLunarSetting() {
        return "zh".equals(locale().getLanguage());
    }

    public static boolean isLunarCnSetting() {
        return isLunarSetting() && !isLunarTwSetting();
    }

    public static boolean isLunarTwSetting() {
        String country = locale().getCountry();
        // Traditional Chinese is detected by region Taiwan, Hong Kong or Macau, or by the Hant
        // script. zh-Hant-SG counts; zh-CN does not and falls to isLunarCnSetting.
        return isLunarSetting() && ("TW".equals(country) || "HK".equals(country) || "MO".equals(country)
                || "Hant".equals(locale().getScript()));
    }

    public static boolean isJapaneseLunarSetting() {
        return "ja".equals(locale().getLanguage());
    }

    public static boolean isZh(Context context) {
        // Uses the first locale of the resource configuration rather than Locale.getDefault, which
        // the checks above use; the two can differ.
        return "zh".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    // ---- versions ----

    private static int[] versionParts(String version) {
        // Parsing starts after the last V or v. With neither, both lastIndexOf calls give -1 and
        // the whole string is used. "FW_V1.10.3" yields the parts 1, 10 and 3.
        int v = Math.max(version.lastIndexOf('V'), version.lastIndexOf('v'));
        String[] parts = version.substring(v + 1).split("\\.");
        int[] out = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Non-digits are dropped inside each part, so "3a" reads as 3 and "1b2" as 12, and a
            // part with no digits counts as 0. A digit run beyond int range throws
            // NumberFormatException.
            String digits = parts[i].replaceAll("\\D", "");
            out[i] = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        }
        return out;
    }

    private static int compareParts(int[] a, int[] b) {
        // The shorter array is padded with zeros, so [1, 2] equals [1, 2, 0]. The first unequal
        // part decides, so 1.10 beats 1.9 because 10 > 9.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? a[i] : 0;
            int y = i < b.length ? b[i] : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    /** True when version1 is newer than version2. */
    public static boolean compareVersion(String version1, String version2) {
        // If either string is empty or null, the result is false, so an unknown version is not
        // reported as newer.
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
            return false;
        }
        return compareParts(versionParts(version1), versionParts(version2)) > 0;
    }

    /** True when version reaches the given parts, e.g. {"0","6","2"} for V0.6.2. */
    public static boolean checkFKVersion(String[] versionArray, String version) {
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        return compareParts(versionParts(version), versionParts(TextUtils.join(".", versionArray))) >= 0;
    }

    public static boolean checkITVersionTemp(String[] versionArray, String version) {
        return checkFKVersion(versionArray, version);
    }

    // ---- number formatting ----

    public static String formateFloat(float value) {
        // DecimalFormat uses the default locale's symbols and HALF_EVEN rounding. 0.125 gives
        // "0.12", and a German default locale gives "0,12".
        return new DecimalFormat("0.00").format(value);
    }

    public static String formateFloat(int value) {
        // Widening to float loses integers above 2^24: 16777217 formats as "16777216.00".
        return formateFloat((float) value);
    }

    public static String formateDouble(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    public static String formateDoubleOne(double value) {
        return new DecimalFormat("0.0").format(value);
    }

    public static String formateDoubleThree(double value) {
        return new DecimalFormat("0.000").format(value);
    }

    public static double commRetainDouble(double value, int scale) {
        // new BigDecimal(double) keeps the exact binary value. So 2.675, stored just below 2.675,
        // rounds HALF_UP to 2.67, not 2.68. NaN or infinity throws NumberFormatException.
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double DoubleFormat7(double value) {
        return commRetainDouble(value, 7);
    }

    public double sevenDouble(double value) {
        return commRetainDouble(value, 7);
    }

    public static double doubleBigDec(double value, int scale) {
        return commRetainDouble(value, scale);
    }

    public static String boolean2IntStr(boolean value) {
        return value ? "1" : "0";
    }

    /** "1" reads as "true", anything else as "false". */
    public static String int2BooleanStr(String value) {
        return "1".equals(value) ? "true" : "false";
    }

    public static String IntToHex(int value) {
        // Negatives come out in two's complement: 255 gives "FF" and -1 gives "FFFFFFFF". No
        // leading zeros are added.
        return Integer.toHexString(value).toUpperCase(Locale.ROOT);
    }

    public static String MBtoGB(int mb) {
        // Divides by 1024 and keeps two decimals: 1536 gives "1.50GB".
        return new DecimalFormat("0.00").format(mb / 1024f) + "GB";
    }

    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Each threshold picks the unit and its divisor: 1023 stays "1023B", 1536 gives "1.50KB",
        // and 1048576 gives "1.00MB". 1024 * 1024 * 1024 still fits in an int.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / 1048576.0) + "MB";
        }
        // Sizes of 1 GiB and more stay in GB, so 5 TiB prints as "5120.00GB".
        return df.format(size / 1073741824.0) + "GB";
    }

    public static String convertFileSize(long size) {
        return FormetFileSize(size);
    }

    public static double meters2Feet(double meters) {
        // Feet per metre: 100 m gives about 328.08 ft.
        return meters * 3.2808399;
    }

    public static double ms2km(double speed) {
        // 10 m/s gives 36 km/h.
        return speed * 3.6;
    }

    public static double ms2mph(double speed) {
        // 10 m/s gives about 22.37 mph.
        return speed * 2.2369363;
    }

    /** hh:mm:ss */
    public static String secToTimeInt(int seconds) {
        // 3725 s gives "01:02:05". Hours are not capped, so 360000 s gives "100:00:00". Negative
        // input yields negative fields.
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static String time2String(int seconds) {
        return secToTimeInt(seconds);
    }

    public static String formatDate2(long time) {
        // A new SimpleDateFormat is made on each call because the class is not thread-safe. The
        // output follows the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }

    public static Date stringToDate(String date, String pattern) {
        try {
            // parse reads from the start of the text and ignores trailing characters. The default
            // lenient mode rolls out-of-range fields over instead of failing.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" to milliseconds, 0 when unreadable. */
    public static long getTimeLong(String time) {
        Date date = stringToDate(time, "yyyy-MM-dd HH:mm:ss");
        return date == null ? 0 : date.getTime();
    }

    public static boolean isNumeric(String str) {
        // Accepts an optional leading minus followed by digits only: "-42" passes, while "+42",
        // "4.2" and "" fail. Length is not checked, so a digit string too long for any integer
        // type still passes.
        return str != null && Pattern.matches("-?\\d+", str);
    }

    public static boolean isDouble(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            // Double.parseDouble trims whitespace and accepts forms such as "NaN", "Infinity",
            // "1e3" and "2f", so all of these count as doubles.
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isContainNumber(String str) {
        return str != null && Pattern.compile("\\d").matcher(str).find();
    }

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    public static String getRandomString(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        // Each character is drawn uniformly from the 62 letters and digits with java.util.Random.
        // A length of 0 or less gives "".
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    // ---- bytes ----

    /** Little-endian int as 4 bytes. */
    public static byte[] intToByteArray_one(int value) {
        // 0x12345678 gives the bytes 0x78, 0x56, 0x34, 0x12; each byte cast keeps the low 8 bits
        // of its shift.
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    /** Three little-endian uint8 values as one number. */
    public static int shotArrayToInt(short b0, short b1, short b2) {
        // Only the low 8 bits of each short are used. 1, 2, 3 give 0x030201 (197121), and 0x1FF as
        // b0 contributes only 0xFF.
        return (b0 & 0xFF) | ((b1 & 0xFF) << 8) | ((b2 & 0xFF) << 16);
    }

    /** A zero-filled array of `size` with `src` copied to its start. */
    public static short[] putToShortArray(int size, short[] src) {
        short[] out = new short[size];
        // Copies min(size, src.length) elements. Size 4 with {7, 8} gives {7, 8, 0, 0}, and size 1
        // gives {7}. A negative size throws NegativeArraySizeException.
        System.arraycopy(src, 0, out, 0, Math.min(size, src.length));
        return out;
    }

    /** Maps a joystick point in the unit disc to the unit square (FG-squircular mapping). */
    public static double[] fgsDiscToSquare(double u, double v) {
        double u2 = u * u, v2 = v * v;
        double sgnuv = Math.signum(u * v);
        // The Math.max(0, ...) guards keep rounding from putting a negative value under either
        // square root.
        double w = Math.sqrt(Math.max(0, u2 + v2 - Math.sqrt(Math.max(0, (u2 + v2) * (u2 + v2 - 4 * u2 * v2)))));
        // On an axis the formula below would divide by zero. The mapping is the identity there, so
        // the point is returned as given.
        if (Math.abs(u) < 1e-9 || Math.abs(v) < 1e-9) {
            return new double[]{u, v};
        }
        // On the diagonal of the unit circle, u = v = 0.7071 gives u2 + v2 = 1 and an inner term
        // of 1 * (1 - 1) = 0. So w = 1, and both outputs are 1 / (0.7071 * 1.4142) = 1, the
        // square's corner (1, 1).
        return new double[]{sgnuv / (v * Math.sqrt(2)) * w, sgnuv / (u * Math.sqrt(2)) * w};
    }

    // ---- distance ----

    /** Metres between two points given as latitude, longitude. */
    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        // The arguments come latitude first, but Point.fromLngLat takes longitude first, hence the
        // swap.
        return TurfMeasurement.distance(Point.fromLngLat(lon1, lat1), Point.fromLngLat(lon2, lat2), TurfConstants.UNIT_METERS);
    }

    /** True when point 2 is within `radius` metres of point 1 (both longitude first). */
    public static boolean getMapDistance(double lon1, double lat1, double lon2, double lat2, int radius) {
        // This method takes longitude first and reorders the values for getDistance. The boundary
        // counts as inside, since the test is <= radius.
        return getDistance(lat1, lon1, lat2, lon2) <= radius;
    }

    public void convertAirDistance(Point from, Point to, OnDistanceListener listener) {
        // The points go straight to Turf, so they must already be built longitude first.
        listener.onDistance(TurfMeasurement.distance(from, to, TurfConstants.UNIT_METERS));
    }

    // ---- bitmaps ----

    public static Bitmap drawableToBitamp(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap, not a copy, so recycling the result affects the
            // drawable.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, which becomes a 1 x 1 bitmap.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap drawableToBitampAirDrop(Drawable drawable) {
        return drawableToBitamp(drawable);
    }

    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // Decodes at full size in ARGB_8888, with no sampling applied.
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        InputStream is = context.getResources().openRawResource(resId);
        return BitmapFactory.decodeStream(is, null, opt);
    }

    public static Bitmap getNewBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        Matrix matrix = new Matrix();
        // The two axes scale independently: 200 x 100 to 100 x 100 scales x by 0.5 and y by 1, so
        // the aspect ratio is not kept. The last argument turns on bilinear filtering.
        matrix.postScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 100 keeps no alpha channel, so transparent pixels do not survive the
        // round trip.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    public static Bitmap ByteArrayToBitmap(byte[] bytes) {
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** Packed RGB24 bytes to an ARGB bitmap. */
    public static Bitmap convertRgbToBitmap(byte[] rgb, int width, int height) {
        int[] colors = new int[width * height];
        // Stops at whichever runs out first, the pixel count or the whole RGB triplets. Pixels
        // without data stay 0, which is transparent black.
        for (int i = 0; i < colors.length && i * 3 + 2 < rgb.length; i++) {
            colors[i] = Color.rgb(rgb[i * 3] & 0xFF, rgb[i * 3 + 1] & 0xFF, rgb[i * 3 + 2] & 0xFF);
        }
        return Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap getBitMBitmap(String url) {
        try {
            // Runs on the calling thread. On the Android main thread this throws
            // NetworkOnMainThreadException, which is not an IOException and is not caught here. A
            // response that is not an image also gives null.
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream is = conn.getInputStream()) {
                return BitmapFactory.decodeStream(is);
            }
        } catch (IOException e) {
            return null;
        }
    }

    public Bitmap getLoacalBitmap(String path) {
        try (FileInputStream fis = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(fis);
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap encodeAsBitmap(String content, int width, int height) {
        try {
            // The encoder scales the code to the requested width and height, so each matrix cell
            // read below is one pixel.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set cells become black and unset cells white, written row by row at index y
                    // * width + x.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }

    public static RequestOptions getRequestPicturesNo() {
        // The same drawable is shown while loading and when loading fails.
        return new RequestOptions().placeholder(R.drawable.pictures_no).error(R.drawable.pictures_no);
    }

    // ---- files ----

    public static boolean fileIsExists(String path) {
        return path != null && new File(path).exists();
    }

    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }

    /** Saves `bitmap` as dir/fileName (JPEG). */
    public static boolean saveBitmap(Bitmap bitmap, String dir, String fileName) {
        File folder = new File(dir);
        // Creates any missing parent folders. Returns false when the folder cannot be made, before
        // any file is opened.
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        // An existing file of the same name is overwritten. The result is whatever compress
        // reports, and an IOException, such as a file that cannot be opened, gives false.
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    public boolean savaADImage(Bitmap bitmap, String dir, String fileName) {
        return saveBitmap(bitmap, dir, fileName);
    }

    /** Deletes every file in `dir` and drops it from the media store. */
    public static void deleteSDCardImage(String dir, Context context) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Subfolders are skipped. The media-store row is removed only for a file that was
            // actually deleted, and only when a context is given; the row is matched by its DATA
            // path.
            if (f.isFile() && f.delete() && context != null) {
                context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media.DATA + "=?", new String[]{f.getAbsolutePath()});
            }
        }
    }

    public static void saveToSDCard(String dir, String fileName, String content) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            // getBytes() uses the platform default charset, which is UTF-8 on Android. An existing
            // file is replaced. A failed mkdirs only shows up as the IOException when the file is
            // opened.
            out.write(content.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Downloads `url` to dir/fileName; null on failure. */
    public static File downLoadFromUrl(String url, String fileName, String dir) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, fileName);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Only the connect phase is limited, to 5 seconds; no read timeout is set.
            conn.setConnectTimeout(5000);
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[4096];
                int len;
                // Copies in 4096-byte chunks until read returns -1. An HTTP error status makes
                // getInputStream throw IOException, so the method returns null.
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** Video duration in milliseconds. */
    public static long getVideoDetial(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a decimal string of milliseconds, and missing metadata
            // gives 0. A bad path or an unparsable value raises a RuntimeException, which also
            // gives 0.
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // release() is declared to throw IOException. It is ignored here so the duration
                // is still returned.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    /** "extension_mimeType" of a picked document. */
    public static String getFileExtensionFromUri(Context context, Uri uri) {
        String mime = context.getContentResolver().getType(uri);
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (idx >= 0) {
                    name = cursor.getString(idx);
                }
            }
        }
        // Prefers the display name's extension, lower-cased: "report.PDF" gives "pdf". Without a
        // dotted name the MIME type decides, e.g. image/jpeg gives "jpg".
        String ext = name != null && name.contains(".")
                ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)
                : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        // Missing parts become empty strings. "report.PDF" with application/pdf gives
        // "pdf_application/pdf", and a uri where neither is known gives "_".
        return (ext == null ? "" : ext) + "_" + (mime == null ? "" : mime);
    }

    public static void insertImageToSystem(Context context, Bitmap bitmap, String fileName) {
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, fileName, null);
    }

    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Places the file under the shared Pictures folder, named with the current time in
        // milliseconds plus .jpg.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // No row was created, so there is nothing to write to.
        if (uri == null) {
            return;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // ---- system state ----

    public static boolean getAirplaneMode(Context context) {
        // Reads the global setting with 0 as the default, so a missing value counts as off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static boolean isOpenWifi(Context context) {
        // WIFI_SERVICE is fetched from the application context so the manager does not hold on to
        // an activity context.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm != null && wm.isWifiEnabled();
    }

    public static boolean isOpenBluetooth(Context context) {
        // The context is not used. A device without Bluetooth has no default adapter and reports
        // false.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static boolean hasGPSDevice(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The gps provider is listed only on devices with GPS hardware, whether or not it is
        // switched on; gpsIsOpen checks whether it is enabled.
        return lm != null && lm.getAllProviders().contains(LocationManager.GPS_PROVIDER);
    }

    public static boolean gpsIsOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** A mock-location app is selected in the developer options. */
    public static boolean isOpenVirtualPosition(Context context) {
        // Covers both mechanisms: a selected mock-location app, or the older ALLOW_MOCK_LOCATION
        // flag set to non-zero.
        return !TextUtils.isEmpty(Settings.Secure.getString(context.getContentResolver(), "mock_location_app"))
                || Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 0) != 0;
    }

    /** The app runs in a cloned (dual-app) user space. */
    public static boolean isDoubleOpen(Context context) {
        String dir = context.getFilesDir().getAbsolutePath();
        // The primary user's files live under /data/user/0/ or /data/data/. Any other prefix, e.g.
        // /data/user/10/<package>/files, counts as a clone, so other users and profiles also
        // report true.
        return !dir.startsWith("/data/user/0/") && !dir.startsWith("/data/data/");
    }

    /** The activity is shown in split screen. */
    public static boolean isScreenChange(Activity activity) {
        return activity.isInMultiWindowMode();
    }

    /** Keeps the screen on while `add`, releases it otherwise. */
    public static void addFlagsOrClearFlags(Activity activity, boolean add) {
        if (add) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void isEdit(boolean editable, EditText editText) {
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
        editText.setCursorVisible(editable);
        if (editable) {
            editText.requestFocus();
        }
    }

    public static boolean isForeground(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for one task, the most recent one. Its top activity is compared by full class name.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && className.equals(tasks.get(0).topActivity.getClassName());
    }

    public static String getCurrentPkgName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        return tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null
                ? "" : tasks.get(0).topActivity.getPackageName();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed because the context may not be an activity. If no app handles the URL,
        // startActivity throws ActivityNotFoundException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isWxAppInstalledAndSupported(Context context, IWXAPI api) {
        // A positive supported API level is taken as a usable installation; a null api gives
        // false.
        return api != null && api.isWXAppInstalled() && api.getWXAppSupportAPI() > 0;
    }

    // ---- country ----

    /** Two-letter country of the SIM or network, "UnkownCode" when neither is known. */
    public static String getCnSecondCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Tries the SIM country first, then the registered network's country. Both are lower-case
        // ISO codes and are upper-cased below.
        String code = tm == null ? null : tm.getSimCountryIso();
        if (TextUtils.isEmpty(code) && tm != null) {
            code = tm.getNetworkCountryIso();
        }
        // getAreaCode compares against this exact literal, so the two must stay in step.
        return TextUtils.isEmpty(code) ? "UnkownCode" : code.toUpperCase(Locale.ROOT);
    }

    public static String getAreaCode(Context context) {
        String code = getCnSecondCode(context);
        // Falls back to the country of the first configured locale, which can be an empty string
        // when that locale has no region.
        return "UnkownCode".equals(code) ? context.getResources().getConfiguration().getLocales().get(0).getCountry() : code;
    }

    /** Always answers: with no address found, or a failed look-up, an address without locality or country. */
    public static void getCountryAddress(Context context, double lat, double lon, OnCountryAddressListener listener) {
        Address address = new Address(Locale.getDefault());
        try {
            // Geocoder.getFromLocation blocks on a look-up, so the listener runs on the calling
            // thread after it returns. Only the first result is requested.
            List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(lat, lon, 1);
            if (list != null && !list.isEmpty()) {
                address = list.get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        listener.onAddress(address);
    }

    public static void getCountryCode(Context context, double lat, double lon, OnCountryCodeListener listener) {
        try {
            List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(lat, lon, 1);
            // The first address's country code is passed on as is, which may be null when the
            // geocoder did not set it.
            listener.onCountryCode(list == null || list.isEmpty() ? "" : list.get(0).getCountryCode());
        } catch (IOException e) {
            listener.onCountryCode("");
        }
    }
}
