/*
 * Connects HomeFragment to its layout. The constructor looks up the city label and the keyword box
 * by id and stores them in the fragment. It routes clicks on the city label and the search button
 * to cityClick and click through debouncing listeners, and loads the two sort label arrays from
 * resources. unbind reverses this once, nulling the fields and removing the listeners.
 */
package com.garvitec.tchl.ui.fragment.home;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.input.ClearEditText;
import com.garvitec.tchl.R;

/**
 * Holds the fragment and the two clickable views so unbind can detach their listeners.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View cityView;

  private View searchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an error naming the field and the method if the layout lacks the id. The
    // same view serves as mTvCity and as the cityClick trigger.
    view = Utils.findRequiredView(source, R.id.home_city, "field 'mTvCity' and method 'cityClick'");
    target.mTvCity = Utils.castView(view, R.id.home_city, "field 'mTvCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityClick();
      }
    });
    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.home_keyword, "field 'mEtKeyword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.home_search, "method 'click'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mZongheArray = res.getStringArray(R.array.home_zonghe_sort_type);
    target.mSortArray = res.getStringArray(R.array.home_sort_type);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCity = null;
    target.mEtKeyword = null;

    cityView.setOnClickListener(null);
    cityView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
