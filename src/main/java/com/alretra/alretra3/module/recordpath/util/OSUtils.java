/*
 * Tells whether the maker string from Build.MANUFACTURER matches the one fixed literal, ignoring
 * letter case.
 */
package com.alretra.alretra3.module.recordpath.util;

import android.os.Build;

/**
 * 手机厂商判断
 */
public class OSUtils {

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
