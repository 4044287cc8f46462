/*
 * Binds the single header view of a MyComplainActivity to its mViewHead field and clears it again
 * on unbind. A missing or mistyped view makes ButterKnife's Utils throw with the field name in the
 * message.
 */
package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.garvitec.tchl.R;

public class MyComplainActivity_ViewBinding implements Unbinder {
  private MyComplainActivity target;

  @UiThread
  public MyComplainActivity_ViewBinding(MyComplainActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyComplainActivity_ViewBinding(MyComplainActivity target, View source) {
    this.target = target;

    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyComplainActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
  }
}
