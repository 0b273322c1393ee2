/*
 * A plain holder with one nested DataBean. Nothing has a default, so data and each of its strings
 * stay null until set; getData() must be checked before reading value.
 */
package com.alretra.alretra3.module.equipmentManage.bean;

/**
 * 飞机认证状态：value 为 "0" 表示已认证
 */
public class AirCertificationInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be built without an outer instance. It carries the serial
     * code, the status value, the product type and usccode.
     */
    public static class DataBean {
        private String snCode;
        private String value;
        private String product_type;
        private String usccode;

        public String getSnCode() {
            return snCode;
        }

        public void setSnCode(String snCode) {
            this.snCode = snCode;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public String getUsccode() {
            return usccode;
        }

        public void setUsccode(String usccode) {
            this.usccode = usccode;
        }
    }
}
