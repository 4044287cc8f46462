/*
 * HttpRequest whose payload holds an id and a parentid, both as strings.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class CityListReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
      public String id;
      public String parentid;
   }
}
