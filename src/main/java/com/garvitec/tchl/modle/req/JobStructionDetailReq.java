/*
 * HttpRequest whose payload carries one pid string.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class JobStructionDetailReq extends HttpRequest {

    public DataBean data;

    public static class DataBean {
        public String pid;
    }
}
