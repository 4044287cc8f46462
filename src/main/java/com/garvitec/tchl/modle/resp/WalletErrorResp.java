/*
 * Response whose data is a plain String instead of a nested bean.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

public class WalletErrorResp extends HttpResponse{
    public String data;
}
