/*
 * Response whose data is a single String rather than a nested bean.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

public class RechargeAliResp extends HttpResponse {
    public String data;
}
