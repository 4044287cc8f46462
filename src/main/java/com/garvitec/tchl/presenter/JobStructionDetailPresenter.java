/*
 * Loads one job's detail by pid for a view and cancels a job with the user's payment password.
 * getJobDetail wraps its request in the loading view and hands the response to jobDetail.
 * cancleJob sends the cached user id, the password passed through StringUitl.md5 and a cancel
 * timestamp. On success it shows the server's message and calls turnToFinish. The presenter keeps
 * no job state; the caller passes pid each time.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.pridedor.sdmoney.common.utils.StringUitl;
import com.garvitec.tchl.api.JobDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.CancleJobReq;
import com.garvitec.tchl.modle.req.JobStructionDetailReq;
import com.garvitec.tchl.modle.resp.CancleJopResp;
import com.garvitec.tchl.modle.resp.JobStructionDetailResp;
import com.garvitec.tchl.utils.CommonUtils;

public class JobStructionDetailPresenter extends BasePresenter<JobStructionDetailPresenter.View> {


    public interface View extends BaseIView {
        void jobDetail(JobStructionDetailResp resp);

        void turnToFinish();
    }

    JobDao jobDao;

    public JobStructionDetailPresenter(View iView) {
        super(iView);
        jobDao = new JobDao(mServiceManager);
    }

    /**
     * Only pid is sent here, with no user id, unlike the cancel request.
     */
    public void getJobDetail(String pid) {
        iView.showLoadingView();
        JobStructionDetailReq req = new JobStructionDetailReq();
        JobStructionDetailReq.DataBean dataBean = new JobStructionDetailReq.DataBean();
        dataBean.pid = pid;
        req.data = dataBean;

        jobDao.jobStructionDetail(req, new Delegate<JobStructionDetailResp>() {
            @Override
            public void onSuccess(JobStructionDetailResp jobStructionDetailResp) {
                iView.dismisLoadingView();
                iView.jobDetail(jobStructionDetailResp);
            }

            @Override
            public void onFailure(int i, String s) {
                iView.dismisLoadingView();
                iView.showToast(s);
            }
        });
    }

    /**
     * 取消职位
     *
     * @param pid    职位id
     * @param payPwd 交易密码
     */
    public void cancleJob(String pid, String payPwd) {
        // No loading view is shown around this request. A failure only shows the message, so
        // turnToFinish is not called and the screen stays open.
        CancleJobReq req = new CancleJobReq();
        CancleJobReq.DataBean dataBean = new CancleJobReq.DataBean();
        dataBean.userid = UserInfoCache.getCache().getUserId();
        dataBean.pid = pid;
        dataBean.pay_pwd = StringUitl.md5(payPwd);
        // canceltime is read from CommonUtils.getTimeStamp when the request is built.
        dataBean.canceltime = CommonUtils.getTimeStamp();

        req.data = dataBean;
        jobDao.cancleJob(req, new Delegate<CancleJopResp>() {
            @Override
            public void onSuccess(CancleJopResp cancleJopResp) {
                iView.showToast(cancleJopResp.getMsg());
                iView.turnToFinish();
            }

            @Override
            public void onFailure(int i, String s) {
                iView.showToast(s);
            }
        });
    }


}
