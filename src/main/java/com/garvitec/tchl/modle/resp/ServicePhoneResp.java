/*
 * Response with one DataBean holding a telephone string, its id and an int create_time.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

public class ServicePhoneResp extends HttpResponse{

    public DataBean data;

    public static class DataBean {
        public int create_time;
        public int id;
        public String telephone;
    }
}
