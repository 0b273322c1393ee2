/*
 * Carries one user record as plain get/set properties, with no checks or conversions. The token
 * field keeps whatever string it is given, so a value set straight from the reply stays in its
 * encrypted form here.
 */
package com.alretra.alretra3.alretraDrone.api.bean;

/**
 * 登录/注册/用户信息应答；token 为服务器返回的加密 token，登录后解密再保存
 */
public class UserInfoResponse {
    /**
     * Numeric result code, unlike the string status of the log-upload reply.
     */
    private int code;
    /**
     * Id and level are kept as strings, so any comparison on them is a text comparison.
     */
    private String id;
    private String username;
    private String email;
    private String mobile;
    private String token;
    /**
     * The underscore name carries through to getApp_nick and setApp_nick, so renaming the field
     * means renaming both accessors.
     */
    private String app_nick;
    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    private int sex;
    private String level;
    /**
     * Both face strings stay null until set.
     */
    private String facesmall;
    private String facebig;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getApp_nick() {
        return app_nick;
    }

    public void setApp_nick(String app_nick) {
        this.app_nick = app_nick;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getFacesmall() {
        return facesmall;
    }

    public void setFacesmall(String facesmall) {
        this.facesmall = facesmall;
    }

    public String getFacebig() {
        return facebig;
    }

    public void setFacebig(String facebig) {
        this.facebig = facebig;
    }
}
