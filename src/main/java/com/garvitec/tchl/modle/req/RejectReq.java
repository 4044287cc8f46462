/*
 * HttpRequest whose payload carries pid and userid strings.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class RejectReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
       public String pid;
       public String userid;
   }

}
