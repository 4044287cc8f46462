/*
 * Response exposing userid as a top-level int, not inside a data field.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

public class RegisterResp extends HttpResponse{
    public int userid;
}
