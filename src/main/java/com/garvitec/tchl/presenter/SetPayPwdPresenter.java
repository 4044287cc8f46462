/*
 * Sets the pay password from two typed entries: each setter stores its value and tells the view
 * whether both are non-empty, and setPwd checks that they match before sending the MD5 hash of the
 * first with the cached user id.
 */
package com.garvitec.tchl.presenter;

import android.text.TextUtils;

import com.pridedor.sdmoney.common.http.Delegate;
import com.pridedor.sdmoney.common.http.HttpResponse;
import com.pridedor.sdmoney.common.utils.StringUitl;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.SetPayPwdReq;

public class SetPayPwdPresenter extends BasePresenter<SetPayPwdPresenter.View> {

    public interface View extends BaseIView {
        void nextEnable(boolean enable);

        void setSuc();
    }

    public SetPayPwdPresenter(View iView) {
        super(iView);
    }

    String pwd1;
    String pwd2;

    UserDao userDao = new UserDao(mServiceManager);

    public String getPwd1() {
        return pwd1;
    }

    public void setPwd1(String pwd1) {
        this.pwd1 = pwd1;
        iView.nextEnable(enable());
    }

    public String getPwd2() {
        return pwd2;
    }

    public void setPwd2(String pwd2) {
        this.pwd2 = pwd2;
        iView.nextEnable(enable());
    }

    public boolean enable() {
        return !TextUtils.isEmpty(pwd1) && !TextUtils.isEmpty(pwd2);
    }

    /**
     * Expects pwd1 to be set, which the nextEnable gating ensures when the button is used;
     * mismatched entries stop here with a toast and no request.
     */
    public void setPwd() {
        if (!pwd1.equals(pwd2)) {
            iView.showToast("两次密码不同");
            return;
        }
        iView.showLoadingView();
        SetPayPwdReq req = new SetPayPwdReq();
        SetPayPwdReq.DataBean dataBean = new SetPayPwdReq.DataBean();
        dataBean.userid = UserInfoCache.getCache().getUserId();
        // Only one hash is sent, since the equality check above makes pwd2 identical.
        dataBean.paypwd = StringUitl.md5(pwd1);
        req.data = dataBean;
        userDao.setPayPwd(req, new Delegate<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                iView.dismisLoadingView();
                iView.setSuc();
            }

            @Override
            public void onFailure(int i, String s) {
                iView.dismisLoadingView();
                iView.showToast(s);
            }
        });
    }
}
