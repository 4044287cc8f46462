package com.pridedor.sdmoney.common.http.interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Passes requests on unchanged: the server asks for no extra header.
 */
public class HeadInterceptor implements Interceptor {

    /**
     * The context is accepted but not kept.
     */
    public HeadInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
