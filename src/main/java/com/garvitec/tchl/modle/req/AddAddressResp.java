/*
 * Empty subclass of HttpResponse that declares no fields or methods of its own.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpResponse;

public class AddAddressResp extends HttpResponse {

}
