/*
 * Binds BindBankCardActivity's header, its two input fields and its next button by id, and routes
 * clicks on that button to the activity's click method. The button view is kept in mBtnNextView so
 * that unbind can remove its listener as well as null the target's fields. Calling unbind twice
 * throws IllegalStateException.
 */
package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.input.CommonEditText;
import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.garvitec.tchl.R;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  private BindBankCardActivity target;

  /**
   * Held only so that unbind can detach the click listener from the same view it was set on.
   */
  private View mBtnNextView;

  @UiThread
  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'",
        NormalHeaderView.class);
    target.mEtCardName = Utils.findRequiredViewAsType(source, R.id.bind_card_name, "field 'mEtCardName'",
        CommonEditText.class);
    target.mEtCardNum = Utils.findRequiredViewAsType(source, R.id.bind_card_num, "field 'mEtCardNum'",
        CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.bind_card_next, "field 'mBtnNext' and method 'click'");
    // The button is found once and cast separately, so one view serves both the field and the
    // click listener.
    target.mBtnNext = Utils.castView(view, R.id.bind_card_next, "field 'mBtnNext'", Button.class);
    mBtnNextView = view;
    // DebouncingOnClickListener drops further clicks until its reset runs on the main thread, so a
    // quick double tap calls click only once.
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
    BindBankCardActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mViewHead = null;
    target.mEtCardName = null;
    target.mEtCardNum = null;
    target.mBtnNext = null;

    // Removing the listener stops the button from keeping a reference back to the activity after
    // unbind.
    mBtnNextView.setOnClickListener(null);
    mBtnNextView = null;
  }
}
