package com.garvitec.tchl.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.garvitec.tchl.R;
import com.garvitec.tchl.modle.im.CustomizeMessageItemProvider;
import com.pridedor.sdmoney.common.CommonConfig;
import com.pridedor.sdmoney.common.ServiceManager;
import com.pridedor.sdmoney.common.utils.SharedPrefUtil;

import io.rong.imkit.RongIM;

/**
 * Sets up the common layer before any screen runs. The API host is the string resource api_host.
 */
public class TchlApp extends Application {

    private static TchlApp sInstance;
    private ServiceManager mServiceManager;
    /**
     * Starts as "" rather than null until a push id is set.
     */
    private String push_id = "";

    /**
     * Null until onCreate has run in this process.
     */
    public static TchlApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the rest of the setup, so code run from the later steps can already reach the
        // app.
        sInstance = this;
        // Must run before HttpServiceImpl loads: it reads the host once, at class load.
        CommonConfig.init((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0,
                getString(R.string.api_host));
        SharedPrefUtil.init(this);
        Fresco.initialize(this);
        mServiceManager = new ServiceManager(this);
        RongIM.registerMessageTemplate(new CustomizeMessageItemProvider());
    }

    /**
     * One manager for the whole app, so the HTTP clients are built once.
     */
    public ServiceManager getServiceManager() {
        return mServiceManager;
    }

    public String getPush_id() {
        return push_id;
    }

    public void setPush_id(String push_id) {
        this.push_id = push_id;
    }
}
