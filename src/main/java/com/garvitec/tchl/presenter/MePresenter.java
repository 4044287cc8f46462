/*
 * Fetches the signed-in user's profile and a service phone number through UserDao and passes each
 * result to the View. The user id is read from UserInfoCache at call time. After a successful
 * fetch, the service phone is also kept in the public phone field so other code can read it later.
 * Neither request shows a loading view, and a failure leads to no view callback.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.GuizeReq;
import com.garvitec.tchl.modle.req.UserInfoReq;
import com.garvitec.tchl.modle.resp.ServicePhoneResp;
import com.garvitec.tchl.modle.resp.UserInfoResp;

public class MePresenter extends BasePresenter<MePresenter.View> {
    UserDao userDao = new UserDao(mServiceManager);
    public String phone;

    public MePresenter(View view) {
        super(view);
    }

    public void getUserInfo() {
        UserInfoReq req = new UserInfoReq();
        UserInfoReq.DataBean bean = new UserInfoReq.DataBean();
        bean.userid = UserInfoCache.getCache().getUserId();
        req.data = bean;
        userDao.getUserInfo(req, new Delegate<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp userInfoResp) {
                iView.userInfo(userInfoResp);
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    public interface View extends BaseIView {
        void userInfo(UserInfoResp userInfoResp);

        void servicePhone(String phone);
    }

    public void getServicePhone() {
        GuizeReq req = new GuizeReq();
        // The request carries a new DataBean with no fields set here.
        req.data = new GuizeReq.DataBean();
        userDao.getServicePhone(req, new Delegate<ServicePhoneResp>() {
            @Override
            public void onSuccess(ServicePhoneResp servicePhoneResp) {
                // phone stays null until this success arrives, so anything reading the field
                // earlier gets null.
                phone = servicePhoneResp.data.telephone;
                iView.servicePhone(servicePhoneResp.data.telephone);
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}
