/*
 * Binds SettingActivity's views from a root view. The header and the setting_change text view are
 * assigned to fields on the activity. Eight clickable views each get a debounced listener, and
 * every listener forwards to the activity's single click(View) method, which tells them apart by
 * the view passed in. This object also keeps the clicked views in its own fields so that unbind()
 * can detach their listeners later. Construction has to run on the UI thread after the layout is
 * set, and unbind() may run only once.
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
import com.garvitec.tchl.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private SettingActivity target;

  /**
   * Each of these view fields holds a clicked view only so unbind() can remove its listener; the
   * activity itself gets a field for just one of them.
   */
  private View viewSettingChange;

  private View viewSettingChangePhone;

  private View viewSettingChangePwd;

  private View viewSettingComplain;

  private View viewSettingCheck;

  private View viewSettingHelp;

  private View viewSettingAbout;

  private View viewSettingLogout;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    // One lookup serves both the field and the click binding, and the message names both so a
    // missing view reports everything that depended on it.
    view = Utils.findRequiredView(source, R.id.setting_change, "field 'mTvChange' and method 'click'");
    target.mTvChange = Utils.castView(view, R.id.setting_change, "field 'mTvChange'", TextView.class);
    viewSettingChange = view;
    // Debouncing drops a repeat click that arrives before the main thread has re-enabled clicks
    // after the last one, so a fast double tap runs click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views bound only for clicks are found but not stored on the activity; all of them share the
    // same click target.
    view = Utils.findRequiredView(source, R.id.setting_change_phone, "method 'click'");
    viewSettingChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_pwd, "method 'click'");
    viewSettingChangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_complain, "method 'click'");
    viewSettingComplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_check, "method 'click'");
    viewSettingCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_help, "method 'click'");
    viewSettingHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "method 'click'");
    viewSettingAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "method 'click'");
    viewSettingLogout = view;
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
    SettingActivity target = this.target;
    // Clearing twice is an error here rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first means the check above rejects any later call, even if a step below
    // throws.
    this.target = null;

    target.mViewHead = null;
    target.mTvChange = null;

    // Removing each listener drops the anonymous listener's hold on the activity, and then the
    // view reference is released.
    viewSettingChange.setOnClickListener(null);
    viewSettingChange = null;
    viewSettingChangePhone.setOnClickListener(null);
    viewSettingChangePhone = null;
    viewSettingChangePwd.setOnClickListener(null);
    viewSettingChangePwd = null;
    viewSettingComplain.setOnClickListener(null);
    viewSettingComplain = null;
    viewSettingCheck.setOnClickListener(null);
    viewSettingCheck = null;
    viewSettingHelp.setOnClickListener(null);
    viewSettingHelp = null;
    viewSettingAbout.setOnClickListener(null);
    viewSettingAbout = null;
    viewSettingLogout.setOnClickListener(null);
    viewSettingLogout = null;
  }
}
