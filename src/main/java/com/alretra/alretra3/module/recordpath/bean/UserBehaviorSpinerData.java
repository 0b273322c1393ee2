/*
 * Holds one user-action entry from a flight record: its text, and the time it happened kept as a
 * string.
 */
package com.alretra.alretra3.module.recordpath.bean;

/**
 * 飞行记录中的一条用户行为：内容与发生时间
 */
public class UserBehaviorSpinerData {
    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
