/*
 * Binds the header, the three password fields and the change button of ChangePwdActivity from a
 * root view, and sends clicks on the button to the activity's no-argument Click method. The
 * one-argument constructor uses the window's decor view, so the layout must be in place first.
 * unbind clears the fields, removes the single listener and throws if it was already called.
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

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * Kept only so unbind can remove the button's listener.
   */
  private View view2131296370;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mEtPwdold = Utils.findRequiredViewAsType(source, R.id.change_pwd_old, "field 'mEtPwdold'", EditText.class);
    target.mEtPwdNew1 = Utils.findRequiredViewAsType(source, R.id.change_pwd_new_1, "field 'mEtPwdNew1'", EditText.class);
    target.mEtPwdNew2 = Utils.findRequiredViewAsType(source, R.id.change_pwd_new_2, "field 'mEtPwdNew2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_pwd, "field 'mBtnChange' and method 'Click'");
    target.mBtnChange = Utils.castView(view, R.id.change_pwd, "field 'mBtnChange'", Button.class);
    view2131296370 = view;
    // Click takes no view, so the clicked view p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mEtPwdold = null;
    target.mEtPwdNew1 = null;
    target.mEtPwdNew2 = null;
    target.mBtnChange = null;

    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}
