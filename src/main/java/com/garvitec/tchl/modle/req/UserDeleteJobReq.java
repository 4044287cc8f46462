/*
 * HttpRequest whose payload holds a userid string and pid as an int.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class UserDeleteJobReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
      public String userid;
      public int pid;
   }
}
