/*
 * Response subclass with an empty body; only the type differs.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

public class MsgDetailResp extends HttpResponse {

}
