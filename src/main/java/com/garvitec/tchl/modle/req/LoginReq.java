/*
 * HttpRequest whose payload carries account, pwd and client_id, all as strings.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class LoginReq extends HttpRequest {

    public DataBean data;

    public static class DataBean {

        public String account;
        public String pwd;
        public String client_id;
    }
}
