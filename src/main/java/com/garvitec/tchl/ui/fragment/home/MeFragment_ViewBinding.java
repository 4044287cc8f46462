/*
 * Connects MeFragment's annotated fields to views under the given root, routes clicks on twelve
 * views to MeFragment.click, and undoes all of it in unbind. The constructor fills twelve fields,
 * five of which are also click targets, and finds seven more views that are click targets only.
 * Each clickable view is kept in a private field so unbind can detach its listener. Every lookup
 * is required, so a layout missing any of these ids fails when binding instead of later with a
 * null view.
 */
package com.garvitec.tchl.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lx.ratingbarlib.MyRatingBar;
import com.garvitec.tchl.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private MeFragment target;

  /**
   * Each of these view fields holds one clickable view found in the constructor, kept only so
   * unbind can remove its listener; this one holds the level text.
   */
  private View view2131296686;

  private View view2131296684;

  private View view2131296693;

  private View view2131296676;

  private View view2131296691;

  private View view2131296682;

  private View view2131296687;

  private View view2131296689;

  private View view2131296694;

  private View view2131296683;

  private View view2131296696;

  private View view2131296695;

  /**
   * Must run on the UI thread, after the layout holding all these ids has been inflated into
   * source.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for every view that is both a field and a click target.
    View view;
    target.mSdvHead = Utils.findRequiredViewAsType(source, R.id.me_head, "field 'mSdvHead'", SimpleDraweeView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.me_id, "field 'mTvId'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'mTvName'", TextView.class);
    // Found once as a plain View and then cast, so one instance both fills the field and gets the
    // listener; castView fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.me_level, "field 'mTvLevel' and method 'click'");
    target.mTvLevel = Utils.castView(view, R.id.me_level, "field 'mTvLevel'", TextView.class);
    view2131296686 = view;
    // The debouncing listener drops repeat clicks arriving in quick succession before passing the
    // view on to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTvAllowMoney = Utils.findRequiredViewAsType(source, R.id.me_allow_money, "field 'mTvAllowMoney'", TextView.class);
    target.mTvFreezeMoney = Utils.findRequiredViewAsType(source, R.id.me_freeze_money, "field 'mTvFreezeMoney'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.me_coupon, "field 'mTvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_job_struction, "field 'mTvStruction' and method 'click'");
    target.mTvStruction = Utils.castView(view, R.id.me_job_struction, "field 'mTvStruction'", TextView.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_publish_job, "field 'mTvPublishJob' and method 'click'");
    target.mTvPublishJob = Utils.castView(view, R.id.me_publish_job, "field 'mTvPublishJob'", TextView.class);
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_baoming, "field 'mTvBaoming' and method 'click'");
    target.mTvBaoming = Utils.castView(view, R.id.me_baoming, "field 'mTvBaoming'", TextView.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.myRating = Utils.findRequiredViewAsType(source, R.id.myRating, "field 'myRating'", MyRatingBar.class);
    view = Utils.findRequiredView(source, R.id.me_phone, "field 'mTvPhone' and method 'click'");
    target.mTvPhone = Utils.castView(view, R.id.me_phone, "field 'mTvPhone'", TextView.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here the views are click targets only, so they are stored in this binding but not on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.me_info, "method 'click'");
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_ll_avaliablemoney, "method 'click'");
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_ll_freeze, "method 'click'");
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_purpose, "method 'click'");
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_integral, "method 'click'");
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_verify, "method 'click'");
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_setting, "method 'click'");
    view2131296695 = view;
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
    MeFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvHead = null;
    target.mTvId = null;
    target.mTvName = null;
    target.mTvLevel = null;
    target.mTvAllowMoney = null;
    target.mTvFreezeMoney = null;
    target.mTvCoupon = null;
    target.mTvStruction = null;
    target.mTvPublishJob = null;
    target.mTvBaoming = null;
    target.myRating = null;
    target.mTvPhone = null;

    // Each listener captures target, so removing them stops the views from keeping the fragment
    // reachable.
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
  }
}
