/*
 * Looks up JobStructionActivity's header and LRecyclerView when constructed and nulls both in
 * unbind(). No listeners are set, so unbinding only clears the two fields and refuses a second
 * call.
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

public class JobStructionActivity_ViewBinding implements Unbinder {
  private JobStructionActivity target;

  @UiThread
  public JobStructionActivity_ViewBinding(JobStructionActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobStructionActivity_ViewBinding(JobStructionActivity target, View source) {
    this.target = target;

    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    // Throws if recyclerView is missing from the layout or is not an LRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobStructionActivity target = this.target;
    // Fails at once on a second unbind instead of clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mRecyclerView = null;
  }
}
