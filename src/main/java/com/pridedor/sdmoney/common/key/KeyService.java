/*
 * Contract for getting the HTTP key and the database key.
 */
package com.pridedor.sdmoney.common.key;

public interface KeyService {
    public String getHttpKey();
    public String getDatabaseKey();
}
