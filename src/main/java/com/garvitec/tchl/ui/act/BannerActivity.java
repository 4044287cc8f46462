/*
 * Shows the detail of one banner: the image and HTML text of the first entry returned by
 * BannerPresenter. The banner id comes from the "cid" intent extra and must be set on the
 * presenter before getBanner is called. The result comes back through getDetail.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.koalabear.widgets.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.resp.BannerDetailResp;
import com.garvitec.tchl.presenter.BannerPresenter;
import com.garvitec.tchl.utils.ImageUtils;

public class BannerActivity extends BaseFragmentActivity implements BannerPresenter.View {
  @BindView(R.id.header_layout)
  NormalHeaderView   mViewTitle;
  @BindView(R.id.banner_img)
  SimpleDraweeView   mSdvImg;
  @BindView(R.id.banner_content)
  TextView           mTvContent;
  BannerPresenter presenter;

  @Override
  public void initData() {
    presenter = new BannerPresenter(this);
    presenter.onResume();
    presenter.setCid(getIntent().getStringExtra("cid"));
    presenter.getBanner();
  }

  @Override
  public void initView() {
    mViewTitle.setTitle("详情");
  }

  @Override
  public int getLayout() {
    return R.layout.activity_banner;
  }

  @Override
  public void onActCreate(Bundle savedInstanceState) {

  }

  @Override
  public void showToast(String msg) {
    ToastUtil.showMessage(mContext, msg);
  }

  @Override
  public void showLoadingView() {
    showLoading();
  }

  @Override
  public void dismisLoadingView() {
    dismissLoading();
  }

  @Override
  public void getDetail(BannerDetailResp detail) {
    // A null or empty data list only shows a toast and leaves the image and text views as they
    // were; otherwise only element 0 is used.
    if (detail.data == null || detail.data.size() <= 0) {
      showToast("暂无数据");
    } else {
      ImageUtils.loadBannerImg(mSdvImg, detail.data.get(0).cimg);
      // Html.fromHtml turns the content markup into styled text, so tags in the content appear as
      // formatting rather than as raw characters.
      mTvContent.setText(Html.fromHtml(detail.data.get(0).content));
    }
  }
}
