package com.garvitec.tchl.api.push;

import android.content.Context;

/**
 * No push service is linked into the app, so there is nothing to register: the calls are kept
 * for their callers and do nothing, and setTag never answers.
 */
public class PushUtils {

    private static PushUtils sInstance;

    private PushUtils() {
    }

    /**
     * synchronized so that two first calls on different threads still get one shared instance.
     */
    public static synchronized PushUtils getInstance() {
        if (sInstance == null) {
            sInstance = new PushUtils();
        }
        return sInstance;
    }

    public void init(Context context) {
        initPush();
    }

    public void initPush() {
    }

    /**
     * listener is never called, so callers must not wait on it for a result.
     */
    public void setTag(String tag, onTagBackListener listener) {
    }

    public interface onTagBackListener {
        void result(String msg);
    }
}
