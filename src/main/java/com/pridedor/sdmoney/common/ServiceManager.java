/*
 * Lazily creates and caches one instance of each app service per manager, building each with the
 * stored Context. register creates the HTTP, analytics and push services up front. unregister
 * drops only those three references, so a later getter call builds fresh instances, while the
 * token, network, share and permission services stay cached. The push and token services have
 * register called on them when they are first created, and the HTTP service also receives this
 * manager.
 */
package com.pridedor.sdmoney.common;

import android.content.Context;

import com.pridedor.sdmoney.common.analytics.AnalyticsService;
import com.pridedor.sdmoney.common.analytics.AnalyticsServiceImpl;
import com.pridedor.sdmoney.common.http.HttpService;
import com.pridedor.sdmoney.common.http.HttpServiceImpl;
import com.pridedor.sdmoney.common.location.LocationServiceImpl;
import com.pridedor.sdmoney.common.network.NetworkService;
import com.pridedor.sdmoney.common.network.NetworkServiceImpl;
import com.pridedor.sdmoney.common.permission.PermissionService;
import com.pridedor.sdmoney.common.permission.PermissionServiceImpl;
import com.pridedor.sdmoney.common.push.PushService;
import com.pridedor.sdmoney.common.push.PushServiceImpl;
import com.pridedor.sdmoney.common.share.ShareService;
import com.pridedor.sdmoney.common.share.ShareServiceImpl;
import com.pridedor.sdmoney.common.token.TokenService;
import com.pridedor.sdmoney.common.token.TokenServiceImpl;

public class ServiceManager {

    Context mContext;

    HttpServiceImpl mHttpService;
    PushServiceImpl mPushService;
    ShareServiceImpl mShareService;
    TokenServiceImpl mTokenService;
    AnalyticsServiceImpl mAnalyticsService;
    NetworkServiceImpl mNetworkService;
    PermissionServiceImpl mPermissionService;
    LocationServiceImpl mLocationService;

    public ServiceManager(Context context) {
        mContext = context;
    }

    public void register() {
        // The casts hold because each getter returns its own field, which is declared with the
        // implementation type; calling getPushService here also runs the push service's register
        // step.
        mHttpService = (HttpServiceImpl) getHttpService();
        mAnalyticsService = (AnalyticsServiceImpl) getAnalyticsService();
        mPushService = (PushServiceImpl) getPushService();
    }

    public void unregister() {
        // This only clears the references; no method is called on the services being dropped.
        mPushService = null;
        mAnalyticsService = null;
        mHttpService = null;
    }

    public Context getContext() {
        return mContext;
    }

    public TokenService getTokenService() {
        if (mTokenService == null) {
            mTokenService = new TokenServiceImpl(mContext);
            // register runs once per created instance, right after construction, because later
            // calls find the field already set.
            mTokenService.register();
        }

        return mTokenService;
    }

    public HttpService getHttpService() {
        if (mHttpService == null) {
            // Receives this manager as well as the Context, unlike the other services.
            mHttpService = new HttpServiceImpl(this, mContext);
        }

        return mHttpService;
    }

    public NetworkService getNetworkService() {
        if (mNetworkService == null) {
            mNetworkService = new NetworkServiceImpl(mContext);
        }

        return mNetworkService;
    }

    public PushService getPushService() {
        if (mPushService == null) {
            mPushService = new PushServiceImpl(mContext);
            mPushService.register();
        }

        return mPushService;
    }

    public ShareService getShareService() {
        if (mShareService == null) {
            mShareService = new ShareServiceImpl(mContext);
        }

        return mShareService;
    }

    public AnalyticsService getAnalyticsService() {
        if (mAnalyticsService == null) {
            mAnalyticsService = new AnalyticsServiceImpl(mContext);
        }

        return mAnalyticsService;
    }

    public PermissionService getPermissionService() {
        if (mPermissionService == null) {
            // This is the only service built without the Context.
            mPermissionService = new PermissionServiceImpl();
        }

        return mPermissionService;
    }

}
