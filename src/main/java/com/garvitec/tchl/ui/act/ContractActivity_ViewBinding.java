/*
 * Butter Knife binding for ContractActivity. Three required lookups fill its header, text field
 * and save button, and a debouncing listener sends save clicks to click(). unbind() nulls the
 * fields and removes that listener. The one-argument form binds against the window's decor view,
 * so the layout must be set first.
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

/**
 * Binds the views of ContractActivity and routes save clicks to click().
 */
public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  private View viewSave;

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    this.target = target;

    View view;
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mEtContract = Utils.findRequiredViewAsType(source, R.id.contract_text, "field 'mEtContract'", EditText.class);
    // One lookup serves the field and the click hook; it throws if contract_save is missing.
    view = Utils.findRequiredView(source, R.id.contract_save, "field 'mBtnSave' and method 'click'");
    target.mBtnSave = Utils.castView(view, R.id.contract_save, "field 'mBtnSave'", Button.class);
    // Held so unbind() can detach the listener after the field itself has been nulled.
    viewSave = view;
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
    ContractActivity target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mEtContract = null;
    target.mBtnSave = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
