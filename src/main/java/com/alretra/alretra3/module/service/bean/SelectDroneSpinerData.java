/*
 * Holds a reply of code, message and a flat list of id and name pairs. Unlike CaseListBean there
 * is no extra wrapper, so the options are read straight from getData().
 */
package com.alretra.alretra3.module.service.bean;

import java.util.List;

/**
 * 案例申报可选的飞机型号
 */
public class SelectDroneSpinerData {
    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One option pairing an int id with a name; nothing here enforces unique ids or any order.
     */
    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
