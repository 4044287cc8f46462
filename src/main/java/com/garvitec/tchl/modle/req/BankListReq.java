/*
 * HttpRequest subclass whose data payload holds just a userid string.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class BankListReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
      public String userid;
   }
}
