/*
 * HttpRequest whose payload holds a userid string and an int page.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class SystemMsgReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
       public String userid;
       public int page;
   }
}
