/*
 * Holds the settings of one download (a target URL, a path to save to, a body and a progress
 * listener) in an object that can only be made through its nested Builder. Each builder setter
 * stores one value and returns the same builder so calls chain. build() copies the current values,
 * so later builder calls do not change a request already built.
 */
package com.pridedor.sdmoney.common.http.download;

import com.pridedor.sdmoney.common.http.process.OnProcessListener;

public class DownloadRequest {
    private String url;
    private String savePath;
    private Object body;
    private OnProcessListener processListener;

    private DownloadRequest(Builder builder) {
        this.url = builder.url;
        this.savePath = builder.savePath;
        this.body = builder.body;
        this.processListener = builder.processListener;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public Object getBody() {
        return body;
    }

    public OnProcessListener getProcess() {
        return processListener;
    }

    /**
     * Fields left unset stay null in the built request, since no value is checked here or in
     * build().
     */
    public static class Builder {
        private String url;
        private String savePath;
        private Object body;
        private OnProcessListener processListener;

        public Builder url(String url) {
            this.url = url;
            return this;
        }
        public Builder save(String savePath) {
            this.savePath = savePath;
            return this;
        }
        public Builder body(Object body) {
            this.body = body;
            return this;
        }
        public Builder process(OnProcessListener processListener) {
            this.processListener = processListener;
            return this;
        }
        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
