/*
 * Response subclass with no fields beyond those of HttpResponse.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

public class ModifyInfoResp extends HttpResponse{}
