/*
 * Reads an upload response body as text and parses it into an UploadResponse with the adapter that
 * the factory supplies.
 */
package com.pridedor.sdmoney.common.http.upload;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

class ResponseConverter<T> implements Converter<ResponseBody, UploadResponse> {
    private final TypeAdapter<UploadResponse> adapter;

    ResponseConverter(TypeAdapter<UploadResponse> adapter) {
        this.adapter = adapter;
    }

    @Override
    public UploadResponse convert(ResponseBody value) throws IOException {
        // string() buffers the whole body in memory and closes it.
        String response = value.string();
        return adapter.fromJson(response);
    }
}
