/*
 * Connects the activity's annotated fields to views found by ID under a root view, and routes Save
 * clicks to the activity's onClick through a debouncing listener. unbind reverses this by nulling
 * the fields and the listener, and it may run once only.
 */
package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.garvitec.tchl.R;

public class JobDescriptionActivity_ViewBinding implements Unbinder {
  private JobDescriptionActivity target;

  private View view2131296606;

  @UiThread
  public JobDescriptionActivity_ViewBinding(JobDescriptionActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobDescriptionActivity_ViewBinding(final JobDescriptionActivity target, View source) {
    this.target = target;

    View view;
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mEtDescription = Utils.findRequiredViewAsType(source, R.id.job_description, "field 'mEtDescription'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The Save button needs both a field and a click handler, so it is looked up once as a plain
    // View and then cast.
    view = Utils.findRequiredView(source, R.id.job_description_save, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.job_description_save, "field 'mBtnSave'", Button.class);
    // Kept so unbind can detach the click listener later.
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDescriptionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mEtDescription = null;
    target.mRecyclerView = null;
    target.mBtnSave = null;

    // Removing the listener drops the button's reference back to the activity through target.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
