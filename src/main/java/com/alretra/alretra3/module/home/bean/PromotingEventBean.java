/*
 * Holds a response with a status code, a message and a list of events. Each event has an id, name,
 * publicity value, banner url, sn string and target url. No getter supplies defaults, so data and
 * the strings are null when absent and the ints are 0. Callers check code and null before reading
 * the list.
 */
package com.alretra.alretra3.module.home.bean;

import java.util.List;

/**
 * 推广活动列表：sn 为适用机型前缀，";" 分隔
 */
public class PromotingEventBean {
    /**
     * 0 when absent, since no default is set.
     */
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

    public static class DataBean {
        private int id;
        private String name;
        private int publicity;
        private String banner_url;
        /**
         * Kept as one raw string; nothing here splits or matches it.
         */
        private String sn;
        private String url;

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

        public int getPublicity() {
            return publicity;
        }

        public void setPublicity(int publicity) {
            this.publicity = publicity;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
