/*
 * Requests the list of users enrolled for one job and sends per-user actions on it: luqu, reject,
 * fire and yanshou. The job id (pid) and recruit type must be set through setPid and setType
 * before the list is requested, and yanshou also needs setS_userid, because these stored fields
 * are copied into each request. Every request shows the loading view first and dismisses it in
 * both callbacks. After reject, fire or yanshou succeeds, the view is told to refresh. luqu
 * instead hands the same applicant back through luquSuc.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.pridedor.sdmoney.common.http.HttpResponse;
import com.garvitec.tchl.api.CompanyDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BaseListPresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.FireReq;
import com.garvitec.tchl.modle.req.JobBaomingReq;
import com.garvitec.tchl.modle.req.LuquReq;
import com.garvitec.tchl.modle.req.RejectReq;
import com.garvitec.tchl.modle.req.YanshouReq;
import com.garvitec.tchl.modle.resp.JobBaomingResp;
import com.garvitec.tchl.utils.CommonUtils;

import java.util.List;

public class JobBaomingPresenter extends BaseListPresenter<JobBaomingPresenter.View> {
    public JobBaomingPresenter(View iView) {
        super(iView);
    }

    String businessid;

    String pid;

    String s_userid;

    /**
     * 招聘类型
     */
    String type;

    CompanyDao companyDao = new CompanyDao(mServiceManager);

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void loadMoreData() {
        // Like refreshData, this sends the list request using the inherited pageSize as the page
        // number. This class never changes pageSize itself.
        requestList();
    }

    @Override
    protected void refreshData() {
        requestList();
    }


    public void requestList() {
        iView.showLoadingView();
        JobBaomingReq jobBaomingReq = new JobBaomingReq();
        JobBaomingReq.DataBean dataBean = new JobBaomingReq.DataBean();
        dataBean.pid = pid;
        dataBean.recruittype = type;
        dataBean.userid = UserInfoCache.getCache().getUserId();
        // The requester id is the logged-in user from UserInfoCache; pid and recruittype come from
        // the stored fields.
        dataBean.page = pageSize;
        jobBaomingReq.data = dataBean;
        companyDao.jobEnrolled(jobBaomingReq, new Delegate<JobBaomingResp>() {
            @Override
            public void onSuccess(JobBaomingResp jobBaomingResp) {
                iView.dismisLoadingView();
                // pageSize is read when the response arrives. A value of 1 replaces the list
                // through refreshSuc, and any other value appends through loadMoreSuc.
                if (pageSize == 1) {
                    iView.refreshSuc(jobBaomingResp.data);
                } else {
                    iView.loadMoreSuc(jobBaomingResp.data);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                iView.dismisLoadingView();
                // Code 202 always reports no data (an empty list on page 1, the list's end after
                // it) and shows no toast. Other errors show the message, and only clear the list
                // when they occur on page 1.
                if (errCode != 202) {
                    iView.showToast(errMsg);
                    if (pageSize == 1) {
                        iView.noData(pageSize);
                    }
                } else {
                    iView.noData(pageSize);
                }
            }
        });
    }

    /**
     * Sends luqu for the given applicant under the current pid, with its userid turned into text.
     * On success the server's message is shown and the same applicant object goes to luquSuc, with
     * no list refresh. On failure only the error message is shown.
     */
    public void luqu(JobBaomingResp.DataBean user) {

        iView.showLoadingView();
        LuquReq luquReq = new LuquReq();
        LuquReq.DataBean dataBean = new LuquReq.DataBean();
        dataBean.pid = pid;
        dataBean.userid = user.userid + "";
        luquReq.data = dataBean;

        companyDao.luqu(luquReq, new Delegate<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                iView.dismisLoadingView();
                iView.showToast(httpResponse.getMsg());
                iView.luquSuc(user);

            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                iView.dismisLoadingView();
                iView.showToast(errMsg);

            }
        });

    }

    /**
     * On failure only the loading view and a toast are touched, so the list is left as it was.
     */
    public void reject(JobBaomingResp.DataBean user) {
        iView.showLoadingView();
        RejectReq rejectReq = new RejectReq();
        RejectReq.DataBean dataBean = new RejectReq.DataBean();
        dataBean.pid = pid;
        // Rejects the applicant given as the argument, as luqu hires one. On success the view is
        // asked to reload.
        dataBean.userid = user.userid + "";
        rejectReq.data = dataBean;
        companyDao.reject(rejectReq, new Delegate<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                iView.dismisLoadingView();
                iView.needRefresh(true);
                iView.showToast(httpResponse.getMsg());
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                iView.dismisLoadingView();
                iView.showToast(errMsg);
            }
        });
    }

    /**
     * Unlike luqu and reject, userid here is the logged-in user and the target goes in fireuserid,
     * turned from int into text (for example, 37 becomes "37"). canceltime is stamped from
     * CommonUtils.getTimeStamp() when the request is built.
     */
    public void fire(int fireUserId) {
        iView.showLoadingView();
        FireReq fireReq = new FireReq();
        FireReq.DataBean dataBean = new FireReq.DataBean();
        dataBean.pid = pid;
        dataBean.userid = UserInfoCache.getCache().getUserId();
        dataBean.fireuserid = fireUserId + "";
        dataBean.canceltime = CommonUtils.getTimeStamp();
        fireReq.data = dataBean;
        companyDao.fire(fireReq, new Delegate<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                iView.dismisLoadingView();
                iView.showToast(httpResponse.getMsg());
                iView.needRefresh(true);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                iView.dismisLoadingView();
                iView.showToast(errMsg);
            }
        });
    }

    /**
     * Takes no argument. It sends the stored pid and s_userid with the logged-in user's id, so
     * setS_userid must be called first, or whatever s_userid last held is sent.
     */
    public void yanshou() {
        iView.showLoadingView();
        YanshouReq yanshouReq = new YanshouReq();
        YanshouReq.DataBean dataBean = new YanshouReq.DataBean();
        dataBean.pid = pid;
        dataBean.userid = UserInfoCache.getCache().getUserId();
        dataBean.s_userid = s_userid;
        yanshouReq.data = dataBean;
        companyDao.yanshou(yanshouReq, new Delegate<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                iView.dismisLoadingView();
                iView.showToast(httpResponse.getMsg());
                iView.needRefresh(true);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                iView.dismisLoadingView();
                iView.showToast(errMsg);
            }
        });
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getS_userid() {
        return s_userid;
    }

    public void setS_userid(String s_userid) {
        this.s_userid = s_userid;
    }

    public String getBusinessid() {
        return businessid;
    }

    public void setBusinessid(String businessid) {
        this.businessid = businessid;
    }

    /**
     * noData receives the page number so the view can treat page 1 differently. needRefresh is
     * only ever passed true by this presenter.
     */
    public interface View extends BaseIView {
        void refreshSuc(List<JobBaomingResp.DataBean> dataBeanList);

        void loadMoreSuc(List<JobBaomingResp.DataBean> dataBeanList);

        void noData(int page);

        void luquSuc(JobBaomingResp.DataBean dataBean);

        void needRefresh(boolean isNeed);
    }
}
