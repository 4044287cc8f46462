/*
 * Holds the process-wide debug flag and API host set by init, which also copies the host into
 * Constants.request.apiHost; the getters return false and null until init runs.
 */
package com.pridedor.sdmoney.common;

/**
 * 全局默认参数配置
 */

public class CommonConfig {

    private static boolean isDebuggable;
    private static String apiHost;

    private CommonConfig() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(boolean isDebuggable, String apiHost) {
        CommonConfig.isDebuggable = isDebuggable;
        CommonConfig.apiHost = apiHost;
        Constants.request.apiHost = apiHost;
    }

    public static boolean isDebug() {
        return isDebuggable;
    }

    public static String getApiHost() {
        return apiHost;
    }
}
