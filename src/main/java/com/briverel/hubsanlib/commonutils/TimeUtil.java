/*
 * Converts between epoch times and text patterns, and between wall-clock text and milliseconds.
 * Every method builds its own formatter through format(pattern), so no formatter is shared between
 * threads. Most methods use the default zone, and the ones that pin GMT, UTC or GMT+8 say so.
 * Parse failures never throw to the caller: they become null, 0 or the unchanged text, depending
 * on the method.
 */
package com.briverel.hubsanlib.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formatting and parsing. Times are milliseconds unless a method says seconds.
 */
public class TimeUtil {
    public static final String dateFormat = "yyyy-MM-dd HH:mm";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatYMDHMS1 = "yyyyMMddHHmmss";
    public static final String dateFormatHMSS3 = "HH:mm:ss.SSS";

    /**
     * The default locale controls month and day names in patterns that contain them. The time zone
     * stays the default unless the caller sets another.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /** A millisecond time in the pattern. */
    public static String strFormatData(String pattern, long milliseconds) {
        return format(pattern).format(new Date(milliseconds));
    }

    /** A time in seconds in the pattern. */
    public static String formatData(String pattern, long seconds) {
        // The seconds are converted to milliseconds. For example, 1 gives 1000 ms, i.e. the epoch
        // plus one second.
        return strFormatData(pattern, seconds * 1000);
    }

    /** A duration in seconds in the pattern, e.g. "mm:ss". */
    public static String formatSecondTime(String pattern, long seconds) {
        SimpleDateFormat sdf = format(pattern);
        // GMT makes 0 seconds format as midnight, so the clock fields read as a duration. For
        // example, 125 with "mm:ss" gives "02:05". Durations of a day or more wrap: 90000 with
        // "HH:mm:ss" gives "01:00:00".
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(new Date(seconds * 1000));
    }

    public static String getCurrentDate(String pattern) {
        return strFormatData(pattern, System.currentTimeMillis());
    }

    public static String getYmdhmsTime() {
        return getCurrentDate(dateFormatYMDHMS);
    }

    public static String todayYMDHMSStr() {
        return getCurrentDate(dateFormatYMDHMS1);
    }

    public static int getYearDate() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The date the text holds in the pattern, or null when it does not parse. */
    public static Date getDateByFormat(String text, String pattern) {
        try {
            return format(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Takes the same arguments as getDateByFormat in the opposite order.
     */
    public static Date getDateFormat(String pattern, String text) {
        return getDateByFormat(text, pattern);
    }

    /** A "yyyy-MM-dd HH:mm:ss" text as a date. */
    public static Date convertStringToDate(String text) {
        return getDateByFormat(text, dateFormatYMDHMS);
    }

    /** The milliseconds of a text in the pattern, 0 when it does not parse. */
    public static long getDateMills(String pattern, String text) {
        Date date = getDateByFormat(text, pattern);
        // A text that does not parse maps to 0, the same value as the epoch itself.
        return date == null ? 0 : date.getTime();
    }

    /** The milliseconds of a UTC text in the pattern, 0 when it does not parse. */
    public static long getDayMilliseconds(String pattern, String text) {
        SimpleDateFormat sdf = format(pattern);
        // The text is read as UTC wall time, so the result does not depend on the device zone. For
        // example, "1970-01-02" with "yyyy-MM-dd" gives 86400000.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return sdf.parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A millisecond time shown in the pattern in UTC+8. */
    public static String g0TimeTo8Time(String pattern, long milliseconds) {
        SimpleDateFormat sdf = format(pattern);
        // For example, 0 ms with "HH:mm" gives "08:00".
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(new Date(milliseconds));
    }

    /** A "yyyy-MM-dd HH:mm:ss" text rewritten in the pattern. */
    public static String getTimeFormat(String pattern, String text) {
        Date date = convertStringToDate(text);
        // Text that does not parse as "yyyy-MM-dd HH:mm:ss" is returned as it was, so the caller
        // always gets a displayable string.
        return date == null ? text : format(pattern).format(date);
    }

    /** Today's midnight in milliseconds. */
    public static long getTodayZero() {
        // The midnight is in the default time zone, and the date is today's calendar date there.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static boolean getSameDay(long time1, long time2) {
        // The two times count as the same day when their default-zone "yyyy-MM-dd" texts are
        // equal.
        return strFormatData(dateFormatYMD, time1).equals(strFormatData(dateFormatYMD, time2));
    }
}
