/*
 * Holds a remote ID registration result as four plain strings behind getters and setters. Nothing
 * here parses or checks values, so each field is null until set, and the date stays as whatever
 * text it was given.
 */
package com.alretra.alretra3.module.rid.bean;

/**
 * RID注册结果
 */

public class RegistrationResultsBean {
    private String registration_code;
    private String write_status;
    private String broadcast_method;
    private String modified_date;

    public String getRegistration_code() {
        return registration_code;
    }

    public void setRegistration_code(String registration_code) {
        this.registration_code = registration_code;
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
