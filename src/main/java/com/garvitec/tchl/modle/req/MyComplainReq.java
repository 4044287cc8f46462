/*
 * HttpRequest whose payload carries only a userid string.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class MyComplainReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
      public String userid;
   }

}
