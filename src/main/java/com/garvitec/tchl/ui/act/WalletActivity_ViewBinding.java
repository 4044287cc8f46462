/*
 * Binds WalletActivity's header view and three text views to its fields, and routes taps on six
 * wallet views to the activity's single Click method, which receives the tapped view and must tell
 * them apart itself. The constructor looks each view up once in the given root and keeps every
 * clickable view in a field. unbind then clears the activity's fields and detaches each listener.
 * It may run only once per binding.
 */
package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.garvitec.tchl.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private WalletActivity target;

  /**
   * Each clickable view is held only so that unbind can remove its listener. The views for
   * wallet_bind_card, wallet_change_pay_pwd and wallet_forget_pay_pwd are kept only in these
   * fields, never on the activity.
   */
  private View view7f080485;

  private View view7f080483;

  private View view7f080490;

  private View view7f080486;

  private View view7f080488;

  private View view7f080489;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw an IllegalStateException quoting the description
    // string when the id is absent, so a layout missing any of these ids fails here at bind time
    // rather than later.
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    view = Utils.findRequiredView(source, R.id.wallet_tixian, "field 'mTvTixian' and method 'Click'");
    target.mTvTixian = Utils.castView(view, R.id.wallet_tixian, "field 'mTvTixian'", TextView.class);
    view7f080485 = view;
    // Butter Knife's debouncing listener ignores a further click until the current one has been
    // handled, so quick repeated taps across these views reach Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_recharge, "field 'mTvRecharge' and method 'Click'");
    target.mTvRecharge = Utils.castView(view, R.id.wallet_recharge, "field 'mTvRecharge'", TextView.class);
    view7f080483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_set_pay_pwd, "field 'mTvSetPayPwd' and method 'Click'");
    target.mTvSetPayPwd = Utils.castView(view, R.id.wallet_set_pay_pwd, "field 'mTvSetPayPwd'", TextView.class);
    view7f080490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // This view only gets a click route and no activity field, so Click is its only hook.
    view = Utils.findRequiredView(source, R.id.wallet_bind_card, "method 'Click'");
    view7f080486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_change_pay_pwd, "method 'Click'");
    view7f080488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_forget_pay_pwd, "method 'Click'");
    view7f080489 = view;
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
    WalletActivity target = this.target;
    // Calling unbind twice fails fast instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mTvTixian = null;
    target.mTvRecharge = null;
    target.mTvSetPayPwd = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the activity.
    view7f080485.setOnClickListener(null);
    view7f080485 = null;
    view7f080483.setOnClickListener(null);
    view7f080483 = null;
    view7f080490.setOnClickListener(null);
    view7f080490 = null;
    view7f080486.setOnClickListener(null);
    view7f080486 = null;
    view7f080488.setOnClickListener(null);
    view7f080488 = null;
    view7f080489.setOnClickListener(null);
    view7f080489 = null;
  }
}
