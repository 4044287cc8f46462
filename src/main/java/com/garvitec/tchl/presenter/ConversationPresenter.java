/*
 * Fetches the profile of a user id supplied by the caller and passes the whole response to the
 * view, with loading shown while waiting and a toast on failure.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.req.UserInfoReq;
import com.garvitec.tchl.modle.resp.UserInfoResp;

public class ConversationPresenter extends BasePresenter<ConversationPresenter.View> {
    UserDao userDao=new UserDao(mServiceManager);
    public interface View extends  BaseIView{
        void userInfo(UserInfoResp infoResp);
    }

    public ConversationPresenter(View iView) {
        super(iView);
    }

    /**
     * The id comes from the caller rather than UserInfoCache, so any user's profile can be
     * requested.
     */
    public void getUserInfo(String userid){
        iView.showLoadingView();
        UserInfoReq req=new UserInfoReq();
        UserInfoReq.DataBean dataBean=new UserInfoReq.DataBean();
        dataBean.userid=userid;
        req.data=dataBean;
        userDao.getUserInfo(req, new Delegate<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp userInfoResp) {
                // The view receives the data before loading is dismissed.
                iView.userInfo(userInfoResp);
                iView.dismisLoadingView();
            }

            @Override
            public void onFailure(int i, String s) {
                iView.dismisLoadingView();
                // On failure userInfo is not called.
                iView.showToast(s);
            }
        });
    }
}
