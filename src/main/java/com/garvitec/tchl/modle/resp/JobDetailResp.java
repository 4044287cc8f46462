/*
 * Response with one DataBean holding the full description of a posting: business, dates and times,
 * location, salary text, recruitment counts, money amounts and flags for the viewer.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

public class JobDetailResp extends HttpResponse {

    public DataBean data;

    public static class DataBean {
        public String attention;
        public String businessid;
        public String businessname;
        public double cancel_money;
        public String enddate;
        public String endtime;
        public String img;
        /**
         * is_auth, is_enroll and is_follow are ints rather than booleans, so callers compare them
         * against numbers.
         */
        public int is_auth;
        public int is_enroll;
        public int is_follow;
        public int ishot;
        public String laborcontract;
        /**
         * Coordinates are strings and must be parsed before any distance or map use.
         */
        public String latitude;
        public String longitude;
        public String page;
        public String pcate;
        public String pdescribe;
        public String peducation;
        public int pid;
        public String pimg;
        public String pname;
        /**
         * position_bond and cancel_money are doubles, unlike the String bond in PositionBoundResp.
         */
        public double position_bond;
        public String pother;
        public String psex;
        public int pstate;
        public String ptime;
        public int qynum;
        public int recruitnum;
        public String recruittype;
        public String salary;
        public String salarytype;
        /**
         * score is a float, so fractional star counts fit.
         */
        public float score;//星星数目
        public String startdate;
        public String starttime;
        public int userid;
        public String workplace;
    }
}
