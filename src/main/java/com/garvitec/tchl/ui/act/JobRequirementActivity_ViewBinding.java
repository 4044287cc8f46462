/*
 * Wires JobRequirementActivity's header, its three selector TextViews and its requirement EditText
 * from a view hierarchy, and sends clicks on the three selectors to the activity's click(View)
 * method. The constructor does every lookup at once. unbind() undoes that work: it nulls the
 * activity's fields and detaches the listeners from the three views held in view2131296630,
 * view2131296628 and view2131296629. An instance can be unbound only once, because a second
 * unbind() throws.
 */
package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.garvitec.tchl.R;

public class JobRequirementActivity_ViewBinding implements Unbinder {
  private JobRequirementActivity target;

  /**
   * Kept only so unbind() can remove the listener set on the sex selector; the next two View
   * fields do the same for the age and education selectors.
   */
  private View view2131296630;

  private View view2131296628;

  private View view2131296629;

  @UiThread
  public JobRequirementActivity_ViewBinding(JobRequirementActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobRequirementActivity_ViewBinding(final JobRequirementActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    view = Utils.findRequiredView(source, R.id.job_requirement_sex, "field 'mTvSex' and method 'click'");
    target.mTvSex = Utils.castView(view, R.id.job_requirement_sex, "field 'mTvSex'", TextView.class);
    view2131296630 = view;
    // Repeat taps that arrive before the previous tap's handling finishes are ignored, so a fast
    // double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three selectors share one handler, and the activity tells them apart by the View
        // passed in.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_requirement_age, "field 'mTvAge' and method 'click'");
    target.mTvAge = Utils.castView(view, R.id.job_requirement_age, "field 'mTvAge'", TextView.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_requirement_education, "field 'mTvEducation' and method 'click'");
    target.mTvEducation = Utils.castView(view, R.id.job_requirement_education, "field 'mTvEducation'", TextView.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mEtRequirement = Utils.findRequiredViewAsType(source, R.id.job_requirement, "field 'mEtRequirement'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobRequirementActivity target = this.target;
    // Clearing target first makes a second call fail at once instead of touching a finished
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mTvSex = null;
    target.mTvAge = null;
    target.mTvEducation = null;
    target.mEtRequirement = null;

    // Detaching the listeners drops the references to the activity held by views that may outlive
    // it.
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
  }
}
