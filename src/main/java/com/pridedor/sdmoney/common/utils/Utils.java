/*
 * Uppercase-named alias for StringUitl.md5 that returns the same lowercase hex digest.
 */
package com.pridedor.sdmoney.common.utils;

public class Utils {

    public static String MD5(String text) {
        return StringUitl.md5(text);
    }
}
