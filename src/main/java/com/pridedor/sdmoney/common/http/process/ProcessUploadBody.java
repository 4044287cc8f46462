/*
 * Wraps an OkHttp request body so that writing it reports upload progress to an optional listener.
 * writeTo places a counting ProcessSink under a fresh buffer, lets the wrapped body write into
 * that buffer, and closes the buffer at the end. Type and length come straight from the wrapped
 * body.
 */
package com.pridedor.sdmoney.common.http.process;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 上传文件RequestBody
 */
public class ProcessUploadBody extends RequestBody {
    RequestBody requestBody;
    OnProcessListener processListener;

    private ProcessUploadBody(Builder builder) {
        this.requestBody = builder.requestBody;
        this.processListener = builder.processListener;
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
        // contentLength is read once per writeTo call, so total stays fixed for that pass; it is
        // -1 if the wrapped body does not know its length.
        BufferedSink sinkDown = Okio.buffer(new ProcessSink(sink, contentLength()));
        requestBody.writeTo(sinkDown);
        // Closing flushes the last buffered bytes through the counter and also closes the sink
        // OkHttp passed in.
        sinkDown.close();
    }

    class ProcessSink extends ForwardingSink {
        long total = 0;
        long current = 0;

        public ProcessSink(Sink delegate, long total) {
            super(delegate);
            this.total = total;
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // Bytes are counted only after the delegate write returns, so a write that throws is
            // not reported.
            current += byteCount;

            if (null != processListener) {
                processListener.onProcess(current, total);
            }
        }
    }

    public static class Builder {
        private RequestBody requestBody;
        private OnProcessListener processListener;

        public Builder body(RequestBody requestBody) {
            this.requestBody = requestBody;
            return this;
        }
        public Builder process(OnProcessListener processListener) {
            this.processListener = processListener;
            return this;
        }

        public ProcessUploadBody build() {
            return new ProcessUploadBody(this);
        }
    }
}
