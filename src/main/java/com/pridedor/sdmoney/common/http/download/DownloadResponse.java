package com.pridedor.sdmoney.common.http.download;

/**
 * Result handed on by DownloadInterceptor once the file is saved.
 */
public class DownloadResponse {

    private boolean success;

    /**
     * The no-argument form leaves success false.
     */
    public DownloadResponse() {
    }

    public DownloadResponse(boolean success) {
        this.success = success;
    }
}
