package com.pridedor.koalabear.widgets.utils;

/**
 * Same as the common layer's LogUtil.
 */
public class LogUtil {

    /**
     * Goes through the common layer, so its tag and level filter apply here too.
     */
    public static void d(String msg) {
        com.pridedor.sdmoney.common.utils.LogUtil.d(msg);
    }

    public static void i(String msg) {
        com.pridedor.sdmoney.common.utils.LogUtil.i(msg);
    }
}
