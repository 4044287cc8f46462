/*
 * Contract for push registration and for reading a client id.
 */
package com.pridedor.sdmoney.common.push;

public interface PushService {
    void register();
    String getClientId();
}
