/*
 * Connects a SetPayPwdActivity to its header, its two password fields and its set button. It wires
 * a debounced click on the button to the activity's click method. unbind clears those fields and
 * detaches the listener, and it throws IllegalStateException if the binding was already cleared.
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

public class SetPayPwdActivity_ViewBinding implements Unbinder {
  private SetPayPwdActivity target;

  private View viewSetPwd;

  @UiThread
  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target) {
    // Searches the whole window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mEtPwdNew1 = Utils.findRequiredViewAsType(source, R.id.set_pwd_new_1, "field 'mEtPwdNew1'", EditText.class);
    target.mEtPwdNew2 = Utils.findRequiredViewAsType(source, R.id.set_pwd_new_2, "field 'mEtPwdNew2'", EditText.class);
    // Looked up once as a plain View, then cast for the field and reused both for the listener and
    // for unbind.
    view = Utils.findRequiredView(source, R.id.set_pwd, "field 'mBtnNext' and method 'click'");
    target.mBtnNext = Utils.castView(view, R.id.set_pwd, "field 'mBtnNext'", Button.class);
    viewSetPwd = view;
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
    SetPayPwdActivity target = this.target;
    // Nulling target right after this check makes any later unbind fail here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mEtPwdNew1 = null;
    target.mEtPwdNew2 = null;
    target.mBtnNext = null;

    viewSetPwd.setOnClickListener(null);
    viewSetPwd = null;
  }
}
