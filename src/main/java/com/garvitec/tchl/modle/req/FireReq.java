/*
 * HttpRequest whose payload holds userid, fireuserid, pid and canceltime, all as strings.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class FireReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {

       public String userid;
       public String fireuserid;
       public String pid;
       public String canceltime;

   }
}
