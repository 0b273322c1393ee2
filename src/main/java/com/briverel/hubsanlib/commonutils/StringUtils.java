/*
 * Null-tolerant emptiness checks, date text, web-URL validation and extraction of quoted src
 * values from markup, each as an independent static helper. None of them keeps state between
 * calls.
 */
package com.briverel.hubsanlib.commonutils;

import android.text.TextUtils;
import android.util.Patterns;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String helpers.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !TextUtils.isEmpty(str);
    }

    /** Date of a millisecond time as yyyy-MM-dd. */
    public static String formatDate(long time) {
        // A new formatter per call, because SimpleDateFormat keeps mutable parse state. The day is
        // taken in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    public static boolean urlIsValidFor(String url) {
        // Null or empty input returns false before the matcher is built. The whole string must
        // match the platform web-URL pattern, not just a part of it.
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    /** The src addresses of the sync-login script tags the account server returns. */
    public static ArrayList<String> getTongbuWebUrl(String tongbu) {
        // Callers always get a list, never null, so they can iterate without a check.
        ArrayList<String> urls = new ArrayList<>();
        if (TextUtils.isEmpty(tongbu)) {
            return urls;
        }
        // Group 1 is the text between the quotes. For example, `<script
        // src="a.js"></script><script src="b.js">` gives ["a.js", "b.js"], in document order.
        Matcher matcher = Pattern.compile("src=\"([^\"]+)\"").matcher(tongbu);
        while (matcher.find()) {
            urls.add(matcher.group(1));
        }
        return urls;
    }
}
