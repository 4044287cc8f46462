/*
 * Response subclass adding no fields of its own to HttpResponse.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

public class DeleteAddressResp extends HttpResponse{}
