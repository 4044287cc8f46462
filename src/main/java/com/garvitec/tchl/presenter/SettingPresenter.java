/*
 * Handles settings actions for the cached user, switching login identity and logging out, each as
 * one request that shows a loading view and, on reply, hides it and either reports success or
 * toasts the server's message. The identity to switch to must be set with setLoginidentity before
 * changeIdentify is called.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.pridedor.sdmoney.common.http.HttpResponse;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.ChangeIdentifyReq;
import com.garvitec.tchl.modle.req.LogoutReq;
import com.garvitec.tchl.modle.resp.ChangeIdentifyResp;

public class SettingPresenter extends BasePresenter<SettingPresenter.View> {

    public interface View extends BaseIView {
        void changeIdSuc(int id);

        void logoutSuc();
    }

    public SettingPresenter(View iView) {
        super(iView);
    }

    public void checkUpdate() {
    }

    int loginidentity;
    UserDao userDao = new UserDao(mServiceManager);

    public void changeIdentify() {
        iView.showLoadingView();
        ChangeIdentifyReq req = new ChangeIdentifyReq();
        ChangeIdentifyReq.DataBean dataBean = new ChangeIdentifyReq.DataBean();
        dataBean.userid = UserInfoCache.getCache().getUserId();
        dataBean.loginidentity = loginidentity;
        req.data = dataBean;
        userDao.changeIdentify(req, new Delegate<ChangeIdentifyResp>() {
            @Override
            public void onSuccess(ChangeIdentifyResp changeIdentifyResp) {
                // Passes the field's value at reply time rather than the one sent, so calling
                // setLoginidentity while the request is pending gives the view the newer value.
                iView.changeIdSuc(loginidentity);
                // Success shows the server's own message rather than a fixed text.
                iView.showToast(changeIdentifyResp.getMsg());
                iView.dismisLoadingView();
            }

            @Override
            public void onFailure(int i, String s) {
                iView.dismisLoadingView();
                iView.showToast(s);
            }
        });
    }

    public void logout() {
        iView.showLoadingView();
        LogoutReq req = new LogoutReq();
        LogoutReq.DataBean dataBean = new LogoutReq.DataBean();
        dataBean.userid = UserInfoCache.getCache().getUserId();
        req.data = dataBean;
        // Nothing is cleared locally here; what follows a logout is left to the view's logoutSuc.
        userDao.logout(req, new Delegate<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                iView.dismisLoadingView();
                iView.logoutSuc();
            }

            @Override
            public void onFailure(int i, String s) {
                iView.dismisLoadingView();
                iView.showToast(s);
            }
        });


    }


    public int getLoginidentity() {
        return loginidentity;
    }

    public void setLoginidentity(int loginidentity) {
        this.loginidentity = loginidentity;
    }
}
