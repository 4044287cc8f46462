/*
 * Attaches VerifyPersonCompanyActivity's header, text fields, sex and area labels, two photo views
 * and submit button by looking each up under a root view. It routes taps on five of them to the
 * activity's click method, which dispatches on view id. Every lookup is required, so a layout
 * lacking any of these ids fails in the constructor rather than leaving a null field. unbind may
 * be called once: it nulls the activity's fields and strips the five listeners whose views it
 * kept.
 */
package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.input.CommonItemEditText;
import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;

/**
 * Binds the activity's views and routes clicks on sex, area, both ID photos and submit to target.click.
 */
public class VerifyPersonCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already undone.
   */
  private VerifyPersonCompanyActivity target;
  /**
   * References to the five clickable views, held only so unbind can detach their listeners.
   */
  private View sexView;
  private View placeView;
  private View zhengView;
  private View fanView;
  private View submitView;

  @UiThread
  public VerifyPersonCompanyActivity_ViewBinding(VerifyPersonCompanyActivity target) {
    // Searches from the window's decor view, which holds the window's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPersonCompanyActivity_ViewBinding(final VerifyPersonCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mEtBusinessName = Utils.findRequiredViewAsType(source, R.id.verify_pc_business_name, "field 'mEtBusinessName'", CommonItemEditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.verify_pc_name, "field 'mEtName'", CommonItemEditText.class);
    view = Utils.findRequiredView(source, R.id.verify_pc_sex, "field 'mTvSex' and method 'click'");
    target.mTvSex = Utils.castView(view, R.id.verify_pc_sex, "field 'mTvSex'", TextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.verify_pc_num, "field 'mEtNum'", CommonItemEditText.class);
    target.mEtTel = Utils.findRequiredViewAsType(source, R.id.verify_pc_tel, "field 'mEtTel'", CommonItemEditText.class);
    // The area label is bound both as mTvPlace and as a click target; castView throws if the view
    // found under this id is not a TextView.
    view = Utils.findRequiredView(source, R.id.verify_pc_place, "field 'mTvPlace' and method 'click'");
    target.mTvPlace = Utils.castView(view, R.id.verify_pc_place, "field 'mTvPlace'", TextView.class);
    placeView = view;
    // Each debounced listener ignores further taps on any debounced view until a posted
    // main-thread message re-enables clicks, so a double tap does not start the address task or
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // mEtDetail and mEtIntro are bound without click handling; the activity attaches its own text
    // watchers to them.
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.verify_pc_detail, "field 'mEtDetail'", EditText.class);
    target.mEtIntro = Utils.findRequiredViewAsType(source, R.id.verify_pc_intro, "field 'mEtIntro'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_id_zheng, "field 'mSdvZheng' and method 'click'");
    target.mSdvZheng = Utils.castView(view, R.id.view_id_zheng, "field 'mSdvZheng'", SimpleDraweeView.class);
    zhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_id_fan, "field 'mSdvFan' and method 'click'");
    target.mSdvFan = Utils.castView(view, R.id.view_id_fan, "field 'mSdvFan'", SimpleDraweeView.class);
    fanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_pc_submit, "field 'mBtnSubmit' and method 'click'");
    target.mBtnSubmit = Utils.castView(view, R.id.verify_pc_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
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
    VerifyPersonCompanyActivity target = this.target;
    // Checked first, so a second unbind throws before touching the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mEtBusinessName = null;
    target.mEtName = null;
    target.mTvSex = null;
    target.mEtNum = null;
    target.mEtTel = null;
    target.mTvPlace = null;
    target.mEtDetail = null;
    target.mEtIntro = null;
    target.mSdvZheng = null;
    target.mSdvFan = null;
    target.mBtnSubmit = null;

    // Detaching the listeners removes the anonymous classes that hold target, so the views stop
    // referencing the activity.
    sexView.setOnClickListener(null);
    sexView = null;
    placeView.setOnClickListener(null);
    placeView = null;
    zhengView.setOnClickListener(null);
    zhengView = null;
    fanView.setOnClickListener(null);
    fanView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
