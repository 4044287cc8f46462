/*
 * Response subclass adding nothing to HttpResponse; only the type differs.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

public class ForgetPwdResp extends HttpResponse{
}
