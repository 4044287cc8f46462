package com.garvitec.tchl.ui.act;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.normal.AppFragmentTabHost;
import com.garvitec.tchl.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity mainActivity) {
        this(mainActivity, mainActivity.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        this.target = mainActivity;
        mainActivity.mFragmentTabHost = (AppFragmentTabHost) Utils.findRequiredViewAsType(view, R.id.tabhost, "field 'mFragmentTabHost'", AppFragmentTabHost.class);
        Context context = view.getContext();
        Resources res = context.getResources();
        mainActivity.mTabhosts = res.getStringArray(R.array.koala_app_tabhost_array);
        mainActivity.mTabHomeDrawable = ContextCompat.getDrawable(context, R.drawable.selector_tab_home_bg);
        mainActivity.mTabProductDrawable = ContextCompat.getDrawable(context, R.drawable.selector_tab_shop_bg);
        mainActivity.mTabMyDrawable = ContextCompat.getDrawable(context, R.drawable.selector_tab_my_bg);
    }

    @CallSuper
    public void unbind() {
        MainActivity mainActivity = this.target;
        if (mainActivity != null) {
            this.target = null;
            mainActivity.mFragmentTabHost = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
