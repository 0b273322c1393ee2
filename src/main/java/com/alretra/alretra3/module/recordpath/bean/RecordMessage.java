/*
 * Pairs an int message code with a string payload; setMessage replaces both at once, as there are
 * no separate setters.
 */
package com.alretra.alretra3.module.recordpath.bean;

public class RecordMessage {

    private int message;// 标记推送记录
    private String object;// 推送数据

    public RecordMessage(int message, String object) {
        this.message = message;
        this.object = object;
    }

    public int getMessage() {
        return message;
    }

    public String getObject() {
        return object;
    }

    public void setMessage(int message, String object) {
        this.message = message;
        this.object = object;
    }

}
