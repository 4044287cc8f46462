/*
 * HttpRequest whose payload carries account, smscode and userid, all as strings.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class ChangePhoneReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
      public String account;
      public String smscode;
      public String userid;
   }
}
