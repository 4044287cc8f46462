/*
 * Response carrying a list of DataBean address records; each record holds latitude and longitude
 * as strings, place text, a business id and an int time.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

import java.io.Serializable;
import java.util.List;

public class AddressListResp extends HttpResponse {

    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public int businessid;
        public int id;
        public String latitude;
        public String longitude;
        public String place;
        public String placedetail;
        public int time;
    }

}
