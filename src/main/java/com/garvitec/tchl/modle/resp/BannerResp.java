/*
 * Response listing DataBean entries that carry only an int id and an image string.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

import java.util.List;

public class BannerResp extends HttpResponse {

    public List<DataBean> data;

    public static class DataBean {
        public int cid;
        public String cimg;
    }
}
