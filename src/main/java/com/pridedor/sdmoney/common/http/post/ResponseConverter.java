/*
 * Reads a whole response body as text, logs it, and parses it with the Gson adapter for the
 * declared HttpResponse type.
 */
package com.pridedor.sdmoney.common.http.post;

import com.pridedor.sdmoney.common.http.HttpResponse;
import com.pridedor.sdmoney.common.utils.LogUtil;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

class ResponseConverter<T extends HttpResponse> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;

    ResponseConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String s = value.string();
        LogUtil.e(">>" + s + "<<");
        try {
            // An IOException from parsing is replaced by one with a fixed message, dropping the
            // cause; any other exception passes up unchanged.
            return adapter.fromJson(s);
        } catch (IOException e) {
            throw new IOException("接口数据解析错误");
        }
    }
}
