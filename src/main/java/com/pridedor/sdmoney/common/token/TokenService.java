/*
 * Contract for the access token: read, refresh, disable with a code, test availability, and set
 * the login flag.
 */
package com.pridedor.sdmoney.common.token;

public interface TokenService {
    void register();
    void unregister();

    String getAccessToken();
    void refreshAccessToken(String accessToken);
    void disableToken(int code);
    boolean isTokenAvailable();
    void setLoginVisiable(boolean visiable);
}
