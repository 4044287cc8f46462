/*
 * Lists the current user's enrollments, filtered by a state string, and offers three actions on
 * one entry: cancel with a pay password, delete, and mark complete. Refresh and load-more both
 * issue the same list request. The inherited pageSize decides whether results replace or extend
 * the view's list. Each action, on success, calls needRefresh(true) and leaves reloading the list
 * to the view.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.pridedor.sdmoney.common.http.HttpResponse;
import com.pridedor.sdmoney.common.utils.StringUitl;
import com.garvitec.tchl.api.JobDao;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BaseListPresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.ApplyCompleteReq;
import com.garvitec.tchl.modle.req.BaomingReq;
import com.garvitec.tchl.modle.req.EnrollReq;
import com.garvitec.tchl.modle.req.UserDeleteJobReq;
import com.garvitec.tchl.modle.resp.BaomingResp;
import com.garvitec.tchl.modle.resp.EnrollResp;
import com.garvitec.tchl.utils.CommonUtils;

import java.util.List;

public class BaomingPresenter extends BaseListPresenter<BaomingPresenter.View> {
    UserDao userDao;
    JobDao jobDao;
    /**
     * Enrollment state filter sent as enrollstate; assigned through setType before listing.
     */
    String type;

    public BaomingPresenter(View view) {
        super(view);
        userDao = new UserDao(mServiceManager);
        jobDao = new JobDao(mServiceManager);
    }

    /**
     * Both paging hooks issue the same request. The page fetched depends only on the inherited
     * pageSize at call time.
     */
    @Override
    protected void loadMoreData() {
        requestList();
    }

    @Override
    protected void refreshData() {
        requestList();
    }

    public void requestList() {
        iView.showLoadingView();
        BaomingReq baomingReq = new BaomingReq();
        BaomingReq.DataBean dataBean = new BaomingReq.DataBean();
        dataBean.enrollstate = type;
        dataBean.userid = UserInfoCache.getCache().getUserId();
        // pageSize is sent as the page number of the request.
        dataBean.page = pageSize;
        baomingReq.data = dataBean;

        userDao.myEnroll(baomingReq, new Delegate<BaomingResp>() {
            @Override
            public void onSuccess(BaomingResp baomingResp) {
                iView.dismisLoadingView();
                // Page 1 replaces the view's list through refreshSuc. Any later page, e.g. 3, is
                // appended through loadMoreSuc.
                if (pageSize == 1) {
                    iView.refreshSuc(baomingResp.data);
                } else {
                    iView.loadMoreSuc(baomingResp.data);
                }
            }

            @Override
            public void onFailure(int retCd, String retInfo) {
                iView.dismisLoadingView();
                // A retCd of 202 is not toasted; it goes to noData together with the current page
                // number. Every other failure code shows retInfo.
                if (retCd != 202) {
                    iView.showToast(retInfo);
                } else {
                    iView.noData(pageSize);
                }
            }
        });
    }

    public void unEnroll(int pid, String paypwd) {
        EnrollReq enrollReq = new EnrollReq();
        EnrollReq.DataBean dataBean = new EnrollReq.DataBean();
        // pid travels as a string here, built by concatenating the int with "".
        dataBean.pid = pid + "";
        dataBean.userid = UserInfoCache.getCache().getUserId();
        // The typed pay password is passed through StringUitl.md5 before it is placed in the
        // request.
        dataBean.pay_pwd = StringUitl.md5(paypwd);
        // canceltime is stamped on the client when the request is built, not when the server
        // replies.
        dataBean.canceltime = CommonUtils.getTimeStamp();
        enrollReq.data = dataBean;

        jobDao.unEnroll(enrollReq, new Delegate<EnrollResp>() {
            @Override
            public void onSuccess(EnrollResp unEnrollResp) {
                iView.dismisLoadingView();
                iView.showToast(unEnrollResp.getMsg());
                iView.needRefresh(true);
            }

            @Override
            public void onFailure(int retCd, String retInfo) {
                iView.dismisLoadingView();
                iView.showToast(retInfo);
            }
        });
    }

    public void delete(int pid) {
        iView.showLoadingView();
        UserDeleteJobReq userDeleteJobReq = new UserDeleteJobReq();
        UserDeleteJobReq.DataBean dataBean = new UserDeleteJobReq.DataBean();
        // Unlike unEnroll and applyComplete, this request keeps pid as an int.
        dataBean.pid = pid;
        dataBean.userid = UserInfoCache.getCache().getUserId();
        userDeleteJobReq.data = dataBean;

        // Success asks for a refresh without any toast; only failures show retInfo.
        userDao.deleteJob(userDeleteJobReq, new Delegate<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse response) {
                iView.dismisLoadingView();
                iView.needRefresh(true);
            }

            @Override
            public void onFailure(int retCd, String retInfo) {
                iView.dismisLoadingView();
                iView.showToast(retInfo);
            }
        });
    }

    public void applyComplete(int pid) {
        iView.showLoadingView();
        ApplyCompleteReq applyCompleteReq = new ApplyCompleteReq();
        ApplyCompleteReq.DataBean dataBean = new ApplyCompleteReq.DataBean();
        dataBean.pid = pid + "";
        dataBean.userid = UserInfoCache.getCache().getUserId();
        applyCompleteReq.data = dataBean;

        userDao.applyCompleteJob(applyCompleteReq, new Delegate<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse response) {
                iView.dismisLoadingView();
                // Success shows the server's message first, then asks the view to refresh.
                iView.showToast(response.getMsg());
                iView.needRefresh(true);
            }

            @Override
            public void onFailure(int retCd, String retInfo) {
                iView.dismisLoadingView();
                iView.showToast(retInfo);
            }
        });
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * noData receives the page number whose request came back with code 202.
     */
    public interface View extends BaseIView {
        void refreshSuc(List<BaomingResp.DataBean> list);

        void loadMoreSuc(List<BaomingResp.DataBean> list);

        void noData(int size);

        void needRefresh(boolean needRefresh);
    }
}
