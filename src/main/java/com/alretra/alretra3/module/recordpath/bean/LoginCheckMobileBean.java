/*
 * Holds one curve a line chart can offer: the label text, and whether the curve is chosen to be
 * drawn. Both are plain get/set fields.
 */
package com.alretra.alretra3.module.recordpath.bean;

/**
 * 按手机号查询账号：data.email 为对应邮箱
 */
public class LoginCheckMobileBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String email;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
