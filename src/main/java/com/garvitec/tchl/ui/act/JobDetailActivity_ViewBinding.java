/*
 * Binds JobDetailActivity's views from a root view into its fields and sets click handlers on
 * eight views, all of which call target.click with the clicked view. The constructor looks up each
 * required view under source and casts it where the field has a type. For every clickable view it
 * keeps a private reference and installs a DebouncingOnClickListener. unbind may run once
 * afterwards: it nulls the target's fields, detaches every listener and drops the stored
 * references, and a second call throws.
 */
package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class JobDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as cleared, and unbind checks for that.
   */
  private JobDetailActivity target;

  /**
   * Each view field like this one is set in the constructor when its listener is installed and
   * exists only so unbind can detach the listener from that same view.
   */
  private View view2131296612;

  private View view2131296616;

  private View view2131296611;

  private View view2131296620;

  private View view2131296613;

  private View view2131296614;

  private View view2131296397;

  /**
   * Serves the same role for the job_detail_careful view as the numbered fields do for their
   * views.
   */
  private View viewCareful;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups will fail.
   */
  @UiThread
  public JobDetailActivity_ViewBinding(JobDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can call target.click.
   */
  @UiThread
  public JobDetailActivity_ViewBinding(final JobDetailActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable lookup and reassigned before each listener is
    // attached.
    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has the wrong
    // type; the quoted description names the field in that error.
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mTvJobName = Utils.findRequiredViewAsType(source, R.id.job_detail_name, "field 'mTvJobName'", TextView.class);
    target.mTvJobTime = Utils.findRequiredViewAsType(source, R.id.job_detail_time, "field 'mTvJobTime'", TextView.class);
    target.mTvJobPeople = Utils.findRequiredViewAsType(source, R.id.job_detail_people, "field 'mTvJobPeople'", TextView.class);
    target.mTvSalary = Utils.findRequiredViewAsType(source, R.id.job_detail_salary, "field 'mTvSalary'", TextView.class);
    target.mTvSalaryType = Utils.findRequiredViewAsType(source, R.id.job_detail_salary_type, "field 'mTvSalaryType'", TextView.class);
    target.mTvWorkDate = Utils.findRequiredViewAsType(source, R.id.job_detail_work_date, "field 'mTvWorkDate'", TextView.class);
    target.mTvWorkTime = Utils.findRequiredViewAsType(source, R.id.job_detail_work_time, "field 'mTvWorkTime'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.job_detail_city, "field 'mTvCity'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.job_detail_address, "field 'mTvAddress'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.job_detail_description, "field 'mTvDescription'", TextView.class);
    target.mTvDemand = Utils.findRequiredViewAsType(source, R.id.job_detail_demand, "field 'mTvDemand'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mTvCompanyName'", TextView.class);
    target.mSdvCompanyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'mSdvCompanyLogo'", SimpleDraweeView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingBar'", MaterialRatingBar.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.ratingbar_score, "field 'mTvScore'", TextView.class);
    // For a view that is both a field and a click target, one findRequiredView is followed by
    // castView, so a single lookup fills the field and also gets the listener.
    view = Utils.findRequiredView(source, R.id.job_detail_follow, "field 'mTvFollow' and method 'click'");
    target.mTvFollow = Utils.castView(view, R.id.job_detail_follow, "field 'mTvFollow'", TextView.class);
    view2131296612 = view;
    // The debouncing listener filters rapid repeat clicks before passing a click on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight handlers call the same click method, so the activity must tell the views apart
        // by p0's id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_detail_other, "field 'mTvOther' and method 'click'");
    target.mTvOther = Utils.castView(view, R.id.job_detail_other, "field 'mTvOther'", TextView.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_detail_enroll, "field 'mTvEnroll' and method 'click'");
    target.mTvEnroll = Utils.castView(view, R.id.job_detail_enroll, "field 'mTvEnroll'", TextView.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_detail_share, "field 'mTvShare' and method 'click'");
    target.mTvShare = Utils.castView(view, R.id.job_detail_share, "field 'mTvShare'", TextView.class);
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Views bound only for clicks have no field in the activity, so the stored reference is their
    // only handle for unbinding.
    view = Utils.findRequiredView(source, R.id.job_detail_hetong, "method 'click'");
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_detail_careful, "method 'click'");
    viewCareful = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_detail_location, "method 'click'");
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_ll, "method 'click'");
    view2131296397 = view;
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
    // Copies target to a local and nulls the field before clearing anything, so a repeated unbind
    // sees null and throws instead of running twice.
    JobDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity sees null.
    target.mViewHead = null;
    target.mTvJobName = null;
    target.mTvJobTime = null;
    target.mTvJobPeople = null;
    target.mTvSalary = null;
    target.mTvSalaryType = null;
    target.mTvWorkDate = null;
    target.mTvWorkTime = null;
    target.mTvCity = null;
    target.mTvAddress = null;
    target.mTvDescription = null;
    target.mTvDemand = null;
    target.mTvCompanyName = null;
    target.mSdvCompanyLogo = null;
    target.mRatingBar = null;
    target.mTvScore = null;
    target.mTvFollow = null;
    target.mTvOther = null;
    target.mTvEnroll = null;
    target.mTvShare = null;
    target.mRecyclerView = null;

    // The listeners hold target, so each one is detached before its reference is dropped. These
    // fields are non-null here because the constructor throws rather than leave a lookup unset.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    viewCareful.setOnClickListener(null);
    viewCareful = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
