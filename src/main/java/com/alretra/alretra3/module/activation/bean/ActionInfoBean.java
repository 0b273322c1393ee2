/*
 * Holds one aircraft's activation record as two plain strings, the account email and the
 * activation date. Each is read and written through its own getter and setter, and nothing here
 * checks or parses their format.
 */
package com.alretra.alretra3.module.activation.bean;

/**
 * 飞机激活信息：激活账号与激活日期
 */
public class ActionInfoBean {
    private String email;
    private String active_date;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getActive_date() {
        return active_date;
    }

    public void setActive_date(String active_date) {
        this.active_date = active_date;
    }
}
