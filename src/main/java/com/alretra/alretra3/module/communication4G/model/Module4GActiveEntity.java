/*
 * A read-only activation reply. The license sits inside the nested DataBean, so data must be
 * checked for null before getLicense is called.
 */
package com.alretra.alretra3.module.communication4G.model;

/**
 * Server reply to activating a 4G module: the license to send to the aircraft.
 */
public class Module4GActiveEntity {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String license;

        public String getLicense() {
            return license;
        }
    }
}
