package com.briverel.hubsanlib.commonutils;

/**
 * Keys shared by the library and the app.
 */
public class Constants {
    /** Preference key: the user agreed to the privacy terms. */
    public static final String AGREE_PRIVACY_PERMISSIONS = "AGREE_PRIVACY_PERMISSIONS";
}
