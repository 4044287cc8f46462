package com.garvitec.tchl.api.im;

import android.content.Context;

import com.garvitec.tchl.modle.UserInfoCache;
import com.pridedor.sdmoney.common.utils.LogUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * Connects the IM with the token saved at login. Setting the listener starts the connection,
 * and the listener hears success or error once, on the main thread.
 */
public class IMConnectUtils {

    private Context mContext;

    public IMConnectUtils(Context context) {
        this.mContext = context;
    }

    public void setConnectListener(final OnConnectListener listener) {
        RongIM.connect(UserInfoCache.getCache().getIMToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess() {
                listener.onConnectSuccess();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.e("IM connect error = " + errorCode.getMessage());
                listener.onConnectError();
            }
        });
    }

    public interface OnConnectListener {
        void onConnectSuccess();

        void onConnectError();
    }
}
