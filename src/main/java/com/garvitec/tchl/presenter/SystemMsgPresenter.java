/*
 * Loads the current user's system messages page by page through the list-presenter hooks, sending
 * each reply to the view either as a fresh list or as an appended page.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BaseListPresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.SystemMsgReq;
import com.garvitec.tchl.modle.resp.SystemMsgResp;

import java.util.List;

public class SystemMsgPresenter extends BaseListPresenter<SystemMsgPresenter.View> {

    public interface View extends BaseIView {
        void refresh(List<SystemMsgResp.DataBean> data);

        void loadMore(List<SystemMsgResp.DataBean> data);

        void noLoadMore();
    }

    public SystemMsgPresenter(View iView) {
        super(iView);
    }
    UserDao userDao=new UserDao(mServiceManager);
    /**
     * Both hooks call getList with the inherited pageSize value, which getList sends as the page
     * number.
     */
    @Override
    protected void loadMoreData() {
        getList(pageSize);
    }

    @Override
    protected void refreshData() {
        getList(pageSize);
    }

    public void getList(int page){
        iView.showLoadingView();
        SystemMsgReq req=new SystemMsgReq();
        SystemMsgReq.DataBean dataBean=new SystemMsgReq.DataBean();
        dataBean.userid= UserInfoCache.getCache().getUserId();
        dataBean.page=page;
        req.data=dataBean;
        userDao.getSysMsg(req, new Delegate<SystemMsgResp>() {
            @Override
            public void onSuccess(SystemMsgResp systemMsgResp) {
                iView.dismisLoadingView();
                // Page 1 replaces the list; any other page is appended.
                if (page==1){
                    iView.refresh(systemMsgResp.data);
                }else {
                    iView.loadMore(systemMsgResp.data);
                }
            }

            @Override
            public void onFailure(int i, String s) {
                iView.dismisLoadingView();
                // Code 202 is treated as the end of the list: the view is told there is nothing
                // more to load and no toast appears.
                if (i!=202){
                    iView.showToast(s);
                }else {
                    iView.noLoadMore();
                }
            }
        });

    }
}
