/*
 * Plain holder for shared user-center values; UcPreserter.directAccessMallLink reads its API
 * version and language into the mall form. Fields start null, and the setters store whatever they
 * get.
 */
package com.alretra.alretra3.module.user.bean;

/**
 * 用户中心共享数据：接口版本、商城地址与语言、找回密码地址与邮箱
 */
public class GsonBean {
    private String apiversion;
    private String mallurl;
    /**
     * Appended to the mall form as is, without URL-encoding; a null shows up there as the text
     * null.
     */
    private String lang;
    private String password_forgotten_url;
    private String email;

    public String getApiversion() {
        return apiversion;
    }

    public void setApiversion(String apiversion) {
        this.apiversion = apiversion;
    }

    public String getMallurl() {
        return mallurl;
    }

    public void setMallurl(String mallurl) {
        this.mallurl = mallurl;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getPassword_forgotten_url() {
        return password_forgotten_url;
    }

    public void setPassword_forgotten_url(String password_forgotten_url) {
        this.password_forgotten_url = password_forgotten_url;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
