/*
 * HttpRequest whose payload holds userid and id strings.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class MsgDetailReq extends HttpRequest{

    public DataBean data;

    public static class DataBean {
        public String userid;
        public String id;
    }
}
