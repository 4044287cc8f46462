/*
 * Same shape as BankListReq: an HttpRequest whose data payload holds one userid.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class BankMsgReq extends HttpRequest{

    public DataBean data;

    public static class DataBean {
        public String userid;
    }
}
