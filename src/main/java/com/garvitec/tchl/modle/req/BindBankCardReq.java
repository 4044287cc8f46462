/*
 * HttpRequest whose payload pairs a userid with name and bankcard, all kept as strings.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class BindBankCardReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
       public String userid;
       public String name;
       public String bankcard;
   }
}
