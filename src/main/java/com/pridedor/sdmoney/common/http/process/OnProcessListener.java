/*
 * Receives bytes moved so far and the expected total.
 */
package com.pridedor.sdmoney.common.http.process;

/**
 * 请求进度
 */
public interface OnProcessListener {
    void onProcess(long current, long total);
}
