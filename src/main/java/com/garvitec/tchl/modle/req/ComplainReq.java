/*
 * HttpRequest whose payload holds b_userid, userid, pid, because and describe strings, an int type
 * and an img array.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class ComplainReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
      public String b_userid;
      public String userid;
      public String pid;
      public int type;
      public String because;
      public String describe;
      /**
       * C-style array declaration, equivalent to String[] img and null until assigned.
       */
      public String img[];
   }
}
