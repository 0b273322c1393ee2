/*
 * Wraps a single token in a data object with no code or message, so the token is read as
 * getData().getToken(). Callers must check getData() for null first.
 */
package com.alretra.alretra3.module.service.bean;

/**
 * OQC / 销售渠道登记登录状态：data.token 为仍有效的登录 token
 */
public class OQCIsLoginBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
