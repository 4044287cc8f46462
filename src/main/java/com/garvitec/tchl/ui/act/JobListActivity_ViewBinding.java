/*
 * Binds JobListActivity's header and list views from a root view into its fields. unbind clears
 * those fields and may run only once; a second call throws.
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

public class JobListActivity_ViewBinding implements Unbinder {
  private JobListActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  @UiThread
  public JobListActivity_ViewBinding(JobListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobListActivity_ViewBinding(JobListActivity target, View source) {
    this.target = target;

    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls target before clearing the fields, so a repeated unbind fails at the check below.
    JobListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mRecyclerView = null;
  }
}
