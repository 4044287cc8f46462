/*
 * Looks up DescriptionActivity's header, text field and submit button by ID, routes button clicks
 * to the activity's click method, and undoes both in unbind.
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

public class DescriptionActivity_ViewBinding implements Unbinder {
  private DescriptionActivity target;

  /**
   * Holds the submit button so unbind can remove its click listener.
   */
  private View view2131296415;

  @UiThread
  public DescriptionActivity_ViewBinding(DescriptionActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DescriptionActivity_ViewBinding(final DescriptionActivity target, View source) {
    this.target = target;

    View view;
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mEtDescription = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'mEtDescription'", EditText.class);
    // Looked up as a plain View because it serves both the field and the click handler; castView
    // then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.description_submit, "field 'mBtnSubmit' and method 'click'");
    target.mBtnSubmit = Utils.castView(view, R.id.description_submit, "field 'mBtnSubmit'", Button.class);
    view2131296415 = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so a fast double
    // tap calls click once.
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
    DescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mEtDescription = null;
    target.mBtnSubmit = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
