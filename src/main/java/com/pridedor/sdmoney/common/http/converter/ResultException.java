/*
 * IOException carrying a message, so it can pass through Retrofit converter and call paths that
 * declare IOException.
 */
package com.pridedor.sdmoney.common.http.converter;

import java.io.IOException;

public class ResultException extends IOException {
    public ResultException(String message) {
        super(message);
    }
}
