package com.alretra.alretra3.module.communication4G.model;

/**
 * Process-wide 4G (RTC) settings, created once by the application on first use.
 */
public class GlobalSettings {
}
