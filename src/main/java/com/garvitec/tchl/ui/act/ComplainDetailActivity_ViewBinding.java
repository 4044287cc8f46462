/*
 * Butter Knife binding for ComplainDetailActivity. Twelve required lookups under the given root
 * fill its fields, and unbind() clears the same twelve; no listeners are set. With the
 * one-argument constructor the root is the window's decor view. The activity's layout must be in
 * place before binding, because each lookup throws when its id is missing or its view has another
 * type.
 */
package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.garvitec.tchl.R;

/**
 * Binds the views of ComplainDetailActivity.
 */
public class ComplainDetailActivity_ViewBinding implements Unbinder {
  private ComplainDetailActivity target;

  @UiThread
  public ComplainDetailActivity_ViewBinding(ComplainDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainDetailActivity_ViewBinding(ComplainDetailActivity target, View source) {
    this.target = target;

    // The quoted description is only used in the exception message, to name the field whose view
    // was not found.
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_complain_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.item_complain_state, "field 'mTvStatus'", TextView.class);
    target.mSdvLogo = Utils.findRequiredViewAsType(source, R.id.item_complain_logo, "field 'mSdvLogo'", SimpleDraweeView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.item_complain_company, "field 'mTvCompanyName'", TextView.class);
    target.mTvBecause = Utils.findRequiredViewAsType(source, R.id.item_complain_because, "field 'mTvBecause'", TextView.class);
    target.mTvJobName = Utils.findRequiredViewAsType(source, R.id.job_name, "field 'mTvJobName'", TextView.class);
    target.mTvSalary = Utils.findRequiredViewAsType(source, R.id.job_salary, "field 'mTvSalary'", TextView.class);
    // mTvScore is bound like the others even though the activity hides it, so the layout must
    // still contain job_score.
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.job_score, "field 'mTvScore'", TextView.class);
    target.mTvPeopleNum = Utils.findRequiredViewAsType(source, R.id.job_people_num, "field 'mTvPeopleNum'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.complain_describe, "field 'mTvDescribe'", TextView.class);
    // Only the view is bound here; the activity adds a layout manager and adapter later, and only
    // when images exist.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind() hit the throw above.
    this.target = null;

    target.mViewHead = null;
    target.mTvTime = null;
    target.mTvStatus = null;
    target.mSdvLogo = null;
    target.mTvCompanyName = null;
    target.mTvBecause = null;
    target.mTvJobName = null;
    target.mTvSalary = null;
    target.mTvScore = null;
    target.mTvPeopleNum = null;
    target.mTvDescribe = null;
    target.mRecyclerView = null;
  }
}
