/*
 * Binds FeedBackActivity's header, text field, picture list and submit button by ID, forwards
 * submit clicks to the activity's click method, and clears all of it in unbind.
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

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept only so unbind can detach the submit listener.
   */
  private View view2131296462;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mEt = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'mEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Fetched as a View because it backs both the field and the click binding; castView then
    // enforces the Button type and throws otherwise.
    view = Utils.findRequiredView(source, R.id.feedback_submit, "field 'mBtnSubmit' and method 'click'");
    target.mBtnSubmit = Utils.castView(view, R.id.feedback_submit, "field 'mBtnSubmit'", Button.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // Calling unbind twice throws here, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mEt = null;
    target.mRecyclerView = null;
    target.mBtnSubmit = null;

    view2131296462.setOnClickListener(null);
    view2131296462 = null;
  }
}
