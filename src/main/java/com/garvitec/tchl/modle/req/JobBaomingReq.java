/*
 * HttpRequest whose payload holds userid, pid and recruittype strings plus an int page.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class JobBaomingReq extends HttpRequest{
    public DataBean data;

    public static class DataBean {
        public String userid;
        public String pid;
        public String recruittype;
        /**
         * Defaults to 0 when the caller does not set it.
         */
        public int page;
    }
}
