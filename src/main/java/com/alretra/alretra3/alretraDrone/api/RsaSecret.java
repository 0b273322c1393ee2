/*
 * Encrypts a string with an embedded RSA public key and decodes such ciphertext with the same key.
 * encryptByPublic takes the UTF-8 bytes, encrypts them in fixed-size chunks, Base64-encodes the
 * joined output and puts min_key_length random characters in front. decryptByPublic reverses this:
 * it strips the same number of leading characters, Base64-decodes and runs the cipher. Both
 * methods rebuild the key from the constant on every call, and the caller must pass the same
 * min_key_length to both.
 */
package com.alretra.alretra3.alretraDrone.api;

import android.util.Base64;
import android.util.Log;

import com.alretra.alretra3.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaSecret {
    private static final String TAG = "Rsa";
    private static final String RSA = "RSA";
    private static final int MAX_DECRYPT_BLOCK = 128;
    /**
     * PKCS#1 v1.5 padding uses at least 11 bytes of each 128-byte block, so at most 117 plaintext
     * bytes fit in one chunk.
     */
    private static final int MAX_ENCRYPT_BLOCK = MAX_DECRYPT_BLOCK - 11;
    private static final String RSA_PUBLICE = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDIm6kZwJ3yxhWhpaTR6kEsdqv4\n" +
            "wa" +
            "QhqOaMIlAqu39G3Z4MilweRShEQDFx0tgEEMusWKqegqXb4Xug7eY7VGEGxR97\n" +
            "MV" +
            "xGzm1sXjI5RMcKIkZcXGyw8fbE+90vx3PObNYAtvU2F3lcQtBefg+1Z+BNej16\n" +
            "lS" +
            "J9G/yAIx7v3zmMSwIDAQAB";

    /**
     * Returns null if the key cannot be built, and only logs the error; cipher.init then throws,
     * which the callers turn into an empty result.
     */
    private static PublicKey getPublicKeyFromX509(String algorithm, String bysKey) {
        PublicKey publicKey=null;
        byte[] b = Base64.decode(bysKey, Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(b);
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
            publicKey = keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG,"keyFactory出错");
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            Log.e(TAG,"publicKey出错,请检查公钥是否正确");
            e.printStackTrace();
        }
        return publicKey;
    }

    /**公钥加密
     * 分段加密后执行Base64编码,
     * 再在前面加上min_key_length个随机字符
     */
    public static String encryptByPublic(String data,int min_key_length){
        byte[] encryptedData ;
        try {
            PublicKey publicKey = getPublicKeyFromX509(RSA, RSA_PUBLICE);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] srcBytes = data.getBytes("UTF-8");
            int inputLen = srcBytes.length;
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段加密
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Example: 300 bytes are encrypted as chunks of 117, 117 and 66 at offsets 0, 117 and
            // 234, and each chunk's ciphertext is appended to out in order.
            while (inputLen - offSet > 0) {
                if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                    cache = cipher.doFinal(srcBytes, offSet, MAX_ENCRYPT_BLOCK);
                } else {
                    cache = cipher.doFinal(srcBytes, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                offSet = i * MAX_ENCRYPT_BLOCK;
            }
            encryptedData=out.toByteArray();
            out.close();
            // The random prefix is not part of the Base64 text, so decryptByPublic must drop
            // exactly min_key_length characters before decoding.
            return Utils.getRandomString(min_key_length) + new String(Base64.encode(encryptedData,Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure after the key lookup, such as a cipher or encoding error, gives an empty
            // string rather than an exception.
            return "";
        }

    }

    /**公钥解密
     * 先去除前min_key_length个字符,
     * 再Base64解码，然后解密
     */
    public static String decryptByPublic(String encryptedByteData,int min_key_length){
        // This runs outside the try block, so input shorter than min_key_length throws
        // StringIndexOutOfBoundsException to the caller.
        encryptedByteData = encryptedByteData.substring(min_key_length);
        byte[] pri;
        byte[] pi64Decode ; //Base64解密后的的数据
        try {
            PublicKey publicKey = getPublicKeyFromX509(RSA, RSA_PUBLICE);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            pi64Decode = Base64.decode(encryptedByteData,Base64.DEFAULT);
            // The whole decoded buffer goes through a single doFinal call rather than chunk by
            // chunk.
            pri = cipher.doFinal(pi64Decode);
            return new String(pri);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
