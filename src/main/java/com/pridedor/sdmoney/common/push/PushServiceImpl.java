/*
 * Implements PushService with no effect: register does nothing and getClientId always returns an
 * empty string.
 */
package com.pridedor.sdmoney.common.push;

import android.content.Context;

public class PushServiceImpl implements  PushService {
    Context mContext;

    public PushServiceImpl(Context context) {
        mContext = context;
    }

    @Override
    public void register() {

    }

    @Override
    public String getClientId() {

        return "";
    }
}
