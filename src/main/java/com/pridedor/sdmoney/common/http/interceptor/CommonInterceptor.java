package com.pridedor.sdmoney.common.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Passes requests on unchanged: the requests sign themselves (HttpRequest.signature).
 */
public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Forwards the request unchanged and returns the response as received.
        return chain.proceed(chain.request());
    }
}
