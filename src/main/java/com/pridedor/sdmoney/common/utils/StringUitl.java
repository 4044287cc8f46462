/*
 * Hashes text with MD5 and returns it as hex; Utils.MD5 and the account tests use it.
 */
package com.pridedor.sdmoney.common.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUitl {

    /**
     * MD5 of the UTF-8 bytes as 32 lowercase hex digits.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns each byte into 0..255, so -1 prints as ff and not as a
                // sign-extended value; %02x keeps leading zeros, e.g. 10 prints as 0a.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this is not expected to happen; it is
            // rethrown as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
