/*
 * Holds only code and message, with plain accessors. Nothing here compares the code, so the
 * success check lies with each caller.
 */
package com.alretra.alretra3.module.service.bean;

/**
 * 售后接口通用应答：code 为 1 表示成功
 */
public class OQCBaseDataBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
