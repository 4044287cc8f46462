/*
 * HttpRequest subclass whose data payload carries a single cid string.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class BannerDetailReq extends HttpRequest {
    
    public DataBean data;

    public static class DataBean {
        public String cid;
    }
}
