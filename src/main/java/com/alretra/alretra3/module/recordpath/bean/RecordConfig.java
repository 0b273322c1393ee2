/*
 * Serializable holder for one EncryptInfo, reachable both as a public field and through its getter
 * and setter.
 */
package com.alretra.alretra3.module.recordpath.bean;

import java.io.Serializable;

public class RecordConfig implements Serializable {

    public EncryptInfo encryptInfo;

    public EncryptInfo getEncryptInfo() {
        return encryptInfo;
    }

    public void setEncryptInfo(EncryptInfo encryptInfo) {
        this.encryptInfo = encryptInfo;
    }
}
