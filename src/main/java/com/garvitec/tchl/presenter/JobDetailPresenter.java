/*
 * Drives a job detail screen: it fetches one job by pid for the cached user, toggles following and
 * enrollment against the server, and can mark a job complete. The view must call setPid before
 * detail, follow or enroll, because each request reads that field. The isFolow and isEnroll flags
 * choose which of two requests each toggle sends. Success callbacks flip a flag and tell the view,
 * while failures leave it as it was. detail stores businessid and is_auth from the response as
 * strings, and getUserInfo keeps the user's paypwd value for callers to read.
 */
package com.garvitec.tchl.presenter;

import com.pridedor.sdmoney.common.http.Delegate;
import com.pridedor.sdmoney.common.http.HttpResponse;
import com.pridedor.sdmoney.common.utils.StringUitl;
import com.garvitec.tchl.api.JobDao;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.BaseIView;
import com.garvitec.tchl.base.BasePresenter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.ApplyCompleteReq;
import com.garvitec.tchl.modle.req.EnrollReq;
import com.garvitec.tchl.modle.req.JobDetailReq;
import com.garvitec.tchl.modle.req.JobFollowReq;
import com.garvitec.tchl.modle.req.UserInfoReq;
import com.garvitec.tchl.modle.resp.EnrollResp;
import com.garvitec.tchl.modle.resp.JobDetailResp;
import com.garvitec.tchl.modle.resp.JobFollowResp;
import com.garvitec.tchl.modle.resp.UserInfoResp;
import com.garvitec.tchl.utils.CommonUtils;

public class JobDetailPresenter extends BasePresenter<JobDetailPresenter.View> {

    /**
     * Callbacks the screen implements. followed/unFollow and enroll/unEnroll arrive both after a
     * server success and when setFolow or setIsEnroll seed the state.
     */
    public interface View extends BaseIView {

        void jobDetail(JobDetailResp resp);

        void followed();

        void unFollow();

        void enroll();

        void unEnroll();

        void noMoney();
    }

    /**
     * Job id sent with the detail, follow and enroll requests. It stays null until setPid is
     * called.
     */
    String pid;
    /**
     * A value of 0 makes follow() send a follow request, and any other value sends an unfollow. It
     * changes only in the two follow delegates' success callbacks or through setFolow.
     */
    int isFolow = 0;
    /**
     * A value of 0 makes enroll() send an enrollment, and any other value sends a cancellation. It
     * changes only in the enroll delegates' success callbacks or through setIsEnroll.
     */
    int isEnroll = 0;
    /**
     * businessid and isauth hold text copies of fields from the last successful detail response
     * and stay null until then.
     */
    String businessid;
    String isauth;
    /**
     * Filled only by a successful getUserInfo; null before that.
     */
    String paypwd;
    /**
     * Latitude and longitude are held for the view through their accessors; no request in this
     * class reads them.
     */
    double latitude;
    double longitude;


    JobDao jobDao;
    UserDao userDao = new UserDao(mServiceManager);

    public JobDetailPresenter(View iView) {
        super(iView);
        jobDao = new JobDao(mServiceManager);
    }

    /**
     * Requests the cached user's profile and keeps only its paypwd field. No loading view is
     * shown, and a failure only shows the message as a toast.
     */
    public void getUserInfo() {
        UserInfoReq req = new UserInfoReq();
        UserInfoReq.DataBean dataBean = new UserInfoReq.DataBean();
        dataBean.userid = UserInfoCache.getCache().getUserId();
        req.data = dataBean;

        userDao.getUserInfo(req, new Delegate<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp userInfoResp) {
                setPaypwd(userInfoResp.data.paypwd);
            }

            @Override
            public void onFailure(int i, String s) {
                iView.showToast(s);
            }
        });
    }

    /**
     * Wraps the request in the loading view. On success the view receives the whole response
     * before businessid and isauth are stored, so code inside jobDetail that calls getBusinessid
     * or getIsauth still sees the previous values.
     */
    public void detail() {
        iView.showLoadingView();
        JobDetailReq req = new JobDetailReq();
        JobDetailReq.DataBean dataBean = new JobDetailReq.DataBean();
        dataBean.pid = pid;
        dataBean.userid = UserInfoCache.getCache().getUserId();
        req.data = dataBean;
        jobDao.jobDetail(req, new Delegate<JobDetailResp>() {
            @Override
            public void onSuccess(JobDetailResp jobDetailResp) {
                iView.dismisLoadingView();
                iView.jobDetail(jobDetailResp);
                setBusinessid(jobDetailResp.data.businessid + "");
                setIsauth(jobDetailResp.data.is_auth + "");
            }

            @Override
            public void onFailure(int i, String s) {
                iView.dismisLoadingView();
                iView.showToast(s);
            }
        });
    }


    /**
     * 职位关注/取关
     */
    public void follow() {
        iView.showLoadingView();
        JobFollowReq req = new JobFollowReq();
        JobFollowReq.DataBean dataBean = new JobFollowReq.DataBean();
        dataBean.pid = pid;
        dataBean.userid = UserInfoCache.getCache().getUserId();
        req.data = dataBean;
        // The same request body goes to either endpoint; only isFolow picks which endpoint and
        // which delegate handles the reply.
        if (isFolow == 0) {
            jobDao.jobFollow(req, addFollowDelegate);
        } else {
            jobDao.jobUnFollow(req, cancleFollowDelegate);
        }
    }

    /**
     * One instance is shared by every follow call. On success it sets isFolow to 1, so the next
     * follow() unfollows. On failure the flag stays 0 and the next tap retries the follow.
     */
    Delegate<JobFollowResp> addFollowDelegate = new Delegate<JobFollowResp>() {
        @Override
        public void onSuccess(JobFollowResp jobFollowResp) {
            iView.followed();
            iView.showToast("关注成功");
            iView.dismisLoadingView();
            isFolow = 1;
        }

        @Override
        public void onFailure(int i, String s) {
            iView.showToast(s);
            iView.dismisLoadingView();
        }
    };

    /**
     * Mirror of addFollowDelegate: success sets isFolow back to 0, and failure leaves it at 1 so
     * the next tap retries the unfollow.
     */
    Delegate<JobFollowResp> cancleFollowDelegate = new Delegate<JobFollowResp>() {
        @Override
        public void onSuccess(JobFollowResp jobFollowResp) {
            iView.unFollow();
            iView.showToast("取消关注成功");
            iView.dismisLoadingView();
            isFolow = 0;
        }

        @Override
        public void onFailure(int i, String s) {
            iView.showToast(s);
            iView.dismisLoadingView();
        }
    };

    /**
     * 职位报名/取消报名
     */
    public void enroll(String payPwd) {
        EnrollReq req = new EnrollReq();
        EnrollReq.DataBean dataBean = new EnrollReq.DataBean();
        dataBean.pid = pid;
        // The password goes through StringUitl.md5 before it is sent, for both enrollment and
        // cancellation.
        dataBean.pay_pwd = StringUitl.md5(payPwd);
        dataBean.userid = UserInfoCache.getCache().getUserId();

        if (isEnroll == 0) {
            req.data = dataBean;
            jobDao.enroll(req, enrollRespDelegate);
        } else {
            // Only a cancellation carries canceltime, read from CommonUtils.getTimeStamp at the
            // moment of the call.
            dataBean.canceltime = CommonUtils.getTimeStamp();
            req.data = dataBean;
            jobDao.unEnroll(req, unEnrollRespDelegate);
        }
    }

    /**
     * On success it shows the server's message and sets isEnroll to 1, so the next enroll()
     * cancels.
     */
    Delegate<EnrollResp> enrollRespDelegate = new Delegate<EnrollResp>() {
        @Override
        public void onSuccess(EnrollResp enrollResp) {
            iView.dismisLoadingView();
            iView.showToast(enrollResp.getMsg());
            iView.enroll();
            isEnroll = 1;
        }

        @Override
        public void onFailure(int i, String s) {
            iView.dismisLoadingView();
            // Failure code 205 goes to the view's noMoney callback instead of a toast. Any other
            // code shows the server's message.
            switch (i) {
                case 205:
                    iView.noMoney();
                    break;
                default:
                    iView.showToast(s);
                    break;
            }
        }
    };

    /**
     * On success it sets isEnroll to 0. A failure keeps the flag at 1, so the next call tries the
     * cancellation again.
     */
    Delegate<EnrollResp> unEnrollRespDelegate = new Delegate<EnrollResp>() {
        @Override
        public void onSuccess(EnrollResp enrollResp) {
            iView.dismisLoadingView();
            iView.unEnroll();
            iView.showToast(enrollResp.getMsg());
            isEnroll = 0;
        }

        @Override
        public void onFailure(int i, String s) {
            iView.dismisLoadingView();
            iView.showToast(s);
        }
    };

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int isFolow() {
        return isFolow;
    }

    /**
     * Stores the state and updates the view at once, so the screen can seed the follow button from
     * its own data. Any nonzero value counts as followed.
     */
    public void setFolow(int folow) {
        isFolow = folow;
        if (folow == 0) {
            iView.unFollow();
        } else {
            iView.followed();
        }
    }

    public int getIsEnroll() {
        return isEnroll;
    }

    /**
     * Same pattern as setFolow: any nonzero value shows the enrolled state and makes the next
     * enroll() cancel.
     */
    public void setIsEnroll(int isEnroll) {
        this.isEnroll = isEnroll;
        if (isEnroll == 0) {
            iView.unEnroll();
        } else {
            iView.enroll();
        }
    }

    public String getBusinessid() {
        return businessid;
    }

    public void setBusinessid(String businessid) {
        this.businessid = businessid;
    }

    public String getIsauth() {
        return isauth;
    }

    public void setIsauth(String isauth) {
        this.isauth = isauth;
    }

    /**
     * 完结职位
     *
     * @param jobId 职位id
     */
    public void applyComplete(int jobId) {
        // This call takes the job id as an int argument instead of using pid, turns it into text,
        // and sends it through userDao. Success only shows the server's message and changes no
        // local state.
        iView.showLoadingView();
        ApplyCompleteReq req = new ApplyCompleteReq();
        ApplyCompleteReq.DataBean dataBean = new ApplyCompleteReq.DataBean();
        dataBean.pid = jobId + "";
        dataBean.userid = UserInfoCache.getCache().getUserId();
        req.data = dataBean;
        userDao.applyCompleteJob(req, new Delegate<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse httpResponse) {
                iView.dismisLoadingView();
                iView.showToast(httpResponse.getMsg());
            }

            @Override
            public void onFailure(int i, String s) {
                iView.dismisLoadingView();
                iView.showToast(s);
            }
        });
    }

    public String getPaypwd() {
        return paypwd;
    }

    public void setPaypwd(String paypwd) {
        this.paypwd = paypwd;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
