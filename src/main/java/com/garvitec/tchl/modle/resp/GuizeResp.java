/*
 * Response with one DataBean holding an int id and two text fields, breach and content.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

public class GuizeResp extends HttpResponse {
    public DataBean data;

    public static class DataBean {
        public String breach;
        public String content;
        public int id;
    }
}
