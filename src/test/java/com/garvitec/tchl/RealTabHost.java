package com.garvitec.tchl;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps tabs in a list and never adds their views to the
 * TabWidget, so MainActivity's tab bar would stay empty. These shadows leave the real TabHost
 * and TabSpec code running (named in robolectric.properties).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * With no methods here, every TabSpec call reaches the real code.
     */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
