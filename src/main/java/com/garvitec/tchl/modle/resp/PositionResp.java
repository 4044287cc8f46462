/*
 * Response listing DataBean postings reduced to id, name, two recruitment counts and salary text.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

import java.util.List;

public class PositionResp extends HttpResponse {

    public List<DataBean> data;

    public static class DataBean {
        public int pid;
        public String pname;
        public int qynum;
        public int recruitnum;
        public String salary;
        public String salarytype;
    }
}
