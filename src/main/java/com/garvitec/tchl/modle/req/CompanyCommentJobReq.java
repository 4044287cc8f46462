/*
 * HttpRequest whose payload carries a single businessid string.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class CompanyCommentJobReq extends HttpRequest {

   public DataBean data;

    public static class DataBean {

        public String businessid;
    }
}
