/*
 * Response envelope for uploads; it adds nothing to the errno and msg of HttpResponse.
 */
package com.pridedor.sdmoney.common.http.upload;

import com.pridedor.sdmoney.common.http.HttpResponse;

public class UploadResponse extends HttpResponse {
}
