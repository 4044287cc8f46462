/*
 * Binds a ModifyInfoActivity's header, five text inputs, three selectable text views and a submit
 * button to its fields, and routes clicks on the sex, age, education and submit views to its Click
 * method. The constructor looks up each id under the source view, and ButterKnife's Utils throws
 * if a required view is absent or of the wrong type. The four clickable views are also kept in
 * private fields so that unbind can detach their listeners. unbind may run only once, because it
 * clears target first and a second call then throws.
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
import com.garvitec.tchl.R;

public class ModifyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null means the bindings were already cleared.
   */
  private ModifyInfoActivity target;

  /**
   * This and the three fields below exist only so unbind can reach the clickable views again and
   * remove their listeners.
   */
  private View view2131296712;

  private View view2131296704;

  private View view2131296705;

  private View view2131296713;

  @UiThread
  public ModifyInfoActivity_ViewBinding(ModifyInfoActivity target) {
    // Searches from the window's decor view, so any id in the activity's content can be found. The
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyInfoActivity_ViewBinding(final ModifyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.modify_name, "field 'mEtName'", CommonItemEditText.class);
    // One lookup serves both the field and the click binding. The description names both, so an
    // error for a missing view reports everything that needed it.
    view = Utils.findRequiredView(source, R.id.modify_sex, "field 'mTvSex' and method 'Click'");
    target.mTvSex = Utils.castView(view, R.id.modify_sex, "field 'mTvSex'", TextView.class);
    view2131296712 = view;
    // The debouncing listener filters repeated clicks before forwarding one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same Click method, which has to tell the views apart by the
        // view it receives.
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_age, "field 'mTvAge' and method 'Click'");
    target.mTvAge = Utils.castView(view, R.id.modify_age, "field 'mTvAge'", TextView.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.mEtPlace = Utils.findRequiredViewAsType(source, R.id.modify_place, "field 'mEtPlace'", CommonItemEditText.class);
    view = Utils.findRequiredView(source, R.id.modify_education, "field 'mTvEducation' and method 'Click'");
    target.mTvEducation = Utils.castView(view, R.id.modify_education, "field 'mTvEducation'", TextView.class);
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.modify_school, "field 'mEtSchool'", CommonItemEditText.class);
    target.mEtMajor = Utils.findRequiredViewAsType(source, R.id.modify_major, "field 'mEtMajor'", CommonItemEditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.modify_phone, "field 'mEtPhone'", CommonItemEditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.modify_email, "field 'mEtEmail'", CommonItemEditText.class);
    view = Utils.findRequiredView(source, R.id.modify_submit, "field 'mBtnSubmit' and method 'Click'");
    target.mBtnSubmit = Utils.castView(view, R.id.modify_submit, "field 'mBtnSubmit'", Button.class);
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyInfoActivity target = this.target;
    // Reading target and then nulling it makes a repeated unbind fail at once instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views that no longer belong to it.
    target.mViewHead = null;
    target.mEtName = null;
    target.mTvSex = null;
    target.mTvAge = null;
    target.mEtPlace = null;
    target.mTvEducation = null;
    target.mEtSchool = null;
    target.mEtMajor = null;
    target.mEtPhone = null;
    target.mEtEmail = null;
    target.mBtnSubmit = null;

    // Removing each listener releases the anonymous listener that captures target. Otherwise the
    // view would keep the activity reachable.
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
  }
}
