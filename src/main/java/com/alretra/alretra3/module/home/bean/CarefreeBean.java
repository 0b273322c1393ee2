/*
 * Holds one string, the last buy time, read and written through a plain getter and setter.
 */
package com.alretra.alretra3.module.home.bean;

public class CarefreeBean {
    private String lastBuyTime;
    public String getLastBuyTime() {
        return lastBuyTime;
    }

    public void setLastBuyTime(String lastBuyTime) {
        this.lastBuyTime = lastBuyTime;
    }
}
