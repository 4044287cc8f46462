/*
 * Gives every DAO the shared ServiceManager and the HttpService read from it once, at
 * construction, for building calls.
 */
package com.garvitec.tchl.api;

import com.pridedor.sdmoney.common.ServiceManager;
import com.pridedor.sdmoney.common.http.HttpService;

public class BaseDao {

    protected ServiceManager serviceManager;
    protected HttpService httpService;

    public BaseDao(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
        this.httpService = serviceManager.getHttpService();
    }
}
