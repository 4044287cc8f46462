/*
 * HttpRequest whose payload holds userid, s_userid and pid, all as strings.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class YanshouReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {

       public String userid;
       public String s_userid;
       public String pid;
   }
}
