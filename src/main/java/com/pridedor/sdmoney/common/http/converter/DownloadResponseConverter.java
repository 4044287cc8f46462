/*
 * Parses a download call's response body as JSON into a DownloadResponse, turning a null body, an
 * empty body or a parse failure into IOException.
 */
package com.pridedor.sdmoney.common.http.converter;

import android.text.TextUtils;

import com.pridedor.sdmoney.common.http.download.DownloadResponse;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

class DownloadResponseConverter implements Converter<ResponseBody, DownloadResponse> {

    private final Gson gson;

    public DownloadResponseConverter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public DownloadResponse convert(ResponseBody value) throws IOException {
        if (value == null) throw new IOException("value is null");
        // string() reads the whole body into memory and closes it, so the body cannot be read a
        // second time.
        String data = value.string();
        if (TextUtils.isEmpty(data)) throw new IOException("data is empty");

        try {
            return gson.fromJson(data, DownloadResponse.class);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
