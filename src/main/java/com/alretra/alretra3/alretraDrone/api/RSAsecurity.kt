/*
 * Encrypts a password with an RSA public key taken from an X.509 certificate asset. It then
 * Base64-encodes the ciphertext and puts 20 random characters in front of it. getDESAndRSAEncrypt
 * is the entry point and RSAEncrypt is its only helper. Both catch every exception and return "",
 * so callers must treat an empty result as a failure.
 */
package com.alretra.alretra3.alretraDrone.api

import Decoder.BASE64Encoder

import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.utils.Utils
import com.bridalor.application.AlretraApplication

import java.nio.charset.Charset
import java.security.cert.CertificateFactory
import java.util.Arrays

import javax.crypto.Cipher

object RSAsecurity {
    internal var encoder = BASE64Encoder()
    internal var DES = "DES"
    internal var RSA = "RSA"
    internal var encode = "UTF-8"
    
    private val publicFile = "rsacert.der"

    /**
     * 使用公钥对数据进行加密
     *
     * @param pwd
     * @return
     */
    fun getDESAndRSAEncrypt(pwd: String): String {
        try {
            // The UTF-8 bytes are the plaintext. With PKCS#1 padding, a 2048-bit key accepts at
            // most 256 - 11 = 245 bytes, and longer input makes doFinal throw, which ends in "".
            val bytes = pwd.toByteArray(Charset.forName(encode))
            val encryptStr = RSAEncrypt(bytes)
            // 20 位随机前缀 + RSA 密文
            return Utils.getRandomString(20) + encryptStr
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * 公钥加密过程
     *
     * @param plainText
     * @return
     */
    private fun RSAEncrypt(plainText: ByteArray): String {
        try {
            // 生成公钥
            val cf = CertificateFactory.getInstance("X.509")
            val inPutStream =
                (AlretraApplication.baseApp as AlretraDroneApplication).resources.assets.open(
                    publicFile
                )

            val c = cf.generateCertificate(inPutStream)
            inPutStream.close()
            var publicKey = c.publicKey



            // 加密数据
            val cp = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            // Only encryption is possible here, because only the public key is available on this
            // side.
            cp.init(Cipher.ENCRYPT_MODE, publicKey)
            // The RSA cipher buffers input in update and returns the whole encrypted block from
            // doFinal, so ignoring update's return value loses nothing.
            cp.update(plainText)
            val b = cp.doFinal()
            println("加密结果：" + Arrays.toString(b))
            return encoder.encode(b)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }
}
