/*
 * Subclasses HttpResponse without adding anything, so it has only inherited members.
 */
package com.garvitec.tchl.modle;

import com.pridedor.sdmoney.common.http.HttpResponse;

public class JobBean extends HttpResponse {
}
