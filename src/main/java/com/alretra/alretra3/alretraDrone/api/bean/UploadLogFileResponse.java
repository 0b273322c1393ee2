/*
 * Carries the log-upload reply as a single string status, so success is tested by text comparison,
 * not by number.
 */
package com.alretra.alretra3.alretraDrone.api.bean;

/**
 * 飞行日志上传应答，status 为 "100" 表示成功
 */
public class UploadLogFileResponse {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
