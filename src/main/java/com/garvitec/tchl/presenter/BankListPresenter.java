/*
 * Prepares a bank-card list request for the current user through the user service. It builds on
 * the paging base class, whose load-more and refresh hooks do nothing here.
 */
package com.garvitec.tchl.presenter;

import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BaseListPresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.BankListReq;

public class BankListPresenter extends BaseListPresenter<BankListPresenter.View> {
    UserDao userDao;

    public BankListPresenter(View view) {
        super(view);
        userDao = new UserDao(mServiceManager);
    }

    public void getBankList() {
        BankListReq bankListReq = new BankListReq();
        BankListReq.DataBean dataBean = new BankListReq.DataBean();
        // The request is keyed by the cached user id.
        dataBean.userid = UserInfoCache.getCache().getUserId();
        bankListReq.data = dataBean;
    }

    @Override
    protected void loadMoreData() {

    }

    @Override
    protected void refreshData() {
    }

    public interface View extends BaseIView {

    }
}
