package com.garvitec.tchl.api.im;

import android.content.Context;
import android.net.Uri;

import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.resp.UserInfoResp;
import com.pridedor.sdmoney.common.utils.LogUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/**
 * Connects the IM with the token saved at login. Setting the listener starts the connection,
 * and the listener hears success or error once, on the main thread.
 */
public class IMConnectUtils {

    private Context mContext;

    public IMConnectUtils(Context context) {
        this.mContext = context;
    }

    /**
     * listener is called without a null check and must not be null. The token is read from the
     * cache at the moment of this call.
     */
    public void setConnectListener(final OnConnectListener listener) {
        RongIM.connect(UserInfoCache.getCache().getIMToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess() {
                listener.onConnectSuccess();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Only the error code's message is logged. The listener just learns that the
                // connect failed.
                LogUtil.e("IM connect error = " + errorCode.getMessage());
                listener.onConnectError();
            }
        });
    }

    /**
     * Puts a fetched user's name and portrait in the IM user cache; a null headimg gives no portrait.
     */
    public static void refreshUserInfo(UserInfoResp resp) {
        // The userid is turned into a String by prefixing "". resp.data must not be null.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo("" + resp.data.userid, resp.data.name,
                resp.data.headimg == null ? null : Uri.parse(resp.data.headimg)));
    }

    public interface OnConnectListener {
        void onConnectSuccess();

        void onConnectError();
    }
}
