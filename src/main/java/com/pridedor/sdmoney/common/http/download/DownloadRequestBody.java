/*
 * Marks an OkHttp request as a download by wrapping a real request body together with a URL, a
 * save path and a progress listener. It acts as the wrapped body for content type, length and
 * writing. DownloadInterceptor spots it by its class, reads the extra fields and sends a new
 * request in its place.
 */
package com.pridedor.sdmoney.common.http.download;

import com.pridedor.sdmoney.common.http.process.OnProcessListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class DownloadRequestBody extends RequestBody {
    private String url;
    private String savePath;
    /**
     * All three delegating overrides call this body, so it must be set before build() for the
     * wrapper to be measured or written.
     */
    private RequestBody requestBody;
    private OnProcessListener processListener;

    private DownloadRequestBody(Builder builder) {
        this.url = builder.url;
        this.savePath = builder.savePath;
        this.requestBody = builder.requestBody;
        this.processListener = builder.processListener;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public RequestBody getBody() {
        return requestBody;
    }

    public OnProcessListener getProcess() {
        return processListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        requestBody.writeTo(sink);
    }

    public static class Builder {
        private String url;
        private String savePath;
        private RequestBody requestBody;
        private OnProcessListener processListener;

        /**
         * An empty or null URL makes DownloadInterceptor post the wrapped body to the original
         * URL; any other value makes it send a GET to this URL instead.
         */
        public Builder url(String url) {
            this.url = url;
            return this;
        }
        public Builder save(String savePath) {
            this.savePath = savePath;
            return this;
        }
        public Builder body(RequestBody requestBody) {
            this.requestBody = requestBody;
            return this;
        }
        public Builder process(OnProcessListener processListener) {
            this.processListener = processListener;
            return this;
        }
        public DownloadRequestBody build() {
            return new DownloadRequestBody(this);
        }
    }
}
