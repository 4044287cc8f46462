/*
 * Response listing DataBean postings in summary form: business name and image, auth flag, limit
 * text, recruitment counts and salary text.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

import java.util.List;

public class JobListResp extends HttpResponse {

    public List<DataBean> data;

    public static class DataBean {
        public String businessname;
        public int id;
        public String img;
        public int is_auth;
        /**
         * limit is a String, so any numeric use needs parsing first.
         */
        public String limit;
        public int pid;
        public String pname;
        public int qynum;
        public int recruitnum;
        public String salary;
        public String salarytype;
        public int userid;
    }
}
