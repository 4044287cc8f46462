/*
 * Fills BaomingActivity's header, pager and tab fields by view id and loads its mTitle array from
 * resources, then clears the view fields on unbind. The views come from findRequiredViewAsType,
 * which throws with the quoted field name if one is missing or of another type. The
 * single-argument constructor uses the window decor view as the root.
 */
package com.garvitec.tchl.ui.act;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.garvitec.tchl.R;

public class BaomingActivity_ViewBinding implements Unbinder {
  private BaomingActivity target;

  @UiThread
  public BaomingActivity_ViewBinding(final BaomingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaomingActivity_ViewBinding(BaomingActivity target, View source) {
    this.target = target;

    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'",
        NormalHeaderView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'",
        TabLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The titles are read through the source view's context, so they follow that context's current
    // locale and configuration.
    target.mTitle     = res.getStringArray(R.array.tab_baoming);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaomingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mViewHead = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
