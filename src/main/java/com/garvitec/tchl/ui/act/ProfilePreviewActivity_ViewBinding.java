/*
 * Connects ProfilePreviewActivity's view fields to the views with matching ids, and later releases
 * them. The constructor looks up each id under a source view, checks its type and assigns it to
 * the activity's package-visible field. unbind clears every one of those fields and may run only
 * once per binding object.
 */
package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ProfilePreviewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks this binding as already cleared.
   */
  private ProfilePreviewActivity target;

  @UiThread
  public ProfilePreviewActivity_ViewBinding(ProfilePreviewActivity target) {
    // With no source given, lookups start from the activity's window decor view, so the content
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfilePreviewActivity_ViewBinding(ProfilePreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has a different
    // type. The quoted field name is used in that error message.
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mSdvHead = Utils.findRequiredViewAsType(source, R.id.preview_head, "field 'mSdvHead'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'mTvName'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.preview_score, "field 'mTvScore'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingBar'", MaterialRatingBar.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.info_age, "field 'mTvAge'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.info_sex, "field 'mTvSex'", TextView.class);
    target.mTvPlace = Utils.findRequiredViewAsType(source, R.id.info_place, "field 'mTvPlace'", TextView.class);
    target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.info_education, "field 'mTvEducation'", TextView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.info_school, "field 'mTvSchool'", TextView.class);
    target.mTvMajor = Utils.findRequiredViewAsType(source, R.id.info_major, "field 'mTvMajor'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.info_phone, "field 'mTvPhone'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.info_email, "field 'mTvEmail'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.info_description, "field 'mTvDescription'", TextView.class);
    target.mTvWorkExp = Utils.findRequiredViewAsType(source, R.id.info_work_exp, "field 'mTvWorkExp'", TextView.class);
    target.mTvSchoolJob = Utils.findRequiredViewAsType(source, R.id.info_school_job, "field 'mTvSchoolJob'", TextView.class);
    target.mTvBonusExp = Utils.findRequiredViewAsType(source, R.id.info_bonus_exp, "field 'mTvBonusExp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so a second call
    // throws IllegalStateException instead of repeating the work.
    ProfilePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to its views while the activity
    // object itself may live on.
    target.mViewHead = null;
    target.mSdvHead = null;
    target.mTvName = null;
    target.mTvScore = null;
    target.mRatingBar = null;
    target.mTvAge = null;
    target.mTvSex = null;
    target.mTvPlace = null;
    target.mTvEducation = null;
    target.mTvSchool = null;
    target.mTvMajor = null;
    target.mTvPhone = null;
    target.mTvEmail = null;
    target.mTvDescription = null;
    target.mTvWorkExp = null;
    target.mTvSchoolJob = null;
    target.mTvBonusExp = null;
  }
}
