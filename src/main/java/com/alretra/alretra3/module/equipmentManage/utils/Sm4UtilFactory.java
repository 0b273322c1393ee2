/*
 * Encrypts UTF-8 text with SM4 in CBC mode with PKCS7 padding through the Bouncy Castle provider
 * and returns the ciphertext as a hex string. encryptStreamNew decodes the hex key, encryptPadding
 * gets a cipher from generateEcbCipher and runs doFinal, and any exception on that path makes the
 * caller receive its plaintext back.
 */
package com.alretra.alretra3.module.equipmentManage.utils;

import java.security.Key;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.pqc.math.linearalgebra.ByteUtils;

public class Sm4UtilFactory {

    public static final String ALGORITHM_NAME = "SM4";
    public static final String ALGORITHM_NAME_ECB_PADDING = "SM4/CBC/PKCS7PADDING";
    private static final String ENCODING = "UTF-8";
    public static final byte[] iv = new byte[]{
            (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00,
            (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00
    };

    /**
     * Encrypts text with the hex key; returns the input unchanged if encryption fails.
     */
    public static String encryptStreamNew(String text,String key){
        try{
            // A null text throws here and ends in the catch, so the method returns null.
            byte[] srcData=text.getBytes(ENCODING);
            byte[] keyData=ByteUtils.fromHexString(key);
            byte[] cipherArray=encryptPadding(keyData,srcData);
            String cipherText= ByteUtils.toHexString(cipherArray);
            return cipherText;
        }catch (Exception e){
        }
        // Reached only after an exception above, such as a bad hex key or one shorter than 16
        // bytes; the input comes back unencrypted.
        return text;
    }

    /**
     * Removes and re-adds the Bouncy Castle provider on every call so that getInstance with "BC"
     * can find it. Only the first 16 bytes of the key are used, and a shorter key makes
     * SecretKeySpec throw IllegalArgumentException.
     */
    private static Cipher generateEcbCipher(String algorithmName, int mode, byte[] key) throws Exception {
        Security.removeProvider("BC");

        Security.addProvider(new BouncyCastleProvider());
        Cipher cipher = Cipher.getInstance(algorithmName, "BC");
        Key sm4Key = new SecretKeySpec(key,0, 16, ALGORITHM_NAME);
        cipher.init(mode, sm4Key, new IvParameterSpec(iv,0, 16));
        return cipher;
    }

    private static byte[] encryptPadding(byte[] key, byte[] data) throws Exception {
        Cipher cipher = generateEcbCipher(ALGORITHM_NAME_ECB_PADDING, Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }

    /**
     * Wraps a fixed JSON body and returns whatever encryptStreamNew gives for it, ciphertext or
     * the body itself.
     */
    public static String getSM4Str() {
        String iup_body_json = "{\"SN\":\"BJEA72I01120000A0012\"}";
        String str = Sm4UtilFactory.encryptStreamNew(iup_body_json,"YOUR_SM4_KEY");
        return str;
    }
}
