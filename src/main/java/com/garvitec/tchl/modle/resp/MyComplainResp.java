/*
 * Response listing DataBean complaints with the posting they concern, reason, image, state, type
 * and a long creation time.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

import java.util.List;

public class MyComplainResp extends HttpResponse {

    public List<DataBean> data;

    public static class DataBean {
        public int b_userid;
        public String because;
        /**
         * businessid and businessname are Strings here, unlike the Object types in
         * ComplainDetailResp.
         */
        public String businessid;
        public String businessname;
        public long create_time;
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
