/*
 * Holds the order reply's data string, which is null when the reply carries none.
 */
package com.alretra.alretra3.module.paidMode.bean;

/**
 * 下单应答：data 为带参数的支付地址
 */
public class PaidModesOrderBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
