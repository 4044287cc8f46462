/*
 * Response listing Serializable DataBean postings with state, counts, salary text, start date and
 * a cancel_money amount.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

import java.io.Serializable;
import java.util.List;

public class JobStructionResp extends HttpResponse {

    public List<DataBean> data;

    /**
     * Every field is a primitive or String, so entries serialize as whole objects.
     */
    public static class DataBean implements Serializable{
        public double cancel_money;
        public int pid;
        public String pname;
        public int pstate;
        public int qynum;
        public int recruitnum;
        public String salary;
        public String salarytype;
        public String startdate;
    }
}
