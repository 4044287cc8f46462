/*
 * HttpRequest whose payload holds only an id string.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class DeleteAddressReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {

      public String id;

   }
}
