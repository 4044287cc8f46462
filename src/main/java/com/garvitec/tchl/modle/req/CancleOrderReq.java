/*
 * HttpRequest with userid, pwd and canceltime strings plus pid in its payload.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class CancleOrderReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
      public String userid;
      /**
       * Unlike CancleJobReq, pid here is an int, 0 if unset.
       */
      public int pid;
      public String pwd;
      public String canceltime;
   }
}
