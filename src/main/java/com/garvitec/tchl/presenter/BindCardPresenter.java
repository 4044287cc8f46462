/*
 * Collects a cardholder name and card number, keeps the view's submit control in step with them,
 * and binds the card for the current user through the user service. Each setter stores its value
 * and immediately re-evaluates enable, so the view sees the state after every edit. getBankMsg
 * separately loads existing bank details for display.
 */
package com.garvitec.tchl.presenter;

import android.text.TextUtils;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.BankMsgReq;
import com.garvitec.tchl.modle.req.BindBankCardReq;
import com.garvitec.tchl.modle.resp.BankMsgResp;
import com.garvitec.tchl.modle.resp.BindBankCardResp;

public class BindCardPresenter extends BasePresenter<BindCardPresenter.View> {
    String cardName, cardNum;
    UserDao userDao;

    public BindCardPresenter(View view) {
        super(view);
        userDao = new UserDao(mServiceManager);
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
        // Pushed on every change, so clearing either field disables the control again.
        iView.enable(enable());
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
        iView.enable(enable());
    }

    /**
     * True only when both fields are non-null and non-empty; e.g. name "A" with number "" gives
     * false, and "A" with "123" gives true.
     */
    public boolean enable() {
        if (TextUtils.isEmpty(cardName))
            return false;
        if (TextUtils.isEmpty(cardNum))
            return false;
        return true;
    }

    public void getBankMsg() {
        iView.showLoadingView();
        BankMsgReq bankMsgReq = new BankMsgReq();
        BankMsgReq.DataBean dataBean = new BankMsgReq.DataBean();
        dataBean.userid = UserInfoCache.getCache().getUserId();
        bankMsgReq.data = dataBean;

        userDao.bankMsg(bankMsgReq, new Delegate<BankMsgResp>() {
            @Override
            public void onSuccess(BankMsgResp bankMsgResp) {
                iView.dismisLoadingView();
                iView.refreshBankView(bankMsgResp);
            }

            // Failure clears loading only; no message is shown and refreshBankView is not called.
            @Override
            public void onFailure(int retCd, String retInfo) {
                iView.dismisLoadingView();
            }
        });
    }

    public void bind() {
        BindBankCardReq bindBankCardReq = new BindBankCardReq();
        BindBankCardReq.DataBean dataBean = new BindBankCardReq.DataBean();
        // Sends the stored name and number exactly as last set, together with the cached user id.
        dataBean.userid = UserInfoCache.getCache().getUserId();
        dataBean.name = cardName;
        dataBean.bankcard = cardNum;
        bindBankCardReq.data = dataBean;

        userDao.bindBankCard(bindBankCardReq, new Delegate<BindBankCardResp>() {
            @Override
            public void onSuccess(BindBankCardResp bindBankCardResp) {
                iView.dismisLoadingView();
                // On success a fixed confirmation toast comes before bindSuc; failures show the
                // server's retInfo instead.
                iView.showToast("绑定成功");
                iView.bindSuc();
            }

            @Override
            public void onFailure(int retCd, String retInfo) {
                iView.dismisLoadingView();
                iView.showToast(retInfo);
            }
        });
    }

    public interface View extends BaseIView {
        void enable(boolean enable);

        void refreshBankView(BankMsgResp bankMsgResp);

        void bindSuc();
    }
}
