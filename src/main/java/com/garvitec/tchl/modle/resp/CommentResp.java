/*
 * Response listing DataBean comments with account, text, avatar string, a float score and a long
 * time.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

import java.util.List;

public class CommentResp extends HttpResponse {
    public List<DataBean> data;

    public static class DataBean {
        public String account;
        public String comment;
        public String headimg;
        public float score;
        public long time;
    }
}
