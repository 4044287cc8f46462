/*
 * Binds JobCareFulActivity's header, text field and save button by ID, sends save taps to the
 * activity's click method, and reverses all of it in unbind.
 */
package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.garvitec.tchl.R;

public class JobCareFulActivity_ViewBinding implements Unbinder {
  private JobCareFulActivity target;

  /**
   * Held so unbind can remove the save button's listener.
   */
  private View view2131296596;

  @UiThread
  public JobCareFulActivity_ViewBinding(JobCareFulActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobCareFulActivity_ViewBinding(final JobCareFulActivity target, View source) {
    this.target = target;

    View view;
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mEtCareful = Utils.findRequiredViewAsType(source, R.id.job_care_ful, "field 'mEtCareful'", EditText.class);
    // One lookup serves both the field and the click binding; castView then requires a Button.
    view = Utils.findRequiredView(source, R.id.job_care_ful_save, "field 'mBtnSave' and method 'click'");
    target.mBtnSave = Utils.castView(view, R.id.job_care_ful_save, "field 'mBtnSave'", Button.class);
    view2131296596 = view;
    // Debouncing drops rapid repeat taps, so a quick double tap posts one event and finishes once.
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
    JobCareFulActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mEtCareful = null;
    target.mBtnSave = null;

    view2131296596.setOnClickListener(null);
    view2131296596 = null;
  }
}
