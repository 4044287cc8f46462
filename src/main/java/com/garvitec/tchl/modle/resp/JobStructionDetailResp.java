/*
 * Response with one Serializable DataBean summarizing a posting with business, cancel_money and
 * fire_money amounts, state, counts and salary.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

import java.io.Serializable;

public class JobStructionDetailResp extends HttpResponse {

    public DataBean data;

    /**
     * Serialization works because every field is a primitive or String; a new field of another
     * type must itself be serializable.
     */
    public static class DataBean implements Serializable {
        public String businessname;
        public double cancel_money;
        public double fire_money;
        public int id;
        public String img;
        public int is_auth;
        public int pid;
        public String pname;
        public int pstate;
        public int qynum; //完成数
        public int recruitnum;//总人数
        public String salary;
        public String salarytype;
        public String startdate;
        public int userid;
    }
}
