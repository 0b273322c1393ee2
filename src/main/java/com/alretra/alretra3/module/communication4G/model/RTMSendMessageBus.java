/*
 * Carries the result of an RTM operation, meaning an ErrorInfo, an error type and a login type (0
 * login, 1 leave), plus an optional channel name. The constructor sets the first three fields, and
 * the channel name is set only through its setter.
 */
package com.alretra.alretra3.module.communication4G.model;

import io.agora.rtm.ErrorInfo;

public class RTMSendMessageBus {

    private ErrorInfo errorInfo;
    private int errorType;

    /**
     * 登录类型： 0 登录   1离开
     */
    private int loginType;


    /**
     * 离开频道名字
     */
    private String channelName;


    /**
     * channelName is left null here, so toString prints null until setChannelName is called.
     */
    public RTMSendMessageBus(ErrorInfo errorInfo, int errorType, int loginType) {
        this.errorInfo = errorInfo;
        this.errorType = errorType;
        this.loginType = loginType;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    @Override
    public String toString() {
        // Prints loginType before errorType, which differs from the field order.
        return "RTMSendMessageBus{" +
                "errorInfo=" + errorInfo +
                ", loginType=" + loginType +
                ", errorType=" + errorType +
                ", channelName='" + channelName + '\'' +
                '}';
    }
}
