/*
 * HttpRequest whose payload holds userid plus paypwd, newpaypwd and confirmpaypwd strings; this
 * class itself does not compare them.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class ChangePwdReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
      public String confirmpaypwd;
      public String paypwd;
      public String newpaypwd;
      public String userid;
   }
}
