/*
 * Models a case list reply with an extra layer. getData returns DataBeanX, whose own getData
 * returns the rows, so reading rows means calling getData().getData() with a null check at each
 * step. Each row is a short summary of a case. All members are plain accessors with no checks, so
 * unset objects stay null and numbers stay 0.
 */
package com.alretra.alretra3.module.service.bean;

import java.util.List;

/**
 * 案例查询列表（分页）
 */
public class CaseListBean {
    private int code;
    private String message;
    /**
     * DataBeanX wraps only the row list; no page fields are kept beside it.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Null if never set, and it may also be empty, so callers check for both.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Summary row. It carries create_time where CaseDetailsBean.DataBean carries update_time,
         * and it has none of the detail text or image lists.
         */
        public static class DataBean {
            private int id;
            private String repair_id;
            private String product_name;
            private String serial_number;
            private String title;
            private long create_time;
            private int done;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            /**
             * Returns the long as stored; no unit conversion happens here.
             */
            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public int getDone() {
                return done;
            }

            public void setDone(int done) {
                this.done = done;
            }
        }
    }
}
