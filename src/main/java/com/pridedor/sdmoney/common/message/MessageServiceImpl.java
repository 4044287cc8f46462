/*
 * Implements MessageService with empty bodies, so register, unregister, add, remove and request
 * all return without any effect.
 */
package com.pridedor.sdmoney.common.message;

import android.content.Context;

public class MessageServiceImpl implements MessageService {
    /**
     * Context passed in by the caller and kept for the life of this object.
     */
    private Context mContext;

    public MessageServiceImpl(Context context) {
        mContext = context;
    }

    @Override
    public void register() {
    }

    @Override
    public void unregister() {
    }

    @Override
    public void add(String type, String tag) {
    }

    @Override
    public void remove(String tag) {
    }

    @Override
    public void request(String type) {
    }
}
