/*
 * HttpRequest whose payload carries one id string.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class ComplainDetailReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
      public String id;
   }
}
