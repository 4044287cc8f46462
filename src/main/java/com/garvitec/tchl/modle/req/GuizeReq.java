/*
 * HttpRequest whose DataBean payload type declares no fields.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class GuizeReq extends HttpRequest {

   public DataBean data;

   public static class DataBean {

   }
}
