/*
 * Turns a DownloadRequest into the request body for a download call. The request's body object is
 * serialised to JSON, encrypted by CodeService and sent as plain text. That text is wrapped in a
 * DownloadRequestBody that also carries the URL, the save path and the process value.
 */
package com.pridedor.sdmoney.common.http.converter;

import com.pridedor.sdmoney.common.code.CodeService;
import com.pridedor.sdmoney.common.http.download.DownloadRequest;
import com.pridedor.sdmoney.common.http.download.DownloadRequestBody;
import com.pridedor.sdmoney.common.utils.LogUtil;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

class DownloadRequestConverter implements Converter<DownloadRequest, RequestBody> {
    /**
     * Plain text in UTF-8, because the body sent is the encrypted string rather than JSON.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("text/plain; charset=UTF-8");

    private final Gson gson;
    private final CodeService codeService;

    DownloadRequestConverter(Gson gson, CodeService codeService) {
        this.gson = gson;
        this.codeService = codeService;
    }

    @Override
    public RequestBody convert(DownloadRequest value) throws IOException {
        String body = parseBody(value.getBody());
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE, body);
        return new DownloadRequestBody.Builder()
                .url(value.getUrl())
                .save(value.getSavePath())
                .body(requestBody)
                .process(value.getProcess()).build();
    }

    /**
     * Null gives an empty, unencrypted body. Otherwise Gson serialises by runtime class, so
     * subclass fields are included. Any serialisation or encryption failure is logged and rethrown
     * as IOException, which Retrofit reports as a failed call.
     */
    private String parseBody(Object obj) throws IOException {
        if (obj == null) return "";
        try {
            String body = gson.toJson(obj, obj.getClass());
            // Logs only the ciphertext, never the plaintext.
            body = codeService.encryptHttp(body);
            LogUtil.e(String.format("Request data encrypt: %s", body));
            return body;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(String.format("Request data encrypt error: %s", e.getMessage()));
            throw new IOException(e);
        }
    }

}
