/*
 * Response subclass with no fields beyond what HttpResponse holds.
 */
package com.garvitec.tchl.modle.resp;

import com.pridedor.sdmoney.common.http.HttpResponse;

public class JobFollowResp extends HttpResponse{}
