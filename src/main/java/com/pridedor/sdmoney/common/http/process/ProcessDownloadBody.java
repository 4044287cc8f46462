/*
 * Wraps an OkHttp response body so that each read reports progress to an optional listener. Type
 * and length come straight from the wrapped body. source() builds a counting DownloadSource over
 * the wrapped source once and caches it, so every caller, byteStream included, reads through the
 * same counter.
 */
package com.pridedor.sdmoney.common.http.process;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 下载文件ResponseBody
 */
public class ProcessDownloadBody extends ResponseBody {
    private ResponseBody responseBody;
    private OnProcessListener processListener;
    private BufferedSource bufferedSource;

    public ProcessDownloadBody(Builder builder) {
        this.responseBody = builder.responseBody;
        this.processListener = builder.processListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // A second buffer over the same wrapped source would restart the count at zero, so the
        // first one is kept.
        if (null == bufferedSource) {
            // total is the wrapped body's length, which is -1 when the length is unknown, so
            // listeners can receive -1 as total.
            bufferedSource = Okio.buffer(new DownloadSource(responseBody.source(), contentLength()));
        }
        return bufferedSource;
    }

    class DownloadSource extends ForwardingSource {
        long current = 0L;
        long total;

        public DownloadSource(Source delegate, long total) {
            super(delegate);
            this.total = total;
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long bytesRead = super.read(sink, byteCount);
            // At end of stream the read returns -1 and adds nothing, yet the listener is still
            // called. For example, reads of 8192, 8192 and 3616 bytes followed by -1 report 8192,
            // 16384, 20000 and then 20000 again.
            current += bytesRead != -1 ? bytesRead : 0;

            if (null != processListener) {
                processListener.onProcess(current, total);
            }

            return bytesRead;
        }
    }

    public static class Builder {
        private ResponseBody responseBody;
        private OnProcessListener processListener;

        public Builder body(ResponseBody responseBody) {
            this.responseBody = responseBody;
            return this;
        }
        public Builder process(OnProcessListener processListener) {
            this.processListener = processListener;
            return this;
        }
        public ProcessDownloadBody build() {
            return new ProcessDownloadBody(this);
        }
    }
}
