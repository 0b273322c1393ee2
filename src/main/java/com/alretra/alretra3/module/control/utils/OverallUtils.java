/*
 * Holds one global static flag, initially false, that any code may set.
 */
package com.alretra.alretra3.module.control.utils;

public class OverallUtils {
    public static boolean isShowDialog = false;
}
