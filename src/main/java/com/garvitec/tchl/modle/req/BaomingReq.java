/*
 * HttpRequest carrying userid and enrollstate strings and an int page in its payload.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class BaomingReq extends HttpRequest {

    public DataBean data;

    public static class DataBean {
        public String userid;
        public String enrollstate;
        /**
         * Primitive int, so it reads 0 when left unset.
         */
        public int page;
    }
}
