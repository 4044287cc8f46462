/*
 * Holds the phone and password from a login form and enables the submit control only when both are
 * non-empty. It also runs the login and user-info requests through UserDao. Each setter
 * re-evaluates both fields and pushes the result to View.enable, so the control's state follows
 * every edit. login sends the phone as account, an MD5 digest of the password and the app's push
 * id. On success the response is stored in UserInfoCache before loginSuc is called. getUserInfo is
 * a separate lookup by an explicit user id.
 */
package com.garvitec.tchl.presenter;

import android.text.TextUtils;

import com.pridedor.sdmoney.common.http.Delegate;
import com.pridedor.sdmoney.common.utils.StringUitl;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.base.TchlApp;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.LoginReq;
import com.garvitec.tchl.modle.req.UserInfoReq;
import com.garvitec.tchl.modle.resp.LoginResp;
import com.garvitec.tchl.modle.resp.UserInfoResp;

public class LoginPresenter extends BasePresenter<LoginPresenter.View> {
    UserDao userDao = new UserDao(mServiceManager);
    String phone;
    String pwd;

    public LoginPresenter(View view) {
        super(view);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        iView.enable(enable());
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
        iView.enable(enable());
    }

    /**
     * TextUtils.isEmpty counts both null and "" as empty, so the result stays false until both
     * setters have received text.
     */
    private boolean enable() {
        if (TextUtils.isEmpty(this.phone)) {
            return false;
        }
        if (TextUtils.isEmpty(pwd)) {
            return false;
        }
        return true;

    }

    public void login() {
        iView.showLoadingView();
        LoginReq req = new LoginReq();
        LoginReq.DataBean bean = new LoginReq.DataBean();
        bean.account = phone;
        // Only the StringUitl.md5 digest of pwd is put into the request, not the typed text.
        bean.pwd = StringUitl.md5(pwd);
        // client_id is the push id that TchlApp reports at the moment login is called.
        bean.client_id = TchlApp.getInstance().getPush_id();
        req.data = bean;
        userDao.login(req, new Delegate<LoginResp>() {
            @Override
            public void onSuccess(LoginResp loginResp) {
                // The cache is written before loginSuc, so code run from loginSuc already sees
                // this login in UserInfoCache.
                saveUserInfo(loginResp);
                iView.loginSuc(loginResp);
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the server message is shown and the loading view is dismissed.
                iView.showToast(msg);
                iView.dismisLoadingView();
            }
        });

    }

    private void saveUserInfo(LoginResp loginResp) {
        UserInfoCache.getCache().setLoginResp(loginResp);
    }

    /**
     * Unlike login, this takes the user id as an argument instead of reading it from the cache,
     * and it dismisses the loading view in both callbacks.
     */
    public void getUserInfo(String userId) {
        iView.showLoadingView();
        UserInfoReq req = new UserInfoReq();
        UserInfoReq.DataBean bean = new UserInfoReq.DataBean();
        bean.userid = userId;
        req.data = bean;
        userDao.getUserInfo(req, new Delegate<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp userInfoResp) {
                iView.dismisLoadingView();
                iView.getUserInfo(userInfoResp);
            }

            @Override
            public void onFailure(int code, String msg) {
                iView.dismisLoadingView();
                iView.showToast(msg);
            }
        });
    }

    public interface View extends BaseIView {
        void loginSuc(LoginResp loginResp);

        void getUserInfo(UserInfoResp userInfoResp);

        void enable(boolean enable);
    }
}
