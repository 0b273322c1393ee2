/*
 * A read-only subscription reply. code and message describe the call, and DataBean carries the
 * module's status, expiry time, renewal price, keys and license, all kept as received.
 */
package com.alretra.alretra3.module.communication4G.model;

/**
 * Server reply about a 4G module's subscription. status: 0 not due, 1 due within a month,
 * 2 renewed.
 */
public class Module4GRenewBean {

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
        private String imei;
        /**
         * The meaning of each value is given in the class comment. Any other number passes through
         * unchanged.
         */
        private int status;
        /**
         * The expiry time and the renewal price are strings, and nothing here parses them.
         */
        private String expireTime;
        private String renew_price;
        private String renew_key;
        private String current_key;
        private String license;

        public String getImei() {
            return imei;
        }

        public int getStatus() {
            return status;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getRenew_price() {
            return renew_price;
        }

        public String getRenew_key() {
            return renew_key;
        }

        public String getCurrent_key() {
            return current_key;
        }

        public String getLicense() {
            return license;
        }
    }
}
