/*
 * Loads the current user's points: a score for display and a paged history list. identify picks
 * the account side, 0 for personal and any other value for business, and it must be set before
 * either call, since both branch on it. The page sent is whatever setPage last stored, because
 * nothing here advances it.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.api.CompanyDao;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.IntegralReq;
import com.garvitec.tchl.modle.req.UserInfoReq;
import com.garvitec.tchl.modle.resp.IntegralResp;
import com.garvitec.tchl.modle.resp.UserInfoResp;

import java.util.List;

public class IntegralPresenter extends BasePresenter<IntegralPresenter.View> {

    public IntegralPresenter(View iView) {
        super(iView);
    }

    int auth;
    /**
     * 0：个人 1：企业
     */
    int identify;
    /**
     * One-based page number, passed unchanged into each history request; it starts at 1.
     */
    int page=1;

    UserDao userDao = new UserDao(mServiceManager);
    CompanyDao companyDao = new CompanyDao(mServiceManager);
    /**
     * Sends the cached user id. On success it reports personal_score when identify is 0 and
     * business_score otherwise. On failure no view callback is made.
     */
    public void  getUserInfo () {
        UserInfoReq userInfoReq = new UserInfoReq();
        UserInfoReq.DataBean dataBean = new UserInfoReq.DataBean();
        dataBean.userid = UserInfoCache.getCache().getUserId();
        userInfoReq.data = dataBean;
        userDao.getUserInfo(userInfoReq, new Delegate<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp userInfoResp) {
                if (getIdentify() == 0) {
                    iView.refreshScore(userInfoResp.data.personal_score);
                } else {
                    iView.refreshScore(userInfoResp.data.business_score);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {

            }
        });
    }

    public void getIntegral() {
        iView.showLoadingView();
        IntegralReq integralReq = new IntegralReq();
        IntegralReq.DataBean dataBean = new IntegralReq.DataBean();
        dataBean.page = getPage();
        dataBean.userid = UserInfoCache.getCache().getUserId();
        integralReq.data = dataBean;
        // Any nonzero identify takes the business path, not only 1.
        if (identify != 0) {
            userDao.businessScore(integralReq, new Delegate<IntegralResp>() {
                @Override
                public void onSuccess(IntegralResp integralResp) {
                    iView.dismisLoadingView();
                    iView.getIntegral(integralResp.data);
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    // On a business-side failure the error text is shown as a toast, and code 202
                    // also calls noLoadMore.
                    iView.dismisLoadingView();
                    iView.showToast(errMsg);
                    if (errCode == 202) {
                        iView.noLoadMore();
                    }
                }
            });
        } else {
            // On a personal-side failure only code 202 reaches the view, through noLoadMore; no
            // toast is shown.
            userDao.personalScore(integralReq, new Delegate<IntegralResp>() {
                @Override
                public void onSuccess(IntegralResp integralResp) {
                    iView.dismisLoadingView();
                    iView.getIntegral(integralResp.data);
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    if (errCode == 202) {
                        iView.noLoadMore();
                    }
                    iView.dismisLoadingView();
                }
            });
        }

    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public int getIdentify() {
        return identify;
    }

    public void setIdentify(int identify) {
        this.identify = identify;
    }

    /**
     * refreshScore receives the float score chosen by identify in getUserInfo.
     */
    public interface View extends BaseIView {
        void getIntegral (List<IntegralResp.DataBean> dataBeanList);
        void refreshScore (float count);
        void noLoadMore ();
    }


}
