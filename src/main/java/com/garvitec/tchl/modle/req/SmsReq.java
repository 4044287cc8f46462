/*
 * HttpRequest whose payload carries account and type strings.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

    public class SmsReq extends HttpRequest {
        public DataBean data;

        public static class DataBean {
            public String account;
            public String type;
        }
    }
