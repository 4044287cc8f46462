/*
 * Wires a PublishJobActivity to its layout. The constructor looks up each view by id under a
 * source view and stores it in the activity's fields. For nine of those views it also installs a
 * click listener that passes the clicked view to the activity's single click(View) method. Those
 * nine views are kept in this object's own fields so that unbind can later detach their listeners.
 * unbind clears everything and throws if it is called a second time.
 */
package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.input.CommonItemEditText;
import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.garvitec.tchl.R;

public class PublishJobActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private PublishJobActivity target;

  /**
   * Each of these nine View fields holds one clickable view found in the constructor. It is kept
   * only so unbind can remove that view's click listener.
   */
  private View view2131296771;

  private View view2131296779;

  private View view2131296768;

  private View view2131296775;

  private View view2131296778;

  private View view2131296772;

  private View view2131296776;

  private View view2131296770;

  private View view2131296769;

  /**
   * Binds against the activity window's decor view. The activity's content must already be in
   * place, because every lookup in the two-argument constructor is required and fails when its id
   * is absent.
   */
  @UiThread
  public PublishJobActivity_ViewBinding(PublishJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every id under source and assigns the activity's fields in a fixed order. The string
   * passed with each lookup names the field, and for clickable views the method too, so the error
   * raised for a missing or wrongly typed view says which binding failed.
   */
  @UiThread
  public PublishJobActivity_ViewBinding(final PublishJobActivity target, View source) {
    this.target = target;

    // Scratch variable for the clickable views. Each one is found first as a plain View and then
    // cast, so the same object can be stored in the typed field, saved here and given a listener.
    View view;
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mEtJobName = Utils.findRequiredViewAsType(source, R.id.publish_job_name, "field 'mEtJobName'", CommonItemEditText.class);
    view = Utils.findRequiredView(source, R.id.publish_job_date, "field 'mTvDate' and method 'click'");
    target.mTvDate = Utils.castView(view, R.id.publish_job_date, "field 'mTvDate'", TextView.class);
    view2131296771 = view;
    // The debouncing listener collapses rapid repeated clicks. Every clickable view calls the same
    // click(View) method, so that method has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_job_time, "field 'mTvTime' and method 'click'");
    target.mTvTime = Utils.castView(view, R.id.publish_job_time, "field 'mTvTime'", TextView.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_job_add, "field 'mTvAdd' and method 'click'");
    target.mTvAdd = Utils.castView(view, R.id.publish_job_add, "field 'mTvAdd'", TextView.class);
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_job_pay_style, "field 'mTvPayStyle' and method 'click'");
    target.mTvPayStyle = Utils.castView(view, R.id.publish_job_pay_style, "field 'mTvPayStyle'", TextView.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_job_style, "field 'mTvStyle' and method 'click'");
    target.mTvStyle = Utils.castView(view, R.id.publish_job_style, "field 'mTvStyle'", TextView.class);
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_job_description, "field 'mTvDescription' and method 'click'");
    target.mTvDescription = Utils.castView(view, R.id.publish_job_description, "field 'mTvDescription'", TextView.class);
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_job_requirement, "field 'mTvRequirement' and method 'click'");
    target.mTvRequirement = Utils.castView(view, R.id.publish_job_requirement, "field 'mTvRequirement'", TextView.class);
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Salary and job count are input widgets with no click binding, so they get no saved view
    // field and nothing to detach in unbind.
    target.mEtSalary = Utils.findRequiredViewAsType(source, R.id.publish_job_salary, "field 'mEtSalary'", CommonItemEditText.class);
    target.mEtJobNum = Utils.findRequiredViewAsType(source, R.id.publish_job_num, "field 'mEtJobNum'", CommonItemEditText.class);
    view = Utils.findRequiredView(source, R.id.publish_job_contract, "field 'mTvContract' and method 'click'");
    target.mTvContract = Utils.castView(view, R.id.publish_job_contract, "field 'mTvContract'", TextView.class);
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_job_careful, "field 'mTvCareful' and method 'click'");
    target.mTvCareful = Utils.castView(view, R.id.publish_job_careful, "field 'mTvCareful'", TextView.class);
    view2131296769 = view;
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
    PublishJobActivity target = this.target;
    // The field is copied and nulled before anything else is cleared. A second unbind call
    // therefore finds null and throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's thirteen bound fields are null, so the activity must not use them
    // once unbind has run.
    target.mViewHead = null;
    target.mEtJobName = null;
    target.mTvDate = null;
    target.mTvTime = null;
    target.mTvAdd = null;
    target.mTvPayStyle = null;
    target.mTvStyle = null;
    target.mTvDescription = null;
    target.mTvRequirement = null;
    target.mEtSalary = null;
    target.mEtJobNum = null;
    target.mTvContract = null;
    target.mTvCareful = null;

    // Each saved view loses its listener, whose anonymous class holds the activity, and then the
    // saved reference is dropped.
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
  }
}
