/*
 * HttpRequest whose payload carries userid and pwd strings.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class VerifyPwdReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
      public String userid;
      public String pwd;
   }
}
