/*
 * Binds the header, image and text views of BannerActivity to its fields by id and clears them on
 * unbind. Each lookup goes through findRequiredViewAsType, which throws, naming the quoted field,
 * when the view is absent or not of the given type. With one argument, the search starts from the
 * activity window's decor view.
 */
package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;

public class BannerActivity_ViewBinding implements Unbinder {
  private BannerActivity target;

  @UiThread
  public BannerActivity_ViewBinding(final BannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerActivity_ViewBinding(BannerActivity target, View source) {
    this.target = target;

    target.mViewTitle = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewTitle'",
        NormalHeaderView.class);
    target.mSdvImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'mSdvImg'",
        SimpleDraweeView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.banner_content, "field 'mTvContent'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping target first makes any later unbind call hit the check above.
    this.target = null;

    target.mViewTitle = null;
    target.mSdvImg = null;
    target.mTvContent = null;
  }
}
