/*
 * Response listing DataBean messages with title, content, an is_read int flag, a type, a related
 * pid and a long creation time.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

import java.util.List;

public class SystemMsgResp extends HttpResponse {

    public List<DataBean> data;

    public static class DataBean {
        public String content;
        public long create_time;
        public int id;
        public int is_read;
        public int pid;
        public String title;
        public int type;
        public int userid;
    }
}
