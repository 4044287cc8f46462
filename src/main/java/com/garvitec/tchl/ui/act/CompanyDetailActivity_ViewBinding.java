/*
 * Butter Knife binding that finds ten views by id under the given root and assigns them to
 * CompanyDetailActivity's fields; unbind() sets the same ten fields back to null. No click
 * listeners are attached here. The single-argument constructor uses the window's decor view as
 * root, so the content view must be set first, since every lookup is required.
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Binds the views of CompanyDetailActivity.
 */
public class CompanyDetailActivity_ViewBinding implements Unbinder {
  private CompanyDetailActivity target;

  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field name in the message, if the id is
    // absent or the view found has another type.
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mSdvLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'mSdvLogo'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mTvName'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingBar'", MaterialRatingBar.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.ratingbar_score, "field 'mTvScore'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.company_level, "field 'mTvLevel'", TextView.class);
    target.mTvPlace = Utils.findRequiredViewAsType(source, R.id.company_place, "field 'mTvPlace'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.company_introduction, "field 'mTvIntroduction'", TextView.class);
    // The two RecyclerViews are bound here, but their layout managers and adapters are set by the
    // activity's initView.
    target.mRvJob = Utils.findRequiredViewAsType(source, R.id.company_job_list, "field 'mRvJob'", RecyclerView.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.company_comment_list, "field 'mRvComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailActivity target = this.target;
    // Guards against a double unbind; target is cleared just below, so any later call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mSdvLogo = null;
    target.mTvName = null;
    target.mRatingBar = null;
    target.mTvScore = null;
    target.mTvLevel = null;
    target.mTvPlace = null;
    target.mTvIntroduction = null;
    target.mRvJob = null;
    target.mRvComment = null;
  }
}
