/*
 * Turns requests whose body is a DownloadRequestBody into file downloads and passes every other
 * request on unchanged. For a marked request it builds a fresh request from the marker's fields
 * and runs it. It wraps the response body in ProcessDownloadBody so the listener sees progress
 * while bytes are copied to the save path. It then swaps the body for a small Gson-built JSON
 * result; the caller's Gson is its only state.
 */
package com.pridedor.sdmoney.common.http.interceptor;

import android.text.TextUtils;

import com.pridedor.sdmoney.common.http.download.DownloadRequestBody;
import com.pridedor.sdmoney.common.http.download.DownloadResponse;
import com.pridedor.sdmoney.common.http.process.ProcessDownloadBody;
import com.google.gson.Gson;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadInterceptor implements Interceptor {

    private final static MediaType MEDIA_TYPE = MediaType.parse("text/plain; charset=UTF-8");
    private final Gson gson;

    public DownloadInterceptor(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        RequestBody body = request.body();
        if (null == body) {
            return chain.proceed(request);
        }

        if (!(body instanceof DownloadRequestBody)) {
            return chain.proceed(request);
        }

        DownloadRequestBody downloadRequestBody = (DownloadRequestBody) body;

        Request requestNew;

        // With an empty URL the original URL is kept and the wrapped body is posted; otherwise the
        // request becomes a GET, with no body, to the marker's URL.
        if (TextUtils.isEmpty(downloadRequestBody.getUrl())) {
            requestNew = request.newBuilder().post(downloadRequestBody.getBody()).build();
        } else {
            requestNew = request.newBuilder().get().url(downloadRequestBody.getUrl()).build();
        }

        Response responseDownload = chain.proceed(requestNew);

        // Wrapping before the copy loop makes every read from the stream go through the counting
        // source, so progress is reported chunk by chunk.
        ResponseBody responseBodyDownload = new ProcessDownloadBody.Builder()
                .body(responseDownload.body())
                .process(downloadRequestBody.getProcess())
                .build();

        // Copied in 8 KiB chunks, only for a successful status; both streams are closed even if the
        // read or write throws.
        byte[] buff = new byte[8 * 1024];
        InputStream is = responseBodyDownload.byteStream();
        try {
            // For an error status no file is created or opened, but the response stream is still
            // closed by the outer finally block.
            if (responseDownload.isSuccessful()) {
                FileOutputStream fos = new FileOutputStream(downloadRequestBody.getSavePath());
                try {
                    int len;
                    while ((len = is.read(buff)) != -1) {
                        fos.write(buff, 0, len);
                        fos.flush();
                    }
                } finally {
                    fos.close();
                }
            }
        } finally {
            is.close();
        }

        // The file is saved unless the status was an error; hand a JSON result on to the converters
        // instead of the raw data
        DownloadResponse downloadResponse = new DownloadResponse(responseDownload.isSuccessful());
        String json = gson.toJson(downloadResponse, DownloadResponse.class);

        ResponseBody responseBody = ResponseBody.create(MEDIA_TYPE, json);
        // newBuilder keeps the status code, headers and request of the real response; only the
        // already consumed body is replaced.
        return responseDownload.newBuilder().body(responseBody).build();
    }
}
