package com.pridedor.koalabear.widgets.utils;

import android.content.Context;

/**
 * Same as the common layer's ToastUtil.
 */
public class ToastUtil {

    /**
     * Delegates, so toasts from both layers behave the same way.
     */
    public static void showMessage(Context context, String msg) {
        com.pridedor.sdmoney.common.utils.ToastUtil.showMessage(context, msg);
    }
}
