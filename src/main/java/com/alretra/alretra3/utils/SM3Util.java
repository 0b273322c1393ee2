/*
 * Computes an HMAC over the UTF-8 bytes of data, keyed with the UTF-8 bytes of key, using Bouncy
 * Castle's SM3 digest. The output buffer takes getMacSize bytes, which is 32 for SM3, so the hex
 * string has 64 characters.
 */
package com.alretra.alretra3.utils;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;

/**
 * SM3 摘要：HMAC-SM3，结果为小写十六进制
 */
public class SM3Util {

    public static String encrypt(String data, String key) {
        HMac mac = new HMac(new SM3Digest());
        mac.init(new KeyParameter(key.getBytes(StandardCharsets.UTF_8)));
        byte[] in = data.getBytes(StandardCharsets.UTF_8);
        mac.update(in, 0, in.length);
        byte[] out = new byte[mac.getMacSize()];
        mac.doFinal(out, 0);
        return Hex.toHexString(out);
    }
}
