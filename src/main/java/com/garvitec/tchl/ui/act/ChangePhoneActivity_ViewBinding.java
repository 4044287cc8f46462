/*
 * Binds the seven ChangePhoneActivity view fields from a root view and sends clicks on the send
 * view and the next button to the activity's click method; unbind nulls the fields and removes
 * both listeners. The one-argument constructor roots the lookups at the window's decor view, so
 * the layout must already be set. Each required lookup fails, naming the quoted field, if the id
 * is missing or the view type is wrong, and unbind throws if called twice.
 */
package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.input.CommonEditText;
import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.garvitec.tchl.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * Kept so unbind can detach the send view's listener.
   */
  private View view2131296369;

  /**
   * Kept so unbind can detach the next button's listener.
   */
  private View view2131296367;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.change_phone_pwd, "field 'mEtPwd'", CommonEditText.class);
    target.mLlNewPhone = Utils.findRequiredViewAsType(source, R.id.change_phone_new_ll, "field 'mLlNewPhone'", LinearLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.change_phone_new, "field 'mEtPhone'", CommonEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.change_phone_code, "field 'mEtCode'", CommonEditText.class);
    // The send view is a TextView that still takes clicks; the activity's click tells it apart
    // from the next button by id.
    view = Utils.findRequiredView(source, R.id.change_phone_send, "field 'mTvSend' and method 'click'");
    target.mTvSend = Utils.castView(view, R.id.change_phone_send, "field 'mTvSend'", TextView.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone_next, "field 'mBtnNext' and method 'click'");
    target.mBtnNext = Utils.castView(view, R.id.change_phone_next, "field 'mBtnNext'", Button.class);
    view2131296367 = view;
    // Both listeners hand the clicked view to click, whose switch picks the action.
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
    ChangePhoneActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mEtPwd = null;
    target.mLlNewPhone = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvSend = null;
    target.mBtnNext = null;

    // Removing the listeners drops the views' references to listeners that hold the activity.
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
