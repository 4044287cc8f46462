/*
 * HttpRequest whose payload holds userid, content and type, all as strings.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class ModifyDescriptionReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
      public String userid;
      public String content;
      public String type;
   }
}
