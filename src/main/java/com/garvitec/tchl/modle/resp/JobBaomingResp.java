/*
 * Response listing DataBean applicants for a posting, with contact details, level, a fire_money
 * amount and comment and complaint counters.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

import java.util.List;

public class JobBaomingResp extends HttpResponse {
    public List<DataBean> data;

    public static class DataBean {
        public int business_comment;
        public int business_complaint;
        public double fire_money;
        public String headimg;
        public int level;
        public String name;
        public int personal_comment;
        public int personal_complaint;
        /**
         * recruittype is an int here, whereas BaomingResp and JobDetailResp hold it as a String.
         */
        public int recruittype;
        public String sex;
        public String telephone;
        public int userid;
    }
}
