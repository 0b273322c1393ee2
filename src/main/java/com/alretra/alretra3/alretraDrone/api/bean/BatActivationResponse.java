/*
 * Holds the single message string from a BatActivation reply, with plain accessors.
 */
package com.alretra.alretra3.alretraDrone.api.bean;

public class BatActivationResponse {
    String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
