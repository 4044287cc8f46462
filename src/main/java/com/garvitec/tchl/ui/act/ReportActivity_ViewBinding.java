/*
 * Connects a ReportActivity to its views and resources. The constructor stores the header, radio
 * group, recycler view, description field and submit button in the activity. It forwards
 * description edits to afterTextChanged and debounced submit taps to click, and it loads both
 * reason arrays from resources. unbind clears the view fields and removes both listeners, and it
 * throws if called a second time.
 */
package com.garvitec.tchl.ui.act;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.garvitec.tchl.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View viewReportSubmit;

  /**
   * The watcher and its view are kept together because removeTextChangedListener needs the very
   * instance that was added.
   */
  private TextWatcher reportDescriptionTextWatcher;
  private View reportDescriptionView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.report_rg, "field 'mRadioGroup'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.report_description, "field 'mEtDescription' and method 'afterTextChanged'");
    target.mEtDescription = Utils.castView(view, R.id.report_description, "field 'mEtDescription'", EditText.class);
    reportDescriptionView = view;
    // Only afterTextChanged forwards to the activity, so the activity receives one call per edit,
    // after the text has been updated.
    reportDescriptionTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(reportDescriptionTextWatcher);
    view = Utils.findRequiredView(source, R.id.report_submit, "field 'mBtnSubmit' and method 'click'");
    target.mBtnSubmit = Utils.castView(view, R.id.report_submit, "field 'mBtnSubmit'", Button.class);
    viewReportSubmit = view;
    // Debounced, so a quick double tap is not delivered as two separate clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });

    // The arrays are read through the source view's context. unbind leaves them in place because
    // they hold no views.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.arrayCompany = res.getStringArray(R.array.report_reasone_company);
    target.arrayPerson = res.getStringArray(R.array.report_reasone_person);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // Clearing target right after this check makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mRadioGroup = null;
    target.mRecyclerView = null;
    target.mEtDescription = null;
    target.mBtnSubmit = null;

    ((TextView) reportDescriptionView).removeTextChangedListener(reportDescriptionTextWatcher);
    reportDescriptionTextWatcher = null;
    reportDescriptionView = null;

    viewReportSubmit.setOnClickListener(null);
    viewReportSubmit = null;
  }
}
