/*
 * Models one case-detail reply in three layers. The outer envelope holds code and message.
 * DataBean holds the case's text fields, flags and timestamp. Two lists hold single-field image
 * holders. Every member is a plain getter or setter with no checks or defaults of its own, so
 * fields left unset read as null for objects and lists and 0 for numbers.
 */
package com.alretra.alretra3.module.service.bean;

import java.util.List;

/**
 * 案例详情：imgs 为用户上传图片，imgs1 为售后分析图片
 */
public class CaseDetailsBean {
    /**
     * Status code of the reply. Nothing here interprets it, so callers compare it themselves.
     */
    private int code;
    private String message;
    /**
     * Null until set, so callers must check it before reading any case field.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Case detail record. It shares id, repair_id, product_name, serial_number, title and done
     * with CaseListBean's row type, but it is a separate class, so a list row cannot be passed
     * where this type is expected.
     */
    public static class DataBean {
        private int id;
        private String email;
        private String repair_id;
        private String product_name;
        private String serial_number;
        private String title;
        private String content;
        private String description;
        private String phone;
        private String log;
        private int losted;
        private int done;
        private long update_time;
        /**
         * Each URL sits inside its own ImgsBean, so collecting the URLs means mapping the list
         * through getImgs_urls. The list may be null as well as empty.
         */
        private List<ImgsBean> imgs;
        /**
         * Kept as a separate list with its own holder type, so the two image groups never mix.
         */
        private List<Imgs1Bean> imgs1;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getRepair_id() {
            return repair_id;
        }

        public void setRepair_id(String repair_id) {
            this.repair_id = repair_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public void setSerial_number(String serial_number) {
            this.serial_number = serial_number;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLog() {
            return log;
        }

        public void setLog(String log) {
            this.log = log;
        }

        public int getLosted() {
            return losted;
        }

        public void setLosted(int losted) {
            this.losted = losted;
        }

        public int getDone() {
            return done;
        }

        public void setDone(int done) {
            this.done = done;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller's changes show in this bean.
         */
        public List<ImgsBean> getImgs() {
            return imgs;
        }

        /**
         * Stores the caller's list reference as it is.
         */
        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public List<Imgs1Bean> getImgs1() {
            return imgs1;
        }

        public void setImgs1(List<Imgs1Bean> imgs1) {
            this.imgs1 = imgs1;
        }

        /**
         * Single-field holder. Its field name imgs_urls differs from Imgs1Bean's imgs_urls1, which
         * keeps the two lists' element types apart.
         */
        public static class ImgsBean {
            private String imgs_urls;

            public String getImgs_urls() {
                return imgs_urls;
            }

            public void setImgs_urls(String imgs_urls) {
                this.imgs_urls = imgs_urls;
            }
        }

        /**
         * Same shape as ImgsBean, with the field imgs_urls1.
         */
        public static class Imgs1Bean {
            private String imgs_urls1;

            public String getImgs_urls1() {
                return imgs_urls1;
            }

            public void setImgs_urls1(String imgs_urls1) {
                this.imgs_urls1 = imgs_urls1;
            }
        }
    }
}
