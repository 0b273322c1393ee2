/*
 * Three nested holders mirror the layers of a payment order reply, from the error code down to the
 * signed fields used to start payment in the app.
 */
package com.alretra.alretra3.module.paidMode.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付下单应答：errorCode 为 0 时 responseData.app_response 携带调起支付的参数
 */
public class WXPayOrderBean {
    /**
     * An int field, so a reply without errorCode also reads as 0.
     */
    private int errorCode;
    private ResponseDataBean responseData;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseDataBean responseData) {
        this.responseData = responseData;
    }

    public static class ResponseDataBean {
        private AppResponseBean app_response;

        public AppResponseBean getApp_response() {
            return app_response;
        }

        public void setApp_response(AppResponseBean app_response) {
            this.app_response = app_response;
        }

        public static class AppResponseBean {
            private String partnerid;
            private String prepayid;
            /**
             * package is a Java keyword, so the field is named packageX, and the annotation maps
             * the JSON key "package" onto it for Gson.
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            /**
             * Kept as a long, with no unit conversion done here.
             */
            private long timestamp;
            private String sign;

            /**
             * Only getters exist, so these values are filled in by Gson through reflection.
             */
            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
