/*
 * Fills JobStructionDetailActivity's eleven view fields and its tab title array from a view
 * hierarchy, and clears the views in unbind(). Lookups run in field order. The string array comes
 * from the resources of the source view's context, so the titles follow that context's
 * configuration. No listeners are set, so unbind() only nulls view references and blocks a second
 * call.
 */
package com.garvitec.tchl.ui.act;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;

public class JobStructionDetailActivity_ViewBinding implements Unbinder {
  private JobStructionDetailActivity target;

  @UiThread
  public JobStructionDetailActivity_ViewBinding(JobStructionDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobStructionDetailActivity_ViewBinding(JobStructionDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type,
    // so the layout must contain all eleven views.
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mLlJob = Utils.findRequiredViewAsType(source, R.id.me_job_struction_ll, "field 'mLlJob'", LinearLayout.class);
    target.mTvJobName = Utils.findRequiredViewAsType(source, R.id.job_name, "field 'mTvJobName'", TextView.class);
    target.mTvJobSalary = Utils.findRequiredViewAsType(source, R.id.job_salary, "field 'mTvJobSalary'", TextView.class);
    target.mTvJobSalaryType = Utils.findRequiredViewAsType(source, R.id.job_salary_type, "field 'mTvJobSalaryType'", TextView.class);
    target.mTvJobPeople = Utils.findRequiredViewAsType(source, R.id.job_people_num, "field 'mTvJobPeople'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.job_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mSdvCompanyLogo = Utils.findRequiredViewAsType(source, R.id.job_company_logo, "field 'mSdvCompanyLogo'", SimpleDraweeView.class);
    target.mTvCompanyDistance = Utils.findRequiredViewAsType(source, R.id.job_company_distance, "field 'mTvCompanyDistance'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    // Loaded once at bind time; jobDetail's tab loop reads the result through mTitle.
    Resources res = source.getContext().getResources();
    target.mTitle = res.getStringArray(R.array.tab_job_baoming);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobStructionDetailActivity target = this.target;
    // Fails at once on a second call instead of clearing a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are nulled; the title array stays in place.
    target.mViewHead = null;
    target.mLlJob = null;
    target.mTvJobName = null;
    target.mTvJobSalary = null;
    target.mTvJobSalaryType = null;
    target.mTvJobPeople = null;
    target.mTvCompanyName = null;
    target.mSdvCompanyLogo = null;
    target.mTvCompanyDistance = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
