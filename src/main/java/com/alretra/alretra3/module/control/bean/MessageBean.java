/*
 * Pairs an int type code with an untyped payload in final fields set once by the constructor, so a
 * receiver must check getType() to know what getMessage() holds.
 */
package com.alretra.alretra3.module.control.bean;

/**
 * Sticky bus message between the map tools and the flight screen: a type and its payload.
 */
public class MessageBean {
    public static final int CLICK_NO_FLY_TEST = 1;
    public static final int CLICK_NO_FLY_TEST_RECEIVER = 2;

    private final Object message;
    private final int type;

    public MessageBean(Object message, int type) {
        this.message = message;
        this.type = type;
    }

    public Object getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }
}
