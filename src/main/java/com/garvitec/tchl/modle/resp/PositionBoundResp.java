/*
 * Response with one DataBean carrying a bond as a String and bond_prop as an int.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

public class PositionBoundResp extends HttpResponse {

    public DataBean data;

    public static class DataBean {
        public String bond;
        public int bond_prop;
        public int id;
    }
}
