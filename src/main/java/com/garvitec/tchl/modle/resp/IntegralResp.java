/*
 * Response listing DataBean entries that combine a business name, comment text, two images, a
 * person's name, an int score and a long time.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

import java.util.List;

public class IntegralResp extends HttpResponse {

    public List<DataBean> data;

    public static class DataBean {
        public String businessname;
        public String comment;
        public String headimg;
        public String img;
        public String name;
        public int score;
        public long time;
    }
}
