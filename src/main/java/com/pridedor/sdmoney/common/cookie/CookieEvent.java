package com.pridedor.sdmoney.common.cookie;

/**
 * Posted by Delegate when the server says the login cookie expired.
 */
public class CookieEvent {
    public int code;

    public CookieEvent(int code) {
        this.code = code;
    }
}
