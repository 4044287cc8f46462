/*
 * Binds a RechargeActivity to its layout. The constructor finds six views by id under a source
 * view and assigns them to the activity's fields. The next button also gets a click listener that
 * calls the activity's click() method. unbind clears those fields, detaches the listener and
 * throws if called twice.
 */
package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.garvitec.tchl.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * The next button, saved only so unbind can remove its listener.
   */
  private View view2131297002;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view, so the activity's content must already be set for the required
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.recharge_money, "field 'mEtMoney'", EditText.class);
    // The same object becomes mBtnNext and the click target. Its listener calls click() without
    // passing the view, because that method takes no argument.
    view = Utils.findRequiredView(source, R.id.recharge_next, "field 'mBtnNext' and method 'click'");
    target.mBtnNext = Utils.castView(view, R.id.recharge_next, "field 'mBtnNext'", Button.class);
    view2131297002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    // The radio group and both radio buttons have no listener here. The activity attaches the
    // group's check listener itself in initView.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.recharge_rg, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbtnAlipay = Utils.findRequiredViewAsType(source, R.id.recharge_alipay, "field 'mRbtnAlipay'", RadioButton.class);
    target.mRbtnWechat = Utils.findRequiredViewAsType(source, R.id.recharge_wechat, "field 'mRbtnWechat'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // The target is nulled before fields are cleared, so a second call throws instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mEtMoney = null;
    target.mBtnNext = null;
    target.mRadioGroup = null;
    target.mRbtnAlipay = null;
    target.mRbtnWechat = null;

    // The listener is detached first, because it holds the activity, and then the saved view is
    // dropped.
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
  }
}
