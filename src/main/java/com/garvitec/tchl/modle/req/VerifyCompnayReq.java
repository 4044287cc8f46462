/*
 * HttpRequest whose payload holds thirteen strings: the fields of VefifyPersonBussiness without
 * sex, plus contacts, img, license and detail.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class VerifyCompnayReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
      public String userid;
      public String businessname;
      public String name;
      public String contacts;
      public String place;
      /**
       * A single string, unlike the img arrays in ComplainReq and FeedBackReq.
       */
      public String img;
      public String num;
      public String license;
      public String imgface;
      public String imgside;
      public String detail;
      public String introduction;
      public String tel;
   }
}
