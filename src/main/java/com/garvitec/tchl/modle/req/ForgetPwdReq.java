/*
 * HttpRequest whose payload holds userid, account, smscode, newpaypwd and confirmpaypwd strings;
 * unlike ChangePwdReq it has no paypwd field.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class ForgetPwdReq extends HttpRequest {

    public DataBean data;

    public static class DataBean {
        public String userid;
        public String account;
        public String smscode;
        public String newpaypwd;
        public String confirmpaypwd;
    }
}
