/*
 * Encrypts and decrypts text with AES using the algorithm, cipher transformation and charset
 * supplied by Constants. The public methods handle the text side, turning strings into bytes and
 * Base64-encoding the ciphertext or decoding it first, while the private byte overloads set up and
 * run the Cipher.
 */
package com.pridedor.sdmoney.common.code;

import android.util.Base64;

import com.pridedor.sdmoney.common.Constants;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesHelper {

    /**
     * One charset serves the key, the plaintext and the returned strings.
     */
    private static final String CHARSET = Constants.aes.getCharset();
    private static final String ALGORITHM = Constants.aes.getAlgorithm();
    private static final String CIPHER_ALGORITHM = Constants.aes.getCipherAlgorithm();

    /**
     * 使用AES加密
     *
     * @param content   要加密的内容
     * @param keyString 要加密的密钥
     */
    public static String encrypt(String content, String keyString) throws Exception {
        // Base64.DEFAULT wraps long output with line breaks, which the Base64.decode in decrypt
        // accepts.
        return new String(Base64.encode(encrypt(content.getBytes(CHARSET), keyString.getBytes(CHARSET)), Base64.DEFAULT), CHARSET);
    }

    /**
     * 使用AES加密
     *
     * @param content   要加密的内容
     * @param keyString 要加密的密钥
     */
    private static byte[] encrypt(byte[] content, byte[] keyString) throws Exception {
        SecretKeySpec toKey = new SecretKeySpec(keyString, ALGORITHM);
        // The key bytes are also the IV, so the key must encode to a length valid for both, such
        // as 16 bytes.
        IvParameterSpec iv = new IvParameterSpec(keyString);
        // A fresh Cipher on each call keeps the static methods free of shared state.
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, toKey, iv);
        return cipher.doFinal(content);
    }

    /**
     * 使用AES解密
     *
     * @param cotent    要解密的内容
     * @param keyString 要解密的密钥
     */
    public static String decrypt(String cotent, String keyString) throws Exception {
        return new String(decrypt(Base64.decode(cotent.getBytes(CHARSET), Base64.DEFAULT), keyString.getBytes(CHARSET)), CHARSET);
    }

    /**
     * 使用AES解密
     *
     * @param content   要解密的内容
     * @param keyString 要解密的密钥
     */
    private static byte[] decrypt(byte[] content, byte[] keyString) throws Exception {
        SecretKeySpec toKey = new SecretKeySpec(keyString, ALGORITHM);
        IvParameterSpec iv = new IvParameterSpec(keyString);
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, toKey, iv);
        return cipher.doFinal(content);
    }

}
