/*
 * HttpRequest whose payload holds userid, is_auth and businessid, all as strings.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class CompanyDetaiReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
      public String userid;
      public String is_auth;
      public String businessid;
   }
}
