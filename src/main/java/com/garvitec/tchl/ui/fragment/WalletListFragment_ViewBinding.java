/*
 * ButterKnife binding that finds the wallet list's header view in the inflated layout and assigns
 * it to the fragment, then clears the field on unbind.
 */
package com.garvitec.tchl.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.garvitec.tchl.R;

public class WalletListFragment_ViewBinding implements Unbinder {
  private WalletListFragment target;

  @UiThread
  public WalletListFragment_ViewBinding(WalletListFragment target, View source) {
    this.target = target;

    // Throws if header_layout is missing or is not a NormalHeaderView, naming the field in the
    // message.
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletListFragment target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
  }
}
