/*
 * HttpRequest whose payload holds ten strings: userid, businessname, name, sex, num, place,
 * imgface, imgside, introduction and tel.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class VefifyPersonBussiness extends HttpRequest{
    public DataBean data;

    public static class DataBean {
        public String userid;
        public String businessname;
        public String name;
        public String sex;
        public String num;
        public String place;
        /**
         * The imgface and imgside fields are single strings, not arrays like img in ComplainReq.
         */
        public String imgface;
        public String imgside;
        public String introduction;
        public String tel;
    }
}
