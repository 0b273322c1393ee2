/*
 * Carries only the numeric result code of a flight-track upload reply, 0 when unset.
 */
package com.alretra.alretra3.module.recordpath.bean;

/**
 * 飞行轨迹上报应答
 */
public class ResultBean {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
