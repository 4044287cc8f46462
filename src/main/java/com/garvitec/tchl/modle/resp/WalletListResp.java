/*
 * Response listing DataBean wallet entries with before and after amounts, a fee, a counterparty
 * name and image, a type and a long time.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

import java.util.List;

public class WalletListResp extends HttpResponse {

    public List<DataBean> data;

    public static class DataBean {
        /**
         * Amounts are floats, so sums of them may not come out to exact cents.
         */
        public float after_fee;
        public float before_fee;
        public String businessname;
        public long create_time;
        public float fee;
        public String headimg;
        public String name;
        public int type;
    }
}
