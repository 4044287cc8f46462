/*
 * HttpRequest subclass whose Databean payload type declares no fields to fill.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class BannerReq extends HttpRequest {

    public Databean data;

    public static class Databean {

    }
}
