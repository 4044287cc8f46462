/*
 * HttpRequest whose payload holds a userid string and an is_auth field.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class WalletListReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
      /**
       * An int here, 0 if unset, while CommentReq keeps is_auth as a String.
       */
      public int is_auth;
      public String userid;
   }
}
