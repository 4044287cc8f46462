package com.pridedor.sdmoney.common.http;

import java.io.Serializable;

/**
 * Common envelope of every answer: errno 200 is success. Subclasses add their own data field.
 */
public class HttpResponse implements Serializable {

    /**
     * There are no setters, so an unset errno is 0, which is not success.
     */
    private int errno;
    private String msg;

    public int getErrno() {
        return errno;
    }

    public String getMsg() {
        return msg;
    }
}
