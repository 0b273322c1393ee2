/*
 * Holds a list of no-fly area file entries, each with a file name, update time and download URL
 * kept as strings.
 */
package com.alretra.alretra3.alretraDrone.api.bean;

import java.util.List;

/**
 * 禁飞区文件列表：每个文件的名称、更新时间与下载地址
 */
public class ForbidAreaInfoBean {
    /**
     * Null until set, so a missing list and an empty list are different states for callers.
     */
    private List<ForbidAreaInfo> data;

    public List<ForbidAreaInfo> getData() {
        return data;
    }

    public void setData(List<ForbidAreaInfo> data) {
        this.data = data;
    }

    public static class ForbidAreaInfo {
        private String filename;
        /**
         * Kept as a raw string; nothing here parses or compares the time.
         */
        private String update_time;
        private String url;

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
