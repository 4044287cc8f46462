/*
 * HttpRequest whose payload holds seven strings: userid, bpuserid, pid, businessid, comment, type
 * and score.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class CommentSubmitReq extends HttpRequest {

   public DataBean data;

     public static class DataBean {
       public String userid;
       public String bpuserid;
       public String pid;
       public String comment;
       /**
        * The score is kept as text, not a number, so any numeric parsing happens elsewhere.
        */
       public String score;
       public String businessid;
       public String type;
   }
}
