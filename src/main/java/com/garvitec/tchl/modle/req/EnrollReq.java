/*
 * HttpRequest whose payload holds userid, pid, pay_pwd and canceltime strings, the same fields as
 * CancleJobReq.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class EnrollReq extends HttpRequest {

   public DataBean data;

    public static class DataBean {
        public String userid;
        public String pid;
        public String pay_pwd;
        public String canceltime;
    }
}
