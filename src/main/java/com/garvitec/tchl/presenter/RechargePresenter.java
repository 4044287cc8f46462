/*
 * Prepares a top-up: a non-empty amount enables the submit control, and recharge sends the user
 * id, amount and pay type through UserDao. The pay type chooses both the endpoint and the
 * callback. "wxpay" goes to rechargeByWx and then getWxMsg, and any other value goes to
 * rechargeByAli and then getAliMsg. Each Delegate is created once per presenter and reused by
 * every recharge call, and dismisses the loading view before reporting.
 */
package com.garvitec.tchl.presenter;

import android.text.TextUtils;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.RechargeReq;
import com.garvitec.tchl.modle.resp.RechargeAliResp;
import com.garvitec.tchl.modle.resp.RechargeWxResp;

public class RechargePresenter extends BasePresenter<RechargePresenter.View> {
    UserDao userDao = new UserDao(mServiceManager);
    String money;
    /**
     * Defaults to "alipay", so the Ali path is used until setPayType supplies "wxpay".
     */
    String payType = "alipay";
    Delegate<RechargeWxResp> wxRespDelegate = new Delegate<RechargeWxResp>() {
        @Override
        public void onSuccess(RechargeWxResp rechargeResp) {
            iView.dismisLoadingView();
            iView.getWxMsg(rechargeResp);

        }

        @Override
        public void onFailure(int code, String msg) {
            iView.dismisLoadingView();
            iView.showToast(msg);
        }
    };
    Delegate<RechargeAliResp> aliRespDelegate = new Delegate<RechargeAliResp>() {
        @Override
        public void onSuccess(RechargeAliResp rechargeResp) {
            iView.dismisLoadingView();
            iView.getAliMsg(rechargeResp);
        }

        @Override
        public void onFailure(int code, String msg) {
            iView.dismisLoadingView();
            iView.showToast(msg);
        }
    };

    public RechargePresenter(View view) {
        super(view);
    }

    public String getMoney() {
        return money;
    }

    /**
     * A null or empty amount disables the control; any other string, even a non-numeric one,
     * enables it.
     */
    public void setMoney(String money) {
        this.money = money;
        if (TextUtils.isEmpty(this.money)) {
            iView.enable(false);
        } else {
            iView.enable(true);
        }
    }


    public void recharge() {
        iView.showLoadingView();
        RechargeReq req = new RechargeReq();
        RechargeReq.DataBean bean = new RechargeReq.DataBean();
        bean.userid = UserInfoCache.getCache().getUserId();
        bean.money = this.money;
        // pay_type carries payType unchanged, so the server sees the same value that picks the
        // endpoint below.
        bean.pay_type = this.payType;
        req.data = bean;
        // payType must be non-null here because equals is called on it. The match is
        // case-sensitive, so "WXPAY" takes the Ali path.
        if (payType.equals("wxpay")) {
            userDao.rechargeByWx(req, this.wxRespDelegate);
        } else {
            userDao.rechargeByAli(req, this.aliRespDelegate);
        }
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public interface View extends BaseIView {
        void getWxMsg(RechargeWxResp wxResp);

        void getAliMsg(RechargeAliResp aliResp);

        void getOrderInfo();

        void enable(boolean enable);
    }
}
