/*
 * HttpRequest whose payload carries a userid string and an int loginidentity, which is 0 when
 * unset.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class ChangeIdentifyReq extends HttpRequest{

    public DataBean data;

    public static class DataBean {
        public int loginidentity;
        public String userid;
    }

}
