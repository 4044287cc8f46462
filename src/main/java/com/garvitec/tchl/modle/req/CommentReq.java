/*
 * HttpRequest whose payload holds businessid and is_auth, both strings.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class CommentReq extends HttpRequest {
    public DataBean data;
       
    public static class DataBean {
        public String businessid;
        /**
         * A String here, whereas WalletListReq declares is_auth as an int.
         */
        public String is_auth;
    }
}
