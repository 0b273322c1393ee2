/*
 * Carries the data written to a remote ID module, built from JSON by objectFromData with Gson and
 * read back through getters. Gson matches each JSON key to the field of the same snake_case name,
 * so keys must match exactly, and absent keys leave their fields null.
 */
package com.alretra.alretra3.module.rid.bean;

import com.google.gson.Gson;

/**
 * 写入RID的数据信息
 */

public class RemoteIDBean {
    private String registration_code;
    /**
     * Held as a plain string; this class does no encoding or length check on it.
     */
    private String datablock;
    private String write_status;
    private String modified_date;
    private String broadcast_method;

    /**
     * A new Gson is built on each call; empty input returns null rather than an object, unknown
     * keys are ignored, and malformed JSON throws Gson's JsonSyntaxException.
     */
    public static RemoteIDBean objectFromData(String str) {
        return new Gson().fromJson(str, RemoteIDBean.class);
    }

    public String getRegistration_code() {
        return registration_code;
    }

    public void setRegistration_code(String registration_code) {
        this.registration_code = registration_code;
    }

    public String getDatablock() {
        return datablock;
    }

    public void setDatablock(String datablock) {
        this.datablock = datablock;
    }

    public String getWrite_status() {
        return write_status;
    }

    public void setWrite_status(String write_status) {
        this.write_status = write_status;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getBroadcast_method() {
        return broadcast_method;
    }

    public void setBroadcast_method(String broadcast_method) {
        this.broadcast_method = broadcast_method;
    }
}
