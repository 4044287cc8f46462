/*
 * HttpRequest whose payload holds is_auth and businessid strings.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class PositionReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
      public String is_auth;
      public String businessid;
   }
}
