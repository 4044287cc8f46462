/*
 * Binds VerifyActivity's header and three verification text views from a root view. Each text view
 * gets a debounced click listener, and all of them forward to the activity's click(View). The same
 * view objects are kept in private fields so that unbind() can detach the listeners and release
 * them after clearing the activity's fields.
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

public class VerifyActivity_ViewBinding implements Unbinder {
  private VerifyActivity target;

  private View viewVerifyPerson;

  private View viewVerifyPersonBuss;

  private View viewVerifyCompanyBuss;

  @UiThread
  public VerifyActivity_ViewBinding(VerifyActivity target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    View view;
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    // Each of the three text views is found once and used for both its field and its listener; the
    // cast throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.verify_person, "field 'mTvVerifyPerson' and method 'click'");
    target.mTvVerifyPerson = Utils.castView(view, R.id.verify_person, "field 'mTvVerifyPerson'", TextView.class);
    viewVerifyPerson = view;
    // Debouncing ignores a second click that arrives before the main thread has re-enabled clicks
    // after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_company_bussiness, "field 'mTvVerifyCompanyBuss' and method 'click'");
    target.mTvVerifyCompanyBuss = Utils.castView(view, R.id.verify_company_bussiness, "field 'mTvVerifyCompanyBuss'", TextView.class);
    viewVerifyCompanyBuss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_person_bussiness, "field 'mTvVerifyPersonBuss' and method 'click'");
    target.mTvVerifyPersonBuss = Utils.castView(view, R.id.verify_person_bussiness, "field 'mTvVerifyPersonBuss'", TextView.class);
    viewVerifyPersonBuss = view;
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
    VerifyActivity target = this.target;
    // Only one unbind() is allowed, and nulling target right after this check marks that it has
    // run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mTvVerifyPerson = null;
    target.mTvVerifyCompanyBuss = null;
    target.mTvVerifyPersonBuss = null;

    // Detaching the listeners drops their hold on the activity before the view references are
    // released.
    viewVerifyPerson.setOnClickListener(null);
    viewVerifyPerson = null;
    viewVerifyCompanyBuss.setOnClickListener(null);
    viewVerifyCompanyBuss = null;
    viewVerifyPersonBuss.setOnClickListener(null);
    viewVerifyPersonBuss = null;
  }
}
