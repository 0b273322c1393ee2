/*
 * A read-only reply to a token request. It has no setters, so code stays 0 and msg and data stay
 * null unless the parsed reply supplies them.
 */
package com.alretra.alretra3.module.communication4G.model;

/**
 * Server reply to a token request: code 100 means success and data holds the token.
 */
public class GetTokenBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
