/*
 * Loads the native sdmoney library when the class is initialised and exposes the three key getters
 * as static native calls.
 */
package com.pridedor.sdmoney.common.key;

public class KeyHelper {
    static {
        System.loadLibrary("sdmoney");
    }

    public native static String getHttpKey();
    public native static String getDatabaseKey();
    public native static String getStorageKey();
}
