/*
 * HttpRequest whose payload declares the same ten string fields as VefifyPersonBussiness, in a
 * different order.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class VerifyPersonCompany extends HttpRequest {

    public DataBean data;

    public static class DataBean {

        public String userid;
        public String name;
        public String sex;
        public String num;
        public String imgface;
        public String imgside;
        public String place;
        public String businessname;
        public String introduction;
        public String tel;

    }
}
