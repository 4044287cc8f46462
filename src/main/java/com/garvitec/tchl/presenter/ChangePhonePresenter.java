/*
 * Runs a two-stage phone-number change for the cached user. verifyPwd checks the entered password
 * with the server and tells the view to move on, then changePhone sends the new number with its
 * SMS code and tells the view to exit. The view feeds input through setPwd, setPhone and setCode,
 * so each must run before the request that reads it. clickSend asks for an SMS code and restarts a
 * 60-second countdown that rewrites the send button's text each second and enables it again at the
 * end.
 */
package com.garvitec.tchl.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.pridedor.sdmoney.common.http.Delegate;
import com.pridedor.sdmoney.common.http.HttpResponse;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.ChangePhoneReq;
import com.garvitec.tchl.modle.req.SmsReq;
import com.garvitec.tchl.modle.req.VerifyPwdReq;
import com.garvitec.tchl.modle.resp.SmsResp;

import java.util.Locale;

public class ChangePhonePresenter extends BasePresenter<ChangePhonePresenter.View>{
    /**
     * Field initializers run after super(iView) returns, so this uses whatever mServiceManager the
     * base constructor set up.
     */
    UserDao userDao=new UserDao(mServiceManager);
    /**
     * Latest input from the setters, read only when a request is built; a request sent before its
     * setter has run carries null for that field.
     */
    String pwd,phone,code;
    /**
     * Kept only through getStep and setStep; no logic in this class reads it.
     */
    int step;
    /**
     * The running countdown; startTimer cancels the previous one before replacing it, so two
     * timers never write to the send button at once.
     */
    public CodeTimer codeTimer;
    public ChangePhonePresenter(ChangePhonePresenter.View iView) {
        super(iView);
    }

    public interface View extends BaseIView {
        /***
         * 密码验证成功
         */
        void verifyPwdSuc();

        /***
         * 更换成功
         */
        void exit();

        void refreshSendText(String txt);

        void refreshSendEnable(boolean enable);
    }

    /**
     * 验证登录密码
     */
    public void verifyPwd(){
        // Loading is shown here and dismissed in both callbacks.
        iView.showLoadingView();
        VerifyPwdReq req=new VerifyPwdReq();
        VerifyPwdReq.DataBean dataBean=new VerifyPwdReq.DataBean();
        dataBean.userid= UserInfoCache.getCache().getUserId();
        dataBean.pwd=pwd;
        req.data=dataBean;

        // Only a successful reply moves the view on via verifyPwdSuc; a failure just hides loading
        // with no message, leaving the view on the password step.
        userDao.verifyPwd(req, new Delegate<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                iView.dismisLoadingView();
                iView.verifyPwdSuc();
            }

            @Override
            public void onFailure(int i, String s) {
                iView.dismisLoadingView();
            }
        });
    }

    /**
     * 更换手机号
     */
    public void changePhone(){
        iView.showLoadingView();
        ChangePhoneReq req=new ChangePhoneReq();
        ChangePhoneReq.DataBean dataBean=new ChangePhoneReq.DataBean();
        dataBean.userid= UserInfoCache.getCache().getUserId();
        dataBean.account=phone;
        dataBean.smscode=code;
        req.data=dataBean;

        // The request carries the number from setPhone and the code from setCode; on success a
        // toast is shown before exit so it appears as the view closes.
        userDao.changePhone(req, new Delegate<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                iView.dismisLoadingView();
                iView.showToast("更换手机号成功");
                iView.exit();
            }

            @Override
            public void onFailure(int i, String s) {
                // Failure only hides loading and shows no message; exit is not called.
                iView.dismisLoadingView();
            }
        });
    }
     /**
      * The countdown starts at once, without waiting for the SMS reply.
      */
     public void clickSend(){
        sendSmsCode();
        startTimer();
    }

    private void sendSmsCode(){
        SmsReq smsReq=new SmsReq();
        SmsReq.DataBean dataBean=new SmsReq.DataBean();
        dataBean.account=phone;
        dataBean.type="3";
        smsReq.data=dataBean;
        userDao.requestCode(smsReq, new Delegate<SmsResp>() {
            @Override
            public void onSuccess(SmsResp smsResp) {
                // The button is turned off on a successful send and stays off until
                // CodeTimer.onFinish turns it on again.
                iView.refreshSendEnable(false);
                iView.showToast(smsResp.getMsg());
            }

            @Override
            public void onFailure(int i, String s) {
                // A failed send shows the server text but leaves the button state as it was.
                iView.showToast(s);
            }
        });
    }
    private void startTimer(){
        // Cancelling first stops an older countdown from ticking on after a new one starts.
        if(codeTimer!=null){
            codeTimer.cancel();;
            codeTimer=null;
        }
        codeTimer=new CodeTimer();
        codeTimer.start();
    }
    private class CodeTimer extends CountDownTimer{
        /**
         * 60000 ms total with a tick every 1000 ms, so the button counts down from about 60
         * seconds.
         */
        private final static int TOTAL_TIME=1000*60;
        private final static int UNIT_TIME=1000;
        public CodeTimer(){
            super(TOTAL_TIME,UNIT_TIME);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, e.g. 45800 ms left gives 45 and the text "45s".
            iView.refreshSendText(String.format(Locale.CHINA,"%ds",millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // At the end the text returns to the resend label and the button is enabled so another
            // code can be requested.
            iView.refreshSendText("重新发送");
            iView.refreshSendEnable(true);
        }
    }
    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // Sending is allowed only for a non-null, non-empty number of exactly 11 characters; a
        // 10-character entry disables it. isEmpty handles null before length() is read.
        if(!TextUtils.isEmpty(phone)&&phone.length()==11){
            iView.refreshSendEnable(true);
        }else{
            iView.refreshSendEnable(false);
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
