/*
 * Response with one DataBean describing the logged-in user: profile text, balances as doubles,
 * auth flags, scores, outside-service tokens and login identity.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

public class LoginResp extends HttpResponse {

    public DataBean data;

    public static class DataBean {
        public String account;
        public String age;
        /**
         * balance and freeze are doubles here but Strings in UserInfoResp, so code copying between
         * the two must convert.
         */
        public double balance;
        public int business_score;
        public int cbusiness_auth;
        public String client_id; //个推id
        public String coupon; //优惠券数量
        public String description;
        public String education;
        public String email;
        public double freeze;
        public String headimg;
        public String idstr;
        public int is_auth;
        public int level;
        public int loginidentity;
        public String major;
        public String name;
        public String nativeplace;
        /**
         * password and paypwd sit on the bean as plain public fields, so anything that logs or
         * stores the bean carries them along.
         */
        public String password;
        public String paypwd;
        public int pbusiness_auth;
        public int person_auth;
        public int personal_score;
        public int registertime;
        public String ry_token;//融云token
        public String school;
        public String sex;
        public String telephone;
        public int userid;
    }
}
