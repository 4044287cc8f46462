/*
 * HttpRequest whose payload holds salary and recruitnum strings plus an int days field.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class PositionBoundReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
      public String salary;
      public String recruitnum;
      public int days;
   }
}
