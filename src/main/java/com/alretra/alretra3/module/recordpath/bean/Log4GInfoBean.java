/*
 * Holds one log entry as four raw strings (idx, dtime, log and otime) with plain accessors;
 * nothing parses, checks or defaults them, so each getter returns null until set.
 */
package com.alretra.alretra3.module.recordpath.bean;

public class Log4GInfoBean {

    private String idx;
    private String dtime;
    private String log;
    private String otime;

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getOtime() {
        return otime;
    }

    public void setOtime(String otime) {
        this.otime = otime;
    }
}
