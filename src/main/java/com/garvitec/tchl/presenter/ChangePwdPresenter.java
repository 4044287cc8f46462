/*
 * Collects the old password and the new one entered twice, and enables the submit button once all
 * three are non-empty. changePwd sends MD5 hashes of all three to one of two endpoints chosen by
 * type. One shared delegate handles the reply from either endpoint.
 */
package com.garvitec.tchl.presenter;

import android.text.TextUtils;

import com.pridedor.sdmoney.common.http.Delegate;
import com.pridedor.sdmoney.common.utils.StringUitl;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.ChangePwdReq;
import com.garvitec.tchl.modle.resp.ChangePwdResp;

public class ChangePwdPresenter extends BasePresenter<ChangePwdPresenter.View> {
    UserDao userDao=new UserDao(mServiceManager);
    public interface View extends BaseIView {
        /***
         * 控制按钮
         * @param isEnable
         */
        void enable(boolean isEnable);

        void changeSuc();
    }

    /**
     * Used by both branches of changePwd. Success toasts the server message and then calls
     * changeSuc; failure toasts the error text.
     */
    Delegate<ChangePwdResp> delegate= new Delegate<ChangePwdResp>() {
        @Override
        public void onSuccess(ChangePwdResp changePwdResp) {
            iView.dismisLoadingView();
            iView.showToast(changePwdResp.getMsg());
            iView.changeSuc();
        }

        @Override
        public void onFailure(int i, String s) {
            iView.dismisLoadingView();
            iView.showToast(s);
        }
    };

    String oldPwd,newPwd1,newPwd2;
    /**
     * Set through setType before changePwd is called; it defaults to 0.
     */
    int type;
    public ChangePwdPresenter(View iView) {
        super(iView);
    }

    /**
     * Each setter recomputes the button state, so the button follows every edit of any of the
     * three fields.
     */
    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
        iView.enable(enable());
    }

    public void setNewPwd1(String newPwd1) {
        this.newPwd1 = newPwd1;
        iView.enable(enable());
    }

    public void setNewPwd2(String newPwd2) {
        this.newPwd2 = newPwd2;
        iView.enable(enable());
    }

    /**
     * Checks only that all three fields are non-null and non-empty; the two new entries are not
     * compared here.
     */
    private boolean enable(){
        if(TextUtils.isEmpty(oldPwd)){
            return false;
        }
        if(TextUtils.isEmpty(newPwd1)){
            return false;
        }
        if(TextUtils.isEmpty(newPwd2)){
            return false;
        }
        return true;
    }

    /***
     * 修改密码
     */
    public void changePwd(){
        iView.showLoadingView();
        ChangePwdReq changePwdReq=new ChangePwdReq();
        ChangePwdReq.DataBean dataBean=new ChangePwdReq.DataBean();
        dataBean.userid= UserInfoCache.getCache().getUserId();
        // Each password is hashed with StringUitl.md5 before it is put into the request.
        dataBean.paypwd= StringUitl.md5(oldPwd);
        dataBean.newpaypwd=StringUitl.md5(newPwd1);
        dataBean.confirmpaypwd=StringUitl.md5(newPwd2);
        changePwdReq.data=dataBean;
        // Type 5 changes the pay password, type 6 the login password (same fields, old and new
        // login password). For any other type no request is made and the loading view stays.
        switch (type) {
            case 5:
                userDao.changePayPwd(changePwdReq, delegate);
                break;
            case 6:
                userDao.changePwd(changePwdReq, delegate);
                break;
        }
    }
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
