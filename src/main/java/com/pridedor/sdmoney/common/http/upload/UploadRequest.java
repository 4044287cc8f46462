/*
 * Upload payload that adds a data bean holding headimg and userid strings to the common
 * HttpRequest fields.
 */
package com.pridedor.sdmoney.common.http.upload;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class UploadRequest extends HttpRequest {

    public DataBean data;

    public static class DataBean {
        public String headimg;
        public String userid;
    }
}
