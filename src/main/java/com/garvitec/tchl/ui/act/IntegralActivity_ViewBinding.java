/*
 * Assigns IntegralActivity's header and list fields from their view IDs and nulls them in unbind;
 * it binds no click handlers.
 */
package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.garvitec.tchl.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // The root is the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
    this.target = target;

    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    // Throws if the view is absent or is not an LRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mRecyclerView = null;
  }
}
