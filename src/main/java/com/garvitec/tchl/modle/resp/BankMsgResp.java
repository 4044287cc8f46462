/*
 * Response holding a single DataBean with bank name, card number and holder name, tied to a user
 * id.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

public class BankMsgResp extends HttpResponse {

    public DataBean data;

    public static class DataBean {
        public String bank;
        public String bankcard;
        public int id;
        public String name;
        public int time;
        public int userid;
    }
}
