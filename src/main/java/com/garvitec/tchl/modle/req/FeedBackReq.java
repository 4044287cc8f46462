/*
 * HttpRequest whose payload carries userid and describe strings and an img string array.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class FeedBackReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {

      public String userid;
      public String describe;
      public String img[];
   }
}
