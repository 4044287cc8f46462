/*
 * Empty HttpRequest subclass with no data field and no members of its own.
 */
package com.garvitec.tchl.modle.req;

import com.pridedor.sdmoney.common.http.HttpRequest;

public class CheckUpdateReq extends HttpRequest {

}
