/*
 * Binds SysMsgDetailActivity's header and content text view from a root view, with no click
 * handlers, and clears both fields on unbind.
 */
package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.garvitec.tchl.R;

public class SysMsgDetailActivity_ViewBinding implements Unbinder {
  private SysMsgDetailActivity target;

  @UiThread
  public SysMsgDetailActivity_ViewBinding(SysMsgDetailActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysMsgDetailActivity_ViewBinding(SysMsgDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type.
    target.mViewTitle = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewTitle'", NormalHeaderView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.sys_msg_detail_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysMsgDetailActivity target = this.target;
    // A second unbind() throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTitle = null;
    target.mTvContent = null;
  }
}
