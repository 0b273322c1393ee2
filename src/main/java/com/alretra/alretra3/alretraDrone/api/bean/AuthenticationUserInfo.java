/*
 * Holds a real-name verification response whose only content is a nested DataBean with name,
 * phone, email and two identity-card image strings.
 */
package com.alretra.alretra3.alretraDrone.api.bean;

/**
 * 实名认证信息应答
 */
public class AuthenticationUserInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain getter/setter holder; any field never set stays null, so callers must check each one
     * before use.
     */
    public static class DataBean {
        private String realname;
        private String phone;
        private String email;
        /**
         * Both identity-card image fields are plain strings; nothing in this class loads, decodes
         * or validates them.
         */
        private String identity_card_img1;
        private String identity_card_img2;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getIdentity_card_img1() {
            return identity_card_img1;
        }

        public void setIdentity_card_img1(String identity_card_img1) {
            this.identity_card_img1 = identity_card_img1;
        }

        public String getIdentity_card_img2() {
            return identity_card_img2;
        }

        public void setIdentity_card_img2(String identity_card_img2) {
            this.identity_card_img2 = identity_card_img2;
        }
    }
}
