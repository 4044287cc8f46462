package com.garvitec.tchl.base;

import com.pridedor.sdmoney.common.ServiceManager;

/**
 * Holds the view and the app-wide ServiceManager, set here so that subclass field initialisers
 * (new UserDao(mServiceManager)) can use it.
 */
public abstract class BasePresenter<V extends BaseIView> {

    protected V iView;
    protected ServiceManager mServiceManager;

    public BasePresenter(V view) {
        iView = view;
        // TchlApp must be initialised before any presenter is built, or this throws.
        mServiceManager = TchlApp.getInstance().getServiceManager();
    }

    /**
     * Screens call this after creating the presenter; nothing to do at this level.
     */
    public void onResume() {
    }

    /**
     * Screens call this from onDestroy; nothing to do at this level.
     */
    public void onPause() {
    }
}
