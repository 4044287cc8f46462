/*
 * Response listing DataBean entries for postings, each with recruitment counts, salary text, start
 * date and time, state and a cancel_money amount.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

import java.util.List;

public class BaomingResp extends HttpResponse {

    public List<DataBean> data;

    public static class DataBean {
        /**
         * Comment and complaint counters are kept as separate ints for the business side and the
         * personal side.
         */
        public int business_comment;
        public int business_complaint;
        public double cancel_money;
        public int personal_comment;
        public int personal_complaint;
        public int pid;
        public String pname;
        /**
         * pstate is a bare int; its meaning comes from whatever fills the bean, not from this
         * class.
         */
        public int pstate;
        public int qynum;
        public int recruitnum;
        public String recruittype;
        public String salary;
        public String salarytype;
        public String startdate;
        public String starttime;
        public int userid;
    }
}
