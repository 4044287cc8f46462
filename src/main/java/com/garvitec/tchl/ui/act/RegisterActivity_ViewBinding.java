/*
 * Connects a RegisterActivity to its views. The constructor looks up each required view by id,
 * casts it and stores it in the activity's fields. It then attaches debounced click listeners to
 * the send and register views, and both listeners call the activity's Click method. unbind
 * reverses this by clearing those fields and detaching both listeners, and it can succeed only
 * once per binding.
 */
package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.input.CommonEditText;
import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.garvitec.tchl.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; a null value afterwards marks the binding as cleared.
   */
  private RegisterActivity target;

  /**
   * Kept so unbind can detach the click listener, because the typed field on the activity has
   * already been nulled by then.
   */
  private View viewRegisterSend;

  private View viewRegister;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content is
    // found; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'mEtCode'", CommonEditText.class);
    // Fetched as a plain View first because it serves two purposes: the typed mTvSend field and
    // the click listener. The quoted text only appears in the exception raised if the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.register_send, "field 'mTvSend' and method 'Click'");
    target.mTvSend = Utils.castView(view, R.id.register_send, "field 'mTvSend'", TextView.class);
    viewRegisterSend = view;
    // Both clickable views forward to the same Click method, so Click must tell them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.mEtPwd1 = Utils.findRequiredViewAsType(source, R.id.register_pwd_1, "field 'mEtPwd1'", EditText.class);
    target.mEtPwd2 = Utils.findRequiredViewAsType(source, R.id.register_pwd_2, "field 'mEtPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'mBtnRegister' and method 'Click'");
    target.mBtnRegister = Utils.castView(view, R.id.register, "field 'mBtnRegister'", Button.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvSend = null;
    target.mEtPwd1 = null;
    target.mEtPwd2 = null;
    target.mBtnRegister = null;

    viewRegisterSend.setOnClickListener(null);
    viewRegisterSend = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
