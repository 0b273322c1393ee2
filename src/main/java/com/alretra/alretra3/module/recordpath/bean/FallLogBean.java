/*
 * Public-field record of one fall log entry; strings default to empty text and integer flags to 0.
 */
package com.alretra.alretra3.module.recordpath.bean;

public class FallLogBean {

    public String serialnumber = "";
    public int flyNumber;
    public String airName = "";
    public String time = "";
    public int isFall;
    public int isPowerOff;
    public int datatType; // 0： 此条数据为 旧数据  3：此条数据为 新数据
    public int restartType; // 0 非重启 1 重启
}
