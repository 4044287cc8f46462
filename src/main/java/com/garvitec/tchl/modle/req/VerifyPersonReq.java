/*
 * HttpRequest whose payload holds userid plus eight p_a_-prefixed strings.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class VerifyPersonReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
      public String userid;
      public String p_a_major;
      public String p_a_school;
      public String p_a_name;
      public String p_a_sex;
      public String p_a_num;
      /**
       * The two image fields are single strings, not arrays.
       */
      public String p_a_imgface;
      public String p_a_imgside;
      public String p_a_tel;
   }
}
