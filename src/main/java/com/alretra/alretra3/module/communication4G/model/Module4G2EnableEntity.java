/*
 * A read-only server reply made of a status code, a message and a nested DataBean. Callers read
 * the activation and payment flags and the prices from data, which stays null when the reply
 * carries none.
 */
package com.alretra.alretra3.module.communication4G.model;

/**
 * Server reply about enabling a 4G module: whether it is activated and paid, and the activation
 * price.
 */
public class Module4G2EnableEntity {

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
        /** 1 when the module has been activated. */
        private int activated_4g;
        /** 1 when 4G use has been paid for. */
        private int paytouse_4g;
        /**
         * Prices are kept as strings, one per currency, exactly as received. Nothing here converts
         * or compares them.
         */
        private String cny;
        private String usd;

        public String getImei() {
            return imei;
        }

        public int getActivated_4g() {
            return activated_4g;
        }

        public int getPaytouse_4g() {
            return paytouse_4g;
        }

        public String getCny() {
            return cny;
        }

        public String getUsd() {
            return usd;
        }
    }
}
