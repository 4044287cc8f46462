/*
 * Static logging wrappers. d, i and e all go through one level check, and the tag and level are
 * read from Constants.log on each call.
 */
package com.pridedor.sdmoney.common.utils;

import android.util.Log;

import com.pridedor.sdmoney.common.Constants;

/**
 * Logs under Constants.log's tag, dropping messages below its level.
 */
public class LogUtil {

    public static void d(String msg) {
        log(Log.DEBUG, msg);
    }

    public static void i(String msg) {
        log(Log.INFO, msg);
    }

    public static void e(String msg) {
        log(Log.ERROR, msg);
    }

    private static void log(int priority, String msg) {
        // Android priorities rise from DEBUG to INFO to ERROR, so a level of INFO drops d and
        // keeps i and e.
        if (priority >= Constants.log.getLogLevel()) {
            // String.valueOf prints a null message as "null".
            Log.println(priority, Constants.log.getTag(), String.valueOf(msg));
        }
    }
}
