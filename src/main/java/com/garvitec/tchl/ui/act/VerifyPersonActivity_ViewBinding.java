/*
 * Attaches VerifyPersonActivity's header, six CommonItemEditText fields, sex label, two photo
 * views and submit button to the activity's fields by looking each up under a root view. It also
 * wires four of those views to the activity's click method through debounced listeners. Every
 * lookup is required, so the constructor fails if the layout lacks any of these ids. unbind
 * reverses all of it exactly once: it empties the activity's fields and detaches the four
 * listeners whose views it kept.
 */
package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.input.CommonItemEditText;
import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;

/**
 * Binds the activity's views and routes clicks on sex, both ID photos and submit to target.click.
 */
public class VerifyPersonActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private VerifyPersonActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View sexView;
  private View zhengView;
  private View fanView;
  private View submitView;

  @UiThread
  public VerifyPersonActivity_ViewBinding(VerifyPersonActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPersonActivity_ViewBinding(final VerifyPersonActivity target, View source) {
    this.target = target;

    View view;
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.verify_person_name, "field 'mEtName'", CommonItemEditText.class);
    target.mEtId = Utils.findRequiredViewAsType(source, R.id.verify_person_id, "field 'mEtId'", CommonItemEditText.class);
    // Looked up untyped first because the same view serves both the field and the click listener;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.verify_person_sex, "field 'mTvSex' and method 'click'");
    target.mTvSex = Utils.castView(view, R.id.verify_person_sex, "field 'mTvSex'", TextView.class);
    sexView = view;
    // ButterKnife's debouncing listener drops further clicks on any debounced view until a posted
    // main-thread message re-enables them, so a quick double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mEtStuId = Utils.findRequiredViewAsType(source, R.id.verify_person_stu_id, "field 'mEtStuId'", CommonItemEditText.class);
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.verify_person_school, "field 'mEtSchool'", CommonItemEditText.class);
    target.mEtMajor = Utils.findRequiredViewAsType(source, R.id.verify_person_major, "field 'mEtMajor'", CommonItemEditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.verify_person_phone, "field 'mEtPhone'", CommonItemEditText.class);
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
    view = Utils.findRequiredView(source, R.id.verify_person_submit, "field 'mBtnSubmit' and method 'click'");
    target.mBtnSubmit = Utils.castView(view, R.id.verify_person_submit, "field 'mBtnSubmit'", Button.class);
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
    VerifyPersonActivity target = this.target;
    // Checked before anything is cleared, so calling unbind twice throws instead of failing on the
    // null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mEtName = null;
    target.mEtId = null;
    target.mTvSex = null;
    target.mEtStuId = null;
    target.mEtSchool = null;
    target.mEtMajor = null;
    target.mEtPhone = null;
    target.mSdvZheng = null;
    target.mSdvFan = null;
    target.mBtnSubmit = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    sexView.setOnClickListener(null);
    sexView = null;
    zhengView.setOnClickListener(null);
    zhengView = null;
    fanView.setOnClickListener(null);
    fanView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
