/*
 * Loads a user's job list one page at a time and cancels a job entry, reporting each outcome to a
 * View. Each request uses the user id from UserInfoCache and goes through JobDao. The Delegate
 * callbacks hide the loading indicator and route the result: page 1 replaces the list through
 * refreshSuc, other pages append through loadMoreSuc, and failure code 202 is treated as the end
 * of the list. The page field is kept only so the view can read and write it through getPage and
 * setPage.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.pridedor.sdmoney.common.utils.StringUitl;
import com.garvitec.tchl.api.JobDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.CancleJobReq;
import com.garvitec.tchl.modle.req.JobStructionReq;
import com.garvitec.tchl.modle.resp.CancleJopResp;
import com.garvitec.tchl.modle.resp.JobStructionResp;
import com.garvitec.tchl.utils.CommonUtils;

import java.util.List;

public class JobStructionPresenter extends BasePresenter<JobStructionPresenter.View> {
    /**
     * Field initializers run after super(iView) returns, so this uses whatever mServiceManager
     * BasePresenter holds at that point.
     */
    JobDao jobDao = new JobDao(mServiceManager);
    int page = 0;

    public JobStructionPresenter(View iView) {
        super(iView);
    }

    /**
     * The parameter, not the page field, chooses the branch. It is final so the anonymous Delegate
     * can read it. Page 1 leads to refreshSuc, and any other value, including 0 or 3, leads to
     * loadMoreSuc.
     */
    public void getJobList(final int page) {
        iView.showLoadingView();
        JobStructionReq req = new JobStructionReq();
        JobStructionReq.DataBean bean = new JobStructionReq.DataBean();
        bean.page = page;
        bean.userid = UserInfoCache.getCache().getUserId();
        req.data = bean;
        jobDao.jobStruction(req, new Delegate<JobStructionResp>() {
            @Override
            public void onSuccess(JobStructionResp structionResp) {
                iView.dismisLoadingView();
                if (page == 1)
                    iView.refreshSuc(structionResp.data);
                else
                    iView.loadMoreSuc(structionResp.data);
            }

            @Override
            public void onFailure(int code, String msg) {
                iView.dismisLoadingView();
                // Code 202 tells the view that nothing more can be loaded instead of showing a
                // toast; every other code shows the server's message.
                if (code == 202){
                    iView.noLoadMore();
                }else {
                    iView.showToast(msg);
                }

            }
        });
    }

    /**
     * position is only echoed back through cancleOrderSuc so the view knows which row was
     * cancelled. pid is sent as a decimal string, the password as its StringUitl.md5 digest, and
     * the cancel time is the CommonUtils timestamp taken at call time.
     */
    public void cancleOrder(final int position, int pid, String password) {
        CancleJobReq req = new CancleJobReq();
        CancleJobReq.DataBean bean = new CancleJobReq.DataBean();
        bean.userid = UserInfoCache.getCache().getUserId();
        bean.pid = pid + "";
        bean.pay_pwd = StringUitl.md5(password);
        bean.canceltime = CommonUtils.getTimeStamp();
        req.data = bean;
        jobDao.cancleJob(req, new Delegate<CancleJopResp>() {
            @Override
            public void onSuccess(CancleJopResp jopResp) {
                // The server's own message is shown before the view is told which position was
                // cancelled.
                iView.showToast(jopResp.getMsg());
                iView.cancleOrderSuc(position);
            }

            @Override
            public void onFailure(int code, String msg) {
                iView.showToast(msg);
            }
        });
    }

    public interface View extends BaseIView {
        void refreshSuc(List<JobStructionResp.DataBean> data);

        void loadMoreSuc(List<JobStructionResp.DataBean> data);

        void cancleOrderSuc(int position);
        void noLoadMore();
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
