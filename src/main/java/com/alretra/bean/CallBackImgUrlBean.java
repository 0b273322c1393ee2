/*
 * Read-only holder with no setters: code and message at the top level and the URL nested in Data,
 * which is null unless filled.
 */
package com.alretra.bean;

/** Server reply to a picture upload: code 1 on success, with the stored picture's URL. */
public class CallBackImgUrlBean {
    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
