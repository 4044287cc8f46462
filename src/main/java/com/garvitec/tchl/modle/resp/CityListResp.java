/*
 * Response listing DataBean regions; each entry points to its parent through parentid and carries
 * an int level.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

import java.util.List;

public class CityListResp extends HttpResponse{

    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public int level;
        public String name;
        public int parentid;
        public int time;
    }
}
