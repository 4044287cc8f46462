/*
 * Lists the current user's complaints as the refresh step of BaseListPresenter, showing loading
 * while waiting. Load-more does nothing.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BaseListPresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.MyComplainReq;
import com.garvitec.tchl.modle.resp.MyComplainResp;

import java.util.List;

public class ComplainListPresenter extends BaseListPresenter<ComplainListPresenter.View> {
    UserDao userDao=new UserDao(mServiceManager);
    public interface View extends BaseIView {
        void getComplains(List<MyComplainResp.DataBean> listInfos);
    }
    public ComplainListPresenter(View iView) {
        super(iView);
    }

    @Override
    protected void refreshData() {
        iView.showLoadingView();
        MyComplainReq req=new MyComplainReq();
        MyComplainReq.DataBean dataBean=new MyComplainReq.DataBean();
        // The list is always for the user held in UserInfoCache; no other filter is sent.
        dataBean.userid= UserInfoCache.getCache().getUserId();
        req.data=dataBean;
        userDao.complainList(req, new Delegate<MyComplainResp>() {
            @Override
            public void onSuccess(MyComplainResp myComplainResp) {
                iView.dismisLoadingView();
                // The data list is passed as received.
                iView.getComplains(myComplainResp.data);
            }

            @Override
            public void onFailure(int i, String s) {
                // Failure only hides loading: no message is shown and getComplains is not called.
                iView.dismisLoadingView();
            }
        });
    }

    /**
     * Empty, so there is no paging beyond the first refresh.
     */
    @Override
    protected void loadMoreData() {

    }
}
