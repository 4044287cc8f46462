/*
 * Shows the About screen: a fixed title, the app version from CommonUtils, and HTML content
 * supplied by AboutPresenter. initData creates the presenter, calls onResume on it and requests
 * the content, which comes back through refreshContentView. The loading and toast callbacks
 * forward to the base activity and ToastUtil.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.koalabear.widgets.utils.ToastUtil;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.presenter.AboutPresenter;
import com.garvitec.tchl.utils.CommonUtils;

public class AboutActivity extends BaseFragmentActivity implements AboutPresenter.View {
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.about_tv_version)
    TextView mTvVersion;
    @BindView(R.id.about_tv_content)
    TextView mTvContent;

    AboutPresenter presenter;

    @Override
    public void initData() {
        presenter = new AboutPresenter(this);
        presenter.onResume();
        presenter.getContent();
    }

    @Override
    public void initView() {
        mViewHead.setTitle("关于我们");
        mTvVersion.setText("版本" + CommonUtils.getVersion());
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showMessage(mContext, message);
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
    public void refreshContentView(String data) {
        // The content string is parsed as HTML, so tags in the text are rendered rather than shown
        // literally.
        mTvContent.setText(Html.fromHtml(data));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }
}
