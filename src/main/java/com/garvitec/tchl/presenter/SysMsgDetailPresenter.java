/*
 * Fetches two independent pieces of content for a message-detail screen: the rules text through
 * getGuize and one system message through getDetail. Each call shows a loading view, hides it on
 * either outcome, and passes the response object to the view unchanged or toasts the failure text;
 * the two share no state, so they can run in any order.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.GuizeReq;
import com.garvitec.tchl.modle.req.MsgDetailReq;
import com.garvitec.tchl.modle.resp.GuizeResp;
import com.garvitec.tchl.modle.resp.MsgDetailResp;

public class SysMsgDetailPresenter extends BasePresenter<SysMsgDetailPresenter.View> {

    public interface View extends BaseIView {
        void getMsgDetail(MsgDetailResp msgDetailResp);

        void getGuize(GuizeResp guizeResp);
    }

    public SysMsgDetailPresenter(View iView) {
        super(iView);
    }

    UserDao userDao = new UserDao(mServiceManager);

    public void getGuize() {
        iView.showLoadingView();
        GuizeReq req = new GuizeReq();
        // The rules request carries an empty data body, with no user id.
        req.data = new GuizeReq.DataBean();
        userDao.getGuize(req, new Delegate<GuizeResp>() {
            @Override
            public void onSuccess(GuizeResp guizeResp) {
                iView.dismisLoadingView();
                iView.getGuize(guizeResp);
            }

            @Override
            public void onFailure(int i, String s) {
                iView.dismisLoadingView();
                iView.showToast(s);
            }
        });
    }


    public void getDetail(String id) {
        iView.showLoadingView();
        MsgDetailReq req = new MsgDetailReq();
        MsgDetailReq.DataBean dataBean = new MsgDetailReq.DataBean();
        // The message id comes from the caller and the user id from the cache, so the message is
        // fetched on behalf of the current user.
        dataBean.id = id;
        dataBean.userid = UserInfoCache.getCache().getUserId();
        req.data = dataBean;
        userDao.getSysMsgDetail(req, new Delegate<MsgDetailResp>() {
            @Override
            public void onSuccess(MsgDetailResp msgDetailResp) {
                iView.dismisLoadingView();
                iView.getMsgDetail(msgDetailResp);
            }

            @Override
            public void onFailure(int i, String s) {
                iView.dismisLoadingView();
                iView.showToast(s);
            }
        });
    }
}
