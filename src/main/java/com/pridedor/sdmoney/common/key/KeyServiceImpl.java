/*
 * Implements KeyService by forwarding each call to the matching static native getter in KeyHelper.
 */
package com.pridedor.sdmoney.common.key;

public class KeyServiceImpl implements KeyService {
    @Override
    public String getHttpKey() {
        return KeyHelper.getHttpKey();
    }

    @Override
    public String getDatabaseKey() {
        return KeyHelper.getDatabaseKey();
    }
}
