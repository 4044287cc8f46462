/*
 * Fetches the current user's bank information and keeps the latest successful response. getBankMsg
 * builds a BankMsgReq with the cached user id and calls UserDao. On success the response is stored
 * and passed to the View; on failure only a toast is shown.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.BankMsgReq;
import com.garvitec.tchl.modle.resp.BankMsgResp;

public class WalletPresenter extends BasePresenter<WalletPresenter.View> {
    /**
     * Null until the first successful getBankMsg; a failed request leaves the previous value in
     * place.
     */
    BankMsgResp bankMsgResp;

    public WalletPresenter(WalletPresenter.View view) {
        super(view);
    }

    UserDao userDao = new UserDao(mServiceManager);

    public void getBankMsg() {
        iView.showLoadingView();
        BankMsgReq bankMsgReq = new BankMsgReq();
        BankMsgReq.DataBean dataBean = new BankMsgReq.DataBean();
        dataBean.userid = UserInfoCache.getCache().getUserId();
        bankMsgReq.data = dataBean;
        // The response is stored for getBankMsgResp() and handed to View.refreshView.
        userDao.bankMsg(bankMsgReq, new Delegate<BankMsgResp>() {
            @Override
            public void onSuccess(BankMsgResp model) {
                iView.dismisLoadingView();
                // Stored before refreshView, so the View can already read it through
                // getBankMsgResp during that call.
                setBankMsgResp(model);
                iView.refreshView(model);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                iView.dismisLoadingView();
                iView.showToast(message);
            }
        });
    }

    public BankMsgResp getBankMsgResp() {
        return bankMsgResp;
    }

    public void setBankMsgResp(BankMsgResp bankMsgResp) {
        this.bankMsgResp = bankMsgResp;
    }

    public interface View extends BaseIView {
        void refreshView(BankMsgResp model);
    }
}
