/*
 * Response with one DataBean describing a business: name, image, introduction, place, an int level
 * and a float score.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

public class CompanyDetailResp extends HttpResponse {
    public DataBean data;

    public static class DataBean {
        public String businessname;
        public String img;
        public String introduction;
        public int level;
        public String place;
        public float score;
        public int userid;
    }
}
