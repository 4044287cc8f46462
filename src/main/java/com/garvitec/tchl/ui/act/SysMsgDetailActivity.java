/*
 * Shows either a message detail or a rules page, chosen by the int extra "type", while the
 * presenter fetches the data and calls back through the View interface.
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
import com.garvitec.tchl.modle.resp.GuizeResp;
import com.garvitec.tchl.modle.resp.MsgDetailResp;
import com.garvitec.tchl.presenter.SysMsgDetailPresenter;

public class SysMsgDetailActivity extends BaseFragmentActivity implements SysMsgDetailPresenter.View {
    @BindView(R.id.header_layout)
    NormalHeaderView mViewTitle;
    @BindView(R.id.sys_msg_detail_content)
    TextView        mTvContent;

    SysMsgDetailPresenter presenter;

    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_sys_msg_detail;
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // The presenter is created and resumed here, before any request, and it receives this
        // activity as the view for the callbacks below.
        presenter = new SysMsgDetailPresenter(this);
        presenter.onResume();
        // A missing extra falls back to 1; any value other than 1 or 2 sets no title and requests
        // nothing.
        switch (getIntent().getIntExtra("type", 1)) {
            case 1:
                mViewTitle.setTitle("消息详情");
                presenter.getDetail(getIntent().getStringExtra("id"));
                // Text passed in the intent is shown at once, independently of the detail request
                // made on the line above.
                mTvContent.setText(getIntent().getStringExtra("content"));
                break;
            case 2:
                mViewTitle.setTitle("违约扣款规则");
                presenter.getGuize();
                break;
        }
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
    public void getMsgDetail(MsgDetailResp resp) {

    }

    @Override
    public void getGuize(GuizeResp resp) {
        // The breach field is parsed as HTML, so its tags become formatting in the same text view
        // used for message content.
        mTvContent.setText(Html.fromHtml(resp.data.breach));
    }
}
