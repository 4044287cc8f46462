package com.garvitec.tchl.base;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric uses this class as the application in tests (its Test + application-name convention).
 * The host has no native library folder, so SoLoader runs in test mode; the app's own onCreate then runs unchanged.
 */
public class TestTchlApp extends TchlApp {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
