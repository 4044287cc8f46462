/*
 * HttpRequest whose payload holds a userid string and an int page, 0 if unset.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class IntegralReq extends HttpRequest {

    public DataBean data;

    public static class DataBean {

        public String userid;
        public int page;
    }
}
