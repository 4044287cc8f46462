/*
 * HttpRequest whose payload holds userid, account, smscode, pwd and confirmpwd strings.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class RegisterReq extends HttpRequest {


        public DataBean data;

        public static class DataBean {
            public String userid;
            public String account;
            public String smscode;
            public String pwd;
            /**
             * This class does not itself compare confirmpwd with pwd.
             */
            public String confirmpwd;

        }
}
