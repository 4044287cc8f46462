/*
 * Opens a chat screen whose header title comes from the query parameters of the launching intent's
 * data URI. initData creates the presenter, and initView, which uses it, decides whether the title
 * can be shown directly or must be fetched. A fetched profile arrives back through userInfo, which
 * sets the header and refreshes the chat library's user cache.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.koalabear.widgets.utils.ToastUtil;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.api.im.IMConnectUtils;
import com.garvitec.tchl.modle.resp.UserInfoResp;
import com.garvitec.tchl.presenter.ConversationPresenter;

public class ConversationActivity extends BaseFragmentActivity implements ConversationPresenter.View {
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    ConversationPresenter presenter;


    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return R.layout.conversation;
    }

    @Override
    public void initData() {
        presenter = new ConversationPresenter(this);
        presenter.onResume();
    }

    /**
     * Needs the presenter from initData. Example: title "Ann" with targetId "7" shows "Ann". Title
     * "7" with targetId "7", or no title with targetId "7", fetches user 7. With neither
     * parameter, the header is left unchanged.
     */
    @Override
    public void initView() {
        String title = getIntent().getData().getQueryParameter("title");
        String targetId = getIntent().getData().getQueryParameter("targetId");
        if (!TextUtils.isEmpty(title)) {
            if (title.equals(targetId)) {
                presenter.getUserInfo(targetId);
            }else{
                mViewHead.setTitle(getIntent().getData().getQueryParameter("title"));
            }
        }else{
            if (!TextUtils.isEmpty(targetId)){
                presenter.getUserInfo(targetId);
            }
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
    public void userInfo(UserInfoResp resp) {
        mViewHead.setTitle(resp.data.name);
        // Refreshes the IM library's user cache so other chat views show the fetched name and
        // avatar.
        IMConnectUtils.refreshUserInfo(resp);
    }


}
