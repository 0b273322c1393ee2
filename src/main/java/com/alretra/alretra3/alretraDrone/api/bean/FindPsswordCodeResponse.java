/*
 * Verification-code response holding an int code, an error message string and a key string, each
 * with a plain getter and setter; unset values are 0 or null.
 */
package com.alretra.alretra3.alretraDrone.api.bean;

/**
 * 验证码应答；key 为加密的校验 key
 */
public class FindPsswordCodeResponse {
    private int code;
    private String errorMsg;
    private String key;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
