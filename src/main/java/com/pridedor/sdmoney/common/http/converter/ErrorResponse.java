/*
 * Response shape made of the HttpResponse fields plus a data list of any element type.
 */
package com.pridedor.sdmoney.common.http.converter;

import com.pridedor.sdmoney.common.http.HttpResponse;

import java.util.List;

public class ErrorResponse extends HttpResponse {
    public List<?> data;
}
