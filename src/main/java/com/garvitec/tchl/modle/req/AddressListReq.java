/*
 * HttpRequest subclass whose data payload holds only a businessid string.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class AddressListReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
      public String businessid;
   }
}
