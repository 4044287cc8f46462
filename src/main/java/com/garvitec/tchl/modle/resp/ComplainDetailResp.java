/*
 * Response with one DataBean describing a complaint and the posting it concerns, including reason,
 * description, images, state and type.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

public class ComplainDetailResp extends HttpResponse {
    public DataBean data;

    public static class DataBean {
        public int b_userid;
        public String because;
        /**
         * businessid and businessname are typed Object, so readers must check the runtime type
         * before casting; MyComplainResp types them as String.
         */
        public Object businessid;
        public Object businessname;
        public String complaint_img;
        public long create_time;
        public String describe;
        public int id;
        public String img;
        public int pid;
        public String pname;
        public int qynum;
        public int recruitnum;
        public String salary;
        public String salarytype;
        public int state;
        public int type;
        public int userid;
    }
}
