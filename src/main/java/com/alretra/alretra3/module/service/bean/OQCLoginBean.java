/*
 * Models the JSON reply of a login call as a code, a message and a nested data object with an
 * operator id, a token and three int values. objectFromData on either class parses a string with a
 * new Gson instance, which matches JSON keys to field names exactly, so keys such as operator_id
 * and valid_time must appear in that form.
 */
package com.alretra.alretra3.module.service.bean;

import com.google.gson.Gson;

public class OQCLoginBean {

    private int code;
    private String message;
    private DataBean data;

    /**
     * Gson returns null for a null or empty string and throws JsonSyntaxException on malformed
     * JSON; keys absent from the JSON leave ints at 0 and strings null.
     */
    public static OQCLoginBean objectFromData(String str) {

        return new Gson().fromJson(str, OQCLoginBean.class);
    }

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

    public static class DataBean {

        private int operator_id;
        private String token;
        /**
         * valid_time and create_time are ints, so a JSON number too large for an int, such as a
         * 13-digit value, makes parsing fail instead of truncating.
         */
        private int valid_time;
        private int is_excellent;
        private int create_time;

        /**
         * Parses only the inner object, for callers holding just the data part of the reply.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public int getOperator_id() {
            return operator_id;
        }

        public void setOperator_id(int operator_id) {
            this.operator_id = operator_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getValid_time() {
            return valid_time;
        }

        public int getIs_excellent() {
            return is_excellent;
        }

        public void setIs_excellent(int is_excellent) {
            this.is_excellent = is_excellent;
        }

        public void setValid_time(int valid_time) {
            this.valid_time = valid_time;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }
    }
}
