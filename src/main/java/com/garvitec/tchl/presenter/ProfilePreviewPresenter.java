/*
 * Loads the profile of the user named by the id field, not necessarily the signed-in user, for
 * display by the View. setId must run before getUserInfo, because the request reads the field at
 * call time. If id is still null, the request goes out with a null userid. The loading view is
 * shown first and dismissed in both callbacks. state is only stored and returned through its
 * accessors.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.req.UserInfoReq;
import com.garvitec.tchl.modle.resp.UserInfoResp;

public class ProfilePreviewPresenter extends BasePresenter<ProfilePreviewPresenter.View> {
    UserDao userDao = new UserDao(mServiceManager);
    String id;
    String state;

    public ProfilePreviewPresenter(View view) {
        super(view);
    }


    public void getUserInfo() {
        iView.showLoadingView();

        UserInfoReq req = new UserInfoReq();
        UserInfoReq.DataBean bean = new UserInfoReq.DataBean();
        // The cache is not consulted here; whatever id was last set is the user looked up.
        bean.userid = id;
        req.data = bean;
        userDao.getUserInfo(req, new Delegate<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp userInfoResp) {
                iView.dismisLoadingView();
                iView.userInfo(userInfoResp);
            }

            @Override
            public void onFailure(int code, String msg) {
                iView.dismisLoadingView();
                iView.showToast(msg);
            }
        });
    }

    public interface View extends BaseIView {
        void userInfo(UserInfoResp userInfoResp);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
