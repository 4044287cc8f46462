/*
 * Drives a phone-verified form used both for sign-up and password reset, plus a pay-password
 * reset, keeping the phone, SMS code and two passwords in fields whose setters re-check which
 * buttons the view may enable. clickSend requests an SMS code for the current phone and type and
 * starts a 60-second CodeTimer on the send button. register picks the endpoint from type, and the
 * shared delegate reports success to the view and calls recycle to stop the countdown. Passwords
 * leave the presenter only as StringUitl.md5 hashes.
 */
package com.garvitec.tchl.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.pridedor.sdmoney.common.http.Delegate;
import com.pridedor.sdmoney.common.utils.StringUitl;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.ForgetPwdReq;
import com.garvitec.tchl.modle.req.RegisterReq;
import com.garvitec.tchl.modle.req.SmsReq;
import com.garvitec.tchl.modle.resp.RegisterResp;
import com.garvitec.tchl.modle.resp.SmsResp;

import java.util.Locale;

public class RegisterPresenter extends BasePresenter<RegisterPresenter.View> {

    public interface View extends BaseIView {
        void setPushTag(int userid);

        void enable(boolean enable);

        void sucess(String msg);

        void refreshSendText(String s);

        void refreshSendEnable(boolean enable);
    }

    public RegisterPresenter(View iView) {
        super(iView);
    }

    /**
     * Selects the flow: register() sends 1 to register and 2 to forgetPwd, and sendSmsCode
     * forwards it as the SMS type string, so set it with setType before either call.
     */
    int type;// 1 注册;2 忘记密码
    UserDao userDao = new UserDao(mServiceManager);

    /**
     * Resets the pay password from the same phone, code and password fields plus the cached user
     * id; it ignores type and uses its own callback, so it never calls recycle.
     */
    public void forgetPayPwd() {
        iView.showLoadingView();
        ForgetPwdReq req = new ForgetPwdReq();
        ForgetPwdReq.DataBean dataBean = new ForgetPwdReq.DataBean();
        dataBean.userid = UserInfoCache.getCache().getUserId();
        dataBean.account = phone;
        dataBean.newpaypwd = StringUitl.md5(pwd_1);
        dataBean.confirmpaypwd = StringUitl.md5(pwd_2);
        dataBean.smscode = code;
        req.data = dataBean;
        userDao.forgetPayPwd(req, new Delegate<RegisterResp>() {
            @Override
            public void onSuccess(RegisterResp registerResp) {
                iView.dismisLoadingView();
                iView.sucess("重置支付密码成功");
            }

            @Override
            public void onFailure(int i, String s) {
                iView.dismisLoadingView();
                iView.showToast(s);
            }
        });
    }

    public void register() {
        RegisterReq req = new RegisterReq();
        RegisterReq.DataBean dataBean = new RegisterReq.DataBean();
        // Any type other than 1 attaches the cached user id to the request.
        if (type != 1) {
            // 注册用户不需要id
            dataBean.userid = UserInfoCache.getCache().getUserId();
        }
        dataBean.account = phone;
        dataBean.pwd = StringUitl.md5(pwd_1);
        dataBean.confirmpwd = StringUitl.md5(pwd_2);
        dataBean.smscode = code;
        req.data = dataBean;
        switch (type) {
            case 1:
                userDao.register(req, delegate);
                break;
            case 2:
                userDao.forgetPwd(req, delegate);
                break;
        }
    }

    /**
     * Shared callback for register(); it reads type when the reply arrives, so changing type while
     * a request is in flight changes which message is shown.
     */
    private Delegate<RegisterResp> delegate = new Delegate<RegisterResp>() {

        @Override
        public void onSuccess(RegisterResp registerResp) {
            switch (type) {
                case 1:
                    // 注册成功
                    iView.setPushTag(registerResp.userid);
                    iView.sucess("注册成功");
                    break;
                case 2:
                    // 重置密码成功
                    iView.sucess("修改成功");
                    break;
                case 3:
                    iView.sucess("修改成功");
                    break;
            }
            // Stops the countdown and re-enables the send button once the flow succeeds; a failure
            // leaves the timer running.
            recycle();
        }

        @Override
        public void onFailure(int i, String s) {
            iView.showToast(s);
        }
    };

    /**
     * Cancels and drops any running CodeTimer, then restores the resend label and enables the
     * button, the same end state as CodeTimer.onFinish.
     */
    public void recycle() {
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        iView.refreshSendText("重新发送");
        iView.refreshSendEnable(true);
    }

    String pwd_1;
    String pwd_2;

    /**
     * The timer starts at once, without waiting for the SMS request to return, so the countdown
     * also runs when that request fails.
     */
    public void clickSend() {
        sendSmsCode();
        startTimer();
    }

    private void sendSmsCode() {
        SmsReq smsReq = new SmsReq();
        SmsReq.DataBean dataBean = new SmsReq.DataBean();
        dataBean.account = phone;
        dataBean.type = String.valueOf(type);
        smsReq.data = dataBean;
        userDao.requestCode(smsReq, new Delegate<SmsResp>() {
            @Override
            public void onSuccess(SmsResp smsResp) {
                // Disables the button only after the server accepts; the running timer's onFinish
                // or recycle turns it back on.
                iView.refreshSendEnable(false);
                iView.showToast(smsResp.getMsg());
            }

            @Override
            public void onFailure(int i, String s) {
                iView.showToast(s);
            }
        });
    }

    public CodeTimer codeTimer;

    private class CodeTimer extends CountDownTimer {
        private static final int TOTAL_TIME = 60 * 1000;// 总时间
        private static final int UNIT_TIME = 1000;// 间隔时间

        public CodeTimer() {
            super(TOTAL_TIME, UNIT_TIME);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated by integer division: 42600 ms remaining becomes
            // "42s".
            iView.refreshSendText(String.format(Locale.CHINA, "%ds", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            iView.refreshSendText("重新发送");
            iView.refreshSendEnable(true);
        }
    }

    private void startTimer() {
        // Cancels a previous timer first so two countdowns never write the button label at the
        // same time.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }

        codeTimer = new CodeTimer();
        codeTimer.start();
    }

    String phone;

    public void setPhone(String phone) {
        this.phone = phone;
        refreshViews();
        // Only a phone change re-checks the send button, which is enabled for exactly 11
        // characters; a 10-character phone keeps it off.
        enableSend();
    }

    String code;

    public void setPwd_1(String pwd_1) {
        this.pwd_1 = pwd_1;
        refreshViews();
    }

    public void setPwd_2(String pwd_2) {
        this.pwd_2 = pwd_2;
        refreshViews();
    }

    public void setCode(String code) {
        this.code = code;
        refreshViews();
    }

    private void enableSend() {
        iView.refreshSendEnable(!TextUtils.isEmpty(phone) && phone.length() == 11);
    }

    private void refreshViews() {
        iView.enable(enableNext());
    }

    /**
     * Next is enabled only with an 11-character phone, a 4-character code and both passwords
     * non-empty; the passwords are not compared here, and both hashes are sent.
     */
    private boolean enableNext() {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return false;
        }
        if (TextUtils.isEmpty(code) || code.length() != 4) {
            return false;
        }
        if (TextUtils.isEmpty(pwd_1) || TextUtils.isEmpty(pwd_2)) {
            return false;
        }
        return true;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
