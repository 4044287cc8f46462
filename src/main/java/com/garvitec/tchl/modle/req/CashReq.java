/*
 * HttpRequest whose payload holds bank, bankcard, name and userid strings, with money also kept as
 * a String rather than a number.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class CashReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
       public String bank;
       public String bankcard;
       public String money;
       public String name;
       public String userid;
   }
}
