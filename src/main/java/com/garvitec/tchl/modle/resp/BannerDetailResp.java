/*
 * Response whose data field is a list of DataBean entries, each pairing an id and image with
 * content text and a time string.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

import java.util.List;

public class BannerDetailResp extends HttpResponse {

    public List<DataBean> data;

    public static class DataBean {
        public int cid;
        public String cimg;
        public String content;
        public String ctime;
    }
}
