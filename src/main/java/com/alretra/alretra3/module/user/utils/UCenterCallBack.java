/*
 * HttpThread.doPost calls it once per request, on the posting thread.
 */
package com.alretra.alretra3.module.user.utils;

/**
 * 用户中心请求结果回调，json 为服务器应答，请求失败时为 null
 */
public interface UCenterCallBack {
    void getResult(String json);
}
