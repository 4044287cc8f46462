/*
 * Wires CashActivity's fields to views found under a root view, sends clicks on two of them to the
 * activity's click method, and undoes all of it in unbind. The one-argument constructor uses the
 * window's decor view as that root, so the activity's layout must already be set. Each lookup goes
 * through Utils, and the quoted text names the field in the error raised when an id is missing or
 * a view has the wrong type. The two view fields keep the clickable views so unbind can remove
 * their listeners, and unbind may run only once per binding.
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

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.garvitec.tchl.R;

public class CashActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CashActivity target;

  /**
   * Holds the cash_confirm view so unbind can clear its click listener.
   */
  private View view2131296352;

  /**
   * Holds the cash_get view for the same reason.
   */
  private View view2131296353;

  /**
   * Binds against the whole window, so every id looked up below must exist somewhere in the
   * activity's current content.
   */
  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.cash_name, "field 'mTvName'", TextView.class);
    target.mTvBankCard = Utils.findRequiredViewAsType(source, R.id.cash_bank_card, "field 'mTvBankCard'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.cash_bank_name, "field 'mTvBankName'", TextView.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.cash_money, "field 'mEtMoney'", EditText.class);
    // cash_get is both a field and a click source, so it is fetched once as a plain View, cast for
    // the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.cash_get, "field 'mTvGet' and method 'click'");
    target.mTvGet = Utils.castView(view, R.id.cash_get, "field 'mTvGet'", TextView.class);
    view2131296353 = view;
    // Both listeners pass the clicked view to the same click method, which must tell cash_get and
    // cash_confirm apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.cash_balance, "field 'mTvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cash_confirm, "field 'mBtnConfirm' and method 'click'");
    target.mBtnConfirm = Utils.castView(view, R.id.cash_confirm, "field 'mBtnConfirm'", Button.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mTvName = null;
    target.mTvBankCard = null;
    target.mTvBankName = null;
    target.mEtMoney = null;
    target.mTvGet = null;
    target.mTvBalance = null;
    target.mBtnConfirm = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
