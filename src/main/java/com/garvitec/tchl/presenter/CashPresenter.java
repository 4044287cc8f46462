/*
 * Handles a withdrawal: it loads the user's bound bank details, validates an amount entered in the
 * view, and submits a cash request using those details. getBankMsg must succeed before confirm,
 * since confirm copies bank, card and name from the stored response. If bank details cannot be
 * loaded, the view is told to exit.
 */
package com.garvitec.tchl.presenter;

import android.text.TextUtils;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.BankMsgReq;
import com.garvitec.tchl.modle.req.CashReq;
import com.garvitec.tchl.modle.resp.BankMsgResp;
import com.garvitec.tchl.modle.resp.CashResp;

public class CashPresenter extends BasePresenter<CashPresenter.View> {
    /**
     * Raw amount text from the view, as passed to setMoney.
     */
    String money;
    UserDao userDao;
    /**
     * Last bank details returned by getBankMsg; confirm reads them.
     */
    BankMsgResp bankMsgResp;

    public CashPresenter(View view) {
        super(view);
        userDao = new UserDao(mServiceManager);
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
                // Stored before the view is updated, so a later confirm can reuse the same
                // details.
                CashPresenter.this.bankMsgResp = bankMsgResp;
                iView.dismisLoadingView();
                iView.bankMsg(bankMsgResp);
            }

            @Override
            public void onFailure(int retCd, String retInfo) {
                iView.dismisLoadingView();
                // Any failure, whatever its retCd, shows the same fixed toast and closes the
                // screen through exit.
                iView.showToast("请先绑定银行卡");
                iView.exit();
            }
        });
    }

    public void confirm() {
        // Amounts below 2 are rejected with a fixed toast before any request is sent; e.g. "1.5"
        // stops here, while "2" or "2.00" goes on.
        if (Double.parseDouble(money) < 2) {
            iView.showToast("提现金额最少为2元");
            return;
        }
        CashReq cashReq = new CashReq();
        CashReq.DataBean dataBean = new CashReq.DataBean();
        dataBean.userid = UserInfoCache.getCache().getUserId();
        dataBean.money = money;
        // Bank, card number and name come from the stored getBankMsg response, not from anything
        // entered on this screen.
        dataBean.bank = bankMsgResp.data.bank;
        dataBean.bankcard = bankMsgResp.data.bankcard;
        dataBean.name = bankMsgResp.data.name;
        cashReq.data = dataBean;

        userDao.requestCash(cashReq, new Delegate<CashResp>() {
            @Override
            public void onSuccess(CashResp cashResp) {
                iView.dismisLoadingView();
                iView.showToast("提现申请成功");
                iView.submitSuc();
            }

            @Override
            public void onFailure(int retCd, String retInfo) {
                iView.dismisLoadingView();
                iView.showToast(retInfo);
            }
        });
    }

    /**
     * Each change re-checks the amount and updates the view's submit control.
     */
    public void setMoney(String money) {
        this.money = money;
        iView.enable(enableNext());
    }

    /**
     * Enabled only for a parseable amount above zero; empty text, "abc" or "0" disable it. A value
     * such as "0.5" still enables the control but is refused by confirm's minimum of 2.
     */
    public boolean enableNext() {
        if (TextUtils.isEmpty(money)) {
            return false;
        }
        try {
            return Double.valueOf(money) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    public interface View extends BaseIView {
        void enable(boolean enable);

        void bankMsg(BankMsgResp bankMsgResp);

        void submitSuc();

        void exit();
    }
}
