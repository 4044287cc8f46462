/*
 * Request type extending HttpRequest whose data field holds an address payload: id, businessid,
 * latitude and longitude as strings, and place text.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class AddAddressReq extends HttpRequest {

   /**
    * Starts null until a DataBean is assigned.
    */
   public DataBean data;

   public static class DataBean {
      public String id;
      public String businessid;
      public String latitude;
      public String longitude;
      public String place;
      public String placedetail;
   }
}
