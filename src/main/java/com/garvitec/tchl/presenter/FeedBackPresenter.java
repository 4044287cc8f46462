/*
 * Collects feedback text and an optional array of image strings, enables submit whenever the text
 * is non-empty, and posts both with the cached user id. Success shows a fixed toast and calls
 * submitSuc; failure shows the server text.
 */
package com.garvitec.tchl.presenter;

import android.text.TextUtils;

import com.pridedor.sdmoney.common.http.Delegate;
import com.pridedor.sdmoney.common.http.HttpResponse;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.FeedBackReq;

public class FeedBackPresenter extends BasePresenter<FeedBackPresenter.View> {
    UserDao userDao=new UserDao(mServiceManager);
    public interface View extends BaseIView {
        /***
         *  是否控制按钮可点击
         * @param enable
         */
        void enable(boolean enable);

        /***
         * 提交成功
         */
        void submitSuc();
    }
    String describe;
    /**
     * Set through setImg and assigned straight into the request; it stays null if never set.
     */
    String[] img;
    public FeedBackPresenter(View iView) {
        super(iView);
    }
    public String getDescribe() {
        return describe;
    }

    public void submit(){
        // Loading is shown here and dismissed in both callbacks.
        iView.showLoadingView();
        FeedBackReq feedBackReq=new FeedBackReq();
        FeedBackReq.DataBean dataBean=new FeedBackReq.DataBean();
        dataBean.userid= UserInfoCache.getCache().getUserId();
        dataBean.describe=describe;
        // The array reference is placed in the request without copying.
        dataBean.img=img;
        feedBackReq.data=dataBean;
        userDao.feedback(feedBackReq, new Delegate<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                iView.dismisLoadingView();
                iView.showToast("反馈成功");
                // submitSuc runs only after the toast, and only on success.
                iView.submitSuc();
            }

            @Override
            public void onFailure(int i, String s) {
                iView.dismisLoadingView();
                iView.showToast(s);
            }
        });
    }
    public void setDescribe(String describe) {
        this.describe = describe;
        // Only the text decides the button state; images do not affect it.
        if(TextUtils.isEmpty(describe))
        iView.enable(false);
        else
            iView.enable(true);
    }

    public String[] getImg() {
        return img;
    }

    /**
     * Unlike setDescribe, this leaves the button state unchanged.
     */
    public void setImg(String[] img) {
        this.img = img;
    }
}
