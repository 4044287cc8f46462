/*
 * HttpRequest whose payload holds userid, money and pay_type, all as strings.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class RechargeReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
      public String userid;
      public String money;
       public String pay_type;
   }
}
