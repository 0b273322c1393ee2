/*
 * Generic response holder with an int code plus two separate text fields, msg and message; code is
 * 0 and both texts are null until set.
 */
package com.alretra.alretra3.alretraDrone.api.bean;

/**
 * 通用应答：code 与提示信息
 */
public class CommonResponse {
    private int code;
    private String msg;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
