/*
 * HttpRequest whose payload mixes string fields (userid, keyword, listtype, address, coordinates)
 * with int fields position_type, sex and salary_type.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class JobListReq extends HttpRequest {
   public DataBean data;

       public static class DataBean {
        public String userid;
        public String keyword;
        public String listtype;
        /**
         * The page is a String here, unlike the int page in IntegralReq and SystemMsgReq.
         */
        public String page;
        public String longitude;
        public String latitude;
        public String address;
        /**
         * These three ints default to 0 when left unset.
         */
        public int position_type;
        public int sex;
        public int salary_type;
    }
}
