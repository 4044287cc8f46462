/*
 * HttpRequest subclass carrying a userid and pid pair, both strings, in its nested data payload.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class ApplyCompleteReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
      public String userid;
      public String pid;
   }
}
