/*
 * Butterknife view binding for MapAddressActivity. The one-argument constructor looks views up
 * under the activity's decor view, and the two-argument one under any given root, assigning each
 * field the activity marks with BindView. Each lookup is required, so a missing id or a wrong view
 * type throws during construction rather than leaving a null field. unbind nulls those same
 * fields.
 */
package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.pridedor.koalabear.widgets.input.ClearEditText;
import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.garvitec.tchl.R;

public class MapAddressActivity_ViewBinding implements Unbinder {
  private MapAddressActivity target;

  @UiThread
  public MapAddressActivity_ViewBinding(MapAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapAddressActivity_ViewBinding(MapAddressActivity target, View source) {
    this.target = target;

    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.map_city, "field 'mTvCity'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.badiuMap, "field 'mMapView'", MapView.class);
    target.mEtAdd = Utils.findRequiredViewAsType(source, R.id.map_address, "field 'mEtAdd'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapAddressActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so a repeated unbind call fails at the check above instead
    // of clearing the fields again.
    this.target = null;

    target.mViewHead = null;
    target.mTvCity = null;
    target.mMapView = null;
    target.mEtAdd = null;
    target.mRecyclerView = null;
  }
}
