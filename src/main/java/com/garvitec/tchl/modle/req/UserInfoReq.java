/*
 * HttpRequest whose payload carries one userid string.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class UserInfoReq extends HttpRequest {

    public DataBean data;

    public static class DataBean {
        public String userid;
    }
}
