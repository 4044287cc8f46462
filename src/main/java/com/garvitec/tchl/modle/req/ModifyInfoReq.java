/*
 * HttpRequest whose payload holds a userid and nine more strings.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class ModifyInfoReq extends HttpRequest {

   public DataBean data;

    public static class DataBean {

        public String userid;
        public String name;
        /**
         * Both sex and age are kept as text rather than numbers.
         */
        public String sex;
        public String age;
        public String education;
        public String major;
        public String nativeplace;
        public String telephone;
        public String school;
        public String email;
    }
}
