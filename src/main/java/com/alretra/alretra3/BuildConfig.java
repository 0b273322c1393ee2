package com.alretra.alretra3;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.alretra.alretra3";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.8.3";
    public static final int VERSION_CODE = 18300;

    public static final boolean LOG_DEBUG = false;
    public static final boolean isDomestic = false;
}
