/*
 * Holds an activation response: a string result code in msg and a DroneTryBean with trial
 * information, both null until set.
 */
package com.alretra.alretra3.alretraDrone.api.bean;

import com.alretra.alretra3.module.equipmentManage.bean.DroneTryBean;

/**
 * 飞机激活应答：msg 为结果码，droneTry 为体验信息
 */
public class ActivationResponse {
    private String msg;
    private DroneTryBean droneTry;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DroneTryBean getDroneTry() {
        return droneTry;
    }

    public void setDroneTry(DroneTryBean droneTry) {
        this.droneTry = droneTry;
    }
}
