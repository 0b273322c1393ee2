/*
 * Immutable value object. All three fields are final and set once in the constructor, and only
 * getters are exposed, so a tip cannot change after it is built.
 */
package com.alretra.alretra3.alretraDrone.bean;

/** A tip to show: its text, its AnimMessage type and how long to show it, in milliseconds. */
public class NotifyBean {
    private final String message;
    private final int type;
    private final int showTime;

    public NotifyBean(String message, int type, int showTime) {
        this.message = message;
        this.type = type;
        this.showTime = showTime;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public int getShowTime() {
        return showTime;
    }
}
