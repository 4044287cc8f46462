package com.pridedor.sdmoney.common.http;

import com.pridedor.sdmoney.common.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieManger implements CookieJar {

    private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        SharedPrefUtil.setDataList("cookie", cookies, "user_preference");
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = SharedPrefUtil.getDataList("cookie", "user_preference");
        return cookies == null ? new ArrayList<Cookie>() : cookies;
    }
}
