/*
 * Calls Rsa.encrypt with a different key; UcPreserter uses it for the uid in the mall form.
 */
package com.alretra.alretra3.module.user.utils;

/**
 * 商城/论坛登录用的 RSA 公钥加密，失败时返回 ""
 */
public class RsaMallForum {
    private static final String PUBLIC_KEY = "YOUR_MALL_FORUM_RSA_PUBLIC_KEY";

    public static String encryptByPublic(String data) {
        return Rsa.encrypt(data, PUBLIC_KEY);
    }
}
