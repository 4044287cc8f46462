package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

/**
 * WeChat Pay parameters for one recharge order, copied into a PayReq by RechargeActivity.
 */
public class RechargeWxResp extends HttpResponse {

    public DataBean data;

    public static class DataBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public long timestamp;
        /**
         * Server-computed signature over the other fields; altering any of them makes the payment
         * request fail.
         */
        public String sign;
    }
}
