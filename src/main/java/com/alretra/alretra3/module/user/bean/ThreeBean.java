/*
 * Holds the signed-in user's details for web logins, tied to the drone through the
 * AlretraDroneVariable base. Fields start null and have plain getters and setters;
 * directAccessMallLink reads uid, username and email.
 */
package com.alretra.alretra3.module.user.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * 第三方网页登录所需的用户信息：uid 为 RSA 加密后保存，url 为登录页地址
 */
public class ThreeBean extends AlretraDroneVariable {

    public ThreeBean(AlretraDrone drone) {
        super(drone);
    }

    /**
     * Kept RSA-encrypted in Base64. directAccessMallLink decrypts it with the user-center private
     * key, then re-encrypts it with the mall and forum key.
     */
    private String uid;
    private String username;
    private String email;
    private String code;
    private String example;
    private String url;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
