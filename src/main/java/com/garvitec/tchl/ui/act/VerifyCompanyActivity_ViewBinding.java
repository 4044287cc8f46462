/*
 * Connects VerifyCompanyActivity's annotated fields to the views of its layout and routes clicks
 * on six of them into the activity's click method. The constructor finds each view by id, casts it
 * to the field's type and stores it on the activity. Clickable views also get a
 * DebouncingOnClickListener and are kept in this class's own fields. unbind undoes all of it by
 * nulling the activity's fields and detaching those listeners, and it may run only once per
 * binding.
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

public class VerifyCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private VerifyCompanyActivity target;

  /**
   * The six clickable views, kept only so unbind can detach the listeners set on them.
   */
  private View squareView;
  private View zhizhaoView;
  private View zhengView;
  private View fanView;
  private View logoView;
  private View submitView;

  @UiThread
  public VerifyCompanyActivity_ViewBinding(VerifyCompanyActivity target) {
    // With no explicit root, the window's decor view is searched, and it contains the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyCompanyActivity_ViewBinding(final VerifyCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing or the
    // view has another class, so a layout mismatch fails at bind time instead of at first use.
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.verify_company_name, "field 'mEtCompanyName'", CommonItemEditText.class);
    // Clickable views are found and cast in two steps so the same View object can also receive the
    // listener. The description names both the field and click for the error message.
    view = Utils.findRequiredView(source, R.id.verify_company_square, "field 'mTvSquare' and method 'click'");
    target.mTvSquare = Utils.castView(view, R.id.verify_company_square, "field 'mTvSquare'", TextView.class);
    squareView = view;
    // The debouncing listener drops further clicks until the UI thread has handled the first one.
    // doClick then passes the view to click, whose switch reads its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mEtAdd = Utils.findRequiredViewAsType(source, R.id.verify_company_add, "field 'mEtAdd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_company_zhizhao, "field 'mSdvZhizhao' and method 'click'");
    target.mSdvZhizhao = Utils.castView(view, R.id.verify_company_zhizhao, "field 'mSdvZhizhao'", SimpleDraweeView.class);
    zhizhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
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
    // These text fields get no listener here; the activity attaches its own text listener in
    // initData.
    target.mEtFarenName = Utils.findRequiredViewAsType(source, R.id.verify_company_faren_name, "field 'mEtFarenName'", CommonItemEditText.class);
    target.mEtFarenId = Utils.findRequiredViewAsType(source, R.id.verify_company_faren_id, "field 'mEtFarenId'", CommonItemEditText.class);
    target.mEtContactName = Utils.findRequiredViewAsType(source, R.id.verify_company_contact_name, "field 'mEtContactName'", CommonItemEditText.class);
    target.mEtContactPhone = Utils.findRequiredViewAsType(source, R.id.verify_company_contact_phone, "field 'mEtContactPhone'", CommonItemEditText.class);
    view = Utils.findRequiredView(source, R.id.verify_company_logo, "field 'mSdvLogo' and method 'click'");
    target.mSdvLogo = Utils.castView(view, R.id.verify_company_logo, "field 'mSdvLogo'", SimpleDraweeView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mEtIntro = Utils.findRequiredViewAsType(source, R.id.verify_company_intro, "field 'mEtIntro'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_company_submit, "field 'mBtnSubmit' and method 'click'");
    target.mBtnSubmit = Utils.castView(view, R.id.verify_company_submit, "field 'mBtnSubmit'", Button.class);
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
    VerifyCompanyActivity target = this.target;
    // A second unbind throws here rather than reaching the null assignments below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and any later use of them fails.
    target.mViewHead = null;
    target.mEtCompanyName = null;
    target.mTvSquare = null;
    target.mEtAdd = null;
    target.mSdvZhizhao = null;
    target.mSdvZheng = null;
    target.mSdvFan = null;
    target.mEtFarenName = null;
    target.mEtFarenId = null;
    target.mEtContactName = null;
    target.mEtContactPhone = null;
    target.mSdvLogo = null;
    target.mEtIntro = null;
    target.mBtnSubmit = null;

    // Each listener is removed before its reference is dropped, since afterwards the view can no
    // longer be reached from here.
    squareView.setOnClickListener(null);
    squareView = null;
    zhizhaoView.setOnClickListener(null);
    zhizhaoView = null;
    zhengView.setOnClickListener(null);
    zhengView = null;
    fanView.setOnClickListener(null);
    fanView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
