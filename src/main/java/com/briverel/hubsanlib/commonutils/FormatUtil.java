/*
 * Regex checks that return false for null or empty input, plus masking of the name part of an
 * e-mail address.
 */
package com.briverel.hubsanlib.commonutils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input format checks.
 */
public class FormatUtil {

    /** A mainland China mobile number: 11 digits starting with 1[3-9]. */
    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    public static boolean isNumeric(String str) {
        // Accepts an optional minus followed only by digits, with no length limit: "-12" passes,
        // while "1.5" and "+3" fail.
        return !TextUtils.isEmpty(str) && Pattern.matches("^-?\\d+$", str);
    }

    /** The e-mail with its name masked between the first and last character, e.g. "a****z@mail.com". */
    public static String replaceEmail(String email) {
        // Returned unchanged when there is no "@" or when "@" is the first character.
        if (TextUtils.isEmpty(email) || email.indexOf('@') < 1) {
            return email;
        }
        String name = email.substring(0, email.indexOf('@'));
        return name.charAt(0) + "****" + (name.length() > 1 ? name.charAt(name.length() - 1) : "") + email.substring(email.indexOf('@'));
    }
}
