/*
 * Static wrapper over private SharedPreferences files, with the file named on each call and the
 * application context saved by init. Writes use apply, so they return before the data reaches
 * disk, yet reads of the same file in this process see the new value at once. Missing keys read as
 * an empty string, 0 or false. A cookie list is stored as a single Gson JSON string under one key.
 */
package com.pridedor.sdmoney.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.Cookie;

/**
 * Preferences by file name; init(Context) must run first (TchlApp.onCreate).
 */
public class SharedPrefUtil {

    /**
     * Holds the application context, so the static field keeps no activity alive. It is null until
     * init runs, and prefs dereferences it.
     */
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    private static SharedPreferences prefs(String file) {
        return sContext.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value, String file) {
        prefs(file).edit().putString(key, value).apply();
    }

    public static String getString(String key, String file) {
        return prefs(file).getString(key, "");
    }

    public static void putInt(String key, int value, String file) {
        prefs(file).edit().putInt(key, value).apply();
    }

    public static int getInt(String key, String file) {
        return prefs(file).getInt(key, 0);
    }

    public static void putBoolean(String key, boolean value, String file) {
        prefs(file).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, String file) {
        return prefs(file).getBoolean(key, false);
    }

    public static void remove(String key, String file) {
        prefs(file).edit().remove(key).apply();
    }

    public static void clear(String file) {
        prefs(file).edit().clear().apply();
    }

    public static void setDataList(String key, List<Cookie> list, String file) {
        // Rewrites the whole list each time; a null list is stored as the JSON text null.
        putString(key, new Gson().toJson(list), file);
    }

    /**
     * Returns null when nothing is stored.
     */
    public static List<Cookie> getDataList(String key, String file) {
        // Reads through getString, so a missing key reaches Gson as the empty default.
        return new Gson().fromJson(getString(key, file), new TypeToken<List<Cookie>>() {
        }.getType());
    }
}
