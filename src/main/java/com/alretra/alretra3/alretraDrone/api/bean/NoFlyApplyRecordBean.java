/*
 * Holds one page of no-fly unlock application records: a top-level code, then DataBeanX with
 * paging counters and the record list, each record a DataBean. All three levels implement
 * Serializable, so the whole tree can be written with Java serialization, provided any List
 * assigned to data is itself serializable, as ArrayList is. Records are reached through
 * getData().getData().
 */
package com.alretra.alretra3.alretraDrone.api.bean;

import java.util.List;

/**
 * 禁飞解禁申请记录（分页）
 */
public class NoFlyApplyRecordBean implements java.io.Serializable {
    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Paging wrapper whose current_page, per_page and total are ints that default to 0 when never
     * set.
     */
    public static class DataBeanX implements java.io.Serializable {
        private int current_page;
        private int per_page;
        private int total;
        /**
         * Named data like the outer field, so the outer getData() returns this wrapper and a
         * second getData() returns the list.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * No level declares a serialVersionUID, so the JVM computes one from each class's shape;
         * adding, removing or retyping a field changes it, and copies serialized earlier then fail
         * to deserialize.
         */
        public static class DataBean implements java.io.Serializable {
            /**
             * The record id is an int, while other identifiers such as fc_sn and certificate_id
             * stay strings.
             */
            private int id;
            private String device_model;
            private String fc_sn;
            /**
             * create_time, valid_start and valid_end are raw strings; nothing here parses or
             * orders them.
             */
            private String create_time;
            private String region_name;
            private String valid_start;
            private String valid_end;
            /**
             * unban_method and status are raw ints with no constants or checks here, so any value
             * is accepted as it comes.
             */
            private int unban_method;
            private int status;
            private String certificate_id;
            /**
             * A plain string like the other text fields; this class does not resolve or load it.
             */
            private String address_image;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDevice_model() {
                return device_model;
            }

            public void setDevice_model(String device_model) {
                this.device_model = device_model;
            }

            public String getFc_sn() {
                return fc_sn;
            }

            public void setFc_sn(String fc_sn) {
                this.fc_sn = fc_sn;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }

            public String getValid_start() {
                return valid_start;
            }

            public void setValid_start(String valid_start) {
                this.valid_start = valid_start;
            }

            public String getValid_end() {
                return valid_end;
            }

            public void setValid_end(String valid_end) {
                this.valid_end = valid_end;
            }

            public int getUnban_method() {
                return unban_method;
            }

            public void setUnban_method(int unban_method) {
                this.unban_method = unban_method;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCertificate_id() {
                return certificate_id;
            }

            public void setCertificate_id(String certificate_id) {
                this.certificate_id = certificate_id;
            }

            public String getAddress_image() {
                return address_image;
            }

            public void setAddress_image(String address_image) {
                this.address_image = address_image;
            }
        }
    }
}
