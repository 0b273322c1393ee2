/*
 * RSA with PKCS#1 padding over Base64 text; public keys are X.509 and private keys PKCS#8, both in
 * Base64 DER. Any failure, from unparsable key text to input longer than one RSA block, prints a
 * stack trace and returns an empty string instead of throwing.
 */
package com.alretra.alretra3.module.user.utils;

import android.util.Base64;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 用户中心 RSA：公钥加密、私钥解密（Base64），失败时返回 ""
 */
public class Rsa {
    private static final String PUBLIC_KEY = "YOUR_UCENTER_RSA_PUBLIC_KEY";
    private static final String PRIVATE_KEY = "YOUR_UCENTER_RSA_PRIVATE_KEY";

    public static String encryptByPublic(String data) {
        return encrypt(data, PUBLIC_KEY);
    }

    /**
     * Package-private so RsaMallForum can reuse it with its own key; the text is UTF-8 encoded
     * before encryption.
     */
    static String encrypt(String data, String publicKey) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
            // NO_WRAP gives the ciphertext as one line with no newlines.
            return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String decryptByPrivate(String data) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(PRIVATE_KEY, Base64.DEFAULT))));
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String rsaUrlEncode(String data) {
        try {
            // UTF-8 form encoding turns spaces into plus signs; a null input throws inside the try
            // and yields an empty string.
            return URLEncoder.encode(data, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
