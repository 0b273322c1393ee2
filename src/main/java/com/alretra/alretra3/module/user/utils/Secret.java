/*
 * Supplies the fixed secret that UcPreserter adds to every user-center form.
 */
package com.alretra.alretra3.module.user.utils;

/**
 * 用户中心接口密钥
 */
public class Secret {
    public String userSecret() {
        return "YOUR_USER_SECRET";
    }
}
