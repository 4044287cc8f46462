/*
 * Binds a ProfileActivity's header, avatar and thirteen text views by id, and sends clicks on six
 * rows to its click method. unbind reverses both steps. Each lookup goes through ButterKnife's
 * Utils, which throws with the field or method name if a view is missing or has the wrong type.
 * The six clickable rows have no field in the activity, so their views are kept here for unbind.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null means the bindings were already cleared.
   */
  private ProfileActivity target;

  /**
   * The clickable rows are bound only for the click method, so this field and the five below are
   * the only references unbind has for removing their listeners.
   */
  private View view2131296762;

  private View view2131296758;

  private View view2131296760;

  private View view2131296764;

  private View view2131296763;

  private View view2131296759;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    // The type check makes a layout whose id does not point to a SimpleDraweeView fail here, with
    // the field name in the message, rather than later.
    target.mSdvHead = Utils.findRequiredViewAsType(source, R.id.profile_head, "field 'mSdvHead'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'mTvName'", TextView.class);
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
    // Rows bound only for clicks are looked up without a cast, because click takes a plain View.
    view = Utils.findRequiredView(source, R.id.profile_head_img, "method 'click'");
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same click method, which switches on the view id to choose
        // the action.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_base_info, "method 'click'");
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_description, "method 'click'");
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_work_exp, "method 'click'");
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_school_exp, "method 'click'");
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_bonus_exp, "method 'click'");
    view2131296759 = view;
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
    ProfileActivity target = this.target;
    // Reading target and then nulling it makes a repeated unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views that no longer belong to it.
    target.mViewHead = null;
    target.mSdvHead = null;
    target.mTvName = null;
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

    // Removing each listener releases the anonymous listener that captures target. Otherwise these
    // views would keep the activity reachable.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
  }
}
