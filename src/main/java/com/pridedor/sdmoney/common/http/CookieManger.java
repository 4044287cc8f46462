/*
 * Persists OkHttp cookies through SharedPrefUtil under the key "cookie" in "user_preference", as
 * one list that ignores the URL. Each response merges its cookies into the stored list and writes
 * it back, and each request sends the whole stored list.
 */
package com.pridedor.sdmoney.common.http;

import com.pridedor.sdmoney.common.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieManger implements CookieJar {

    private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

    /**
     * A cookie replaces the stored one of the same name; the others stay.
     */
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> stored = loadForRequest(url);
        for (Cookie cookie : cookies) {
            // Removing through the iterator avoids ConcurrentModificationException; a response
            // with two cookies of the same name keeps only the later one.
            for (Iterator<Cookie> it = stored.iterator(); it.hasNext(); ) {
                if (it.next().name().equals(cookie.name())) {
                    it.remove();
                }
            }
            stored.add(cookie);
        }
        SharedPrefUtil.setDataList("cookie", stored, "user_preference");
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = SharedPrefUtil.getDataList("cookie", "user_preference");
        // Nothing saved yet comes back as null, which becomes an empty list so callers need no
        // null check.
        return cookies == null ? new ArrayList<Cookie>() : cookies;
    }
}
