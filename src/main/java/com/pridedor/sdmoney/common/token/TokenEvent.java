package com.pridedor.sdmoney.common.token;

/**
 * Posted by TokenServiceImpl.disableToken: the access token is no longer valid.
 */
public class TokenEvent {
    public int code;

    public TokenEvent(int code) {
        this.code = code;
    }
}
