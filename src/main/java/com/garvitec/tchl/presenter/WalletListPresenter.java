/*
 * Loads the current user's wallet list in a single request and hands it to the View. refreshData,
 * called through BaseListPresenter, delegates to getList. getList fills WalletListReq with the
 * cached auth state and user id and posts it via UserDao.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BaseListPresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.WalletListReq;
import com.garvitec.tchl.modle.resp.WalletListResp;

import java.util.List;

public class WalletListPresenter extends BaseListPresenter<WalletListPresenter.View> {
    public WalletListPresenter(View view) {
        super(view);
    }

    UserDao userDao = new UserDao(mServiceManager);

    /**
     * getList sends no paging field, and this override does nothing.
     */
    @Override
    protected void loadMoreData() {

    }

    @Override
    protected void refreshData() {
        getList();
    }

    public void getList() {
        iView.showLoadingView();
        WalletListReq walletListReq = new WalletListReq();
        WalletListReq.DataBean dataBean = new WalletListReq.DataBean();
        dataBean.is_auth = UserInfoCache.getCache().getUserAuth();
        dataBean.userid = UserInfoCache.getCache().getUserId();
        walletListReq.data = dataBean;
        userDao.getWalletList(walletListReq, new Delegate<WalletListResp>() {
            @Override
            public void onSuccess(WalletListResp model) {
                iView.dismisLoadingView();
                // model.data is passed on as received.
                iView.walletList(model.data);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                iView.dismisLoadingView();
                // Error code 202 hides the loading view without a toast; any other code shows the
                // server message.
                if (errorCode != 202)
                    iView.showToast(message);
            }
        });
    }

    public interface View extends BaseIView {
        void walletList(List<WalletListResp.DataBean> model);
    }
}
