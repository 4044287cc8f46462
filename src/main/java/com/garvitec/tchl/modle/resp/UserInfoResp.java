/*
 * Response with one DataBean describing a user's profile, balances, auth state and scores; unlike
 * LoginResp it holds money values as Strings and adds award, business_str and school and work
 * fields.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

public class UserInfoResp extends HttpResponse {

    public DataBean data;

    public static class DataBean {
        public String account;
        public String age;
        public String award; //奖励金额
        /**
         * balance and freeze are Strings, so arithmetic on them needs parsing first.
         */
        public String balance;
        public int business_score;
        public String business_str;//商业化认证 字符串  未认证  已认证......
        public int cbusiness_auth;
        public String coupon;
        public String description;
        public String education;
        public String email;
        public String freeze;
        public String headimg;
        public String idstr;
        public int is_auth;
        public int level = 0;
        public int loginidentity = 0;
        public String major;
        public String name;
        public String nativeplace;
        /**
         * password and paypwd are plain public fields, so they travel with any copy or log of the
         * bean.
         */
        public String password;
        public String paypwd;
        public int pbusiness_auth;
        public int person_auth;
        public int personal_score;
        public int registertime;
        public String school;
        public String school_work;
        public String sex;
        public String telephone;
        public int userid;
        public String work_live;
    }
}
