/*
 * HttpRequest whose payload carries userid and pid strings.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class JobDetailReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
      public String userid;
      public String pid;
   }
}
