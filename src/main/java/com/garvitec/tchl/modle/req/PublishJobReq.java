/*
 * HttpRequest whose DataBean carries twenty-one string fields and a pimg string array in one
 * payload.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class PublishJobReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {
       public String userid;
       public String pname;
       public String pother;
       public String page;
       public String psex;
       public String pcate;
       public String recruitnum;
       public String salarytype;
       public String salary;
       public String attention;
       public String laborcontract;
       public String pdescribe;
       public String workplace;
       /**
        * Dates, times and coordinates are all plain strings, so their format is set by whoever
        * fills them.
        */
       public String startdate;
       public String enddate;
       public String starttime;
       public String endtime;
       public String longitude;
       public String latitude;
       public String peducation;
       /**
        * A string like every other field here.
        */
       public String pay_pwd;
      /**
       * An array field, null until assigned.
       */
      public String[] pimg;

   }
}
