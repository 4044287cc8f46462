/*
 * Binds AddressActivity's annotated views and the click handler on the city field, and undoes both
 * in unbind. The city view is looked up once and used twice: it is cast into mTvCity and given a
 * listener that calls the activity's click(). The same view is kept in cityView so that unbind can
 * remove that listener after clearing the fields.
 */
package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.garvitec.tchl.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View cityView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // With no explicit root view, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.address_province, "field 'mTvProvince'", TextView.class);
    // The description names both the field and the method, so a missing view reports which
    // bindings needed it.
    view = Utils.findRequiredView(source, R.id.address_city, "field 'mTvCity' and method 'click'");
    target.mTvCity = Utils.castView(view, R.id.address_city, "field 'mTvCity'", TextView.class);
    cityView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap calls
    // click() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.mTvSquare = Utils.findRequiredViewAsType(source, R.id.address_square, "field 'mTvSquare'", TextView.class);
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'mEtDetail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mTvProvince = null;
    target.mTvCity = null;
    target.mTvSquare = null;
    target.mEtDetail = null;

    // The anonymous listener holds the activity, so clearing it drops that reference from the
    // view.
    cityView.setOnClickListener(null);
    cityView = null;
  }
}
