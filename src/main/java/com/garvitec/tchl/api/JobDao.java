/*
 * Each method signs its request, gets a JobApi implementation from httpService, builds the
 * matching call and passes it, with serviceManager, to the caller's delegate. Results come back
 * only through that delegate; the methods themselves return nothing. getCityList is the one method
 * whose name differs from its JobApi counterpart (cityList). To add an endpoint, declare it in
 * JobApi, then add a wrapper here with the same three steps.
 */
package com.garvitec.tchl.api;

import com.pridedor.sdmoney.common.ServiceManager;
import com.pridedor.sdmoney.common.http.Delegate;
import com.garvitec.tchl.modle.req.BannerDetailReq;
import com.garvitec.tchl.modle.req.BannerReq;
import com.garvitec.tchl.modle.req.CancleJobReq;
import com.garvitec.tchl.modle.req.CityListReq;
import com.garvitec.tchl.modle.req.EnrollReq;
import com.garvitec.tchl.modle.req.JobDetailReq;
import com.garvitec.tchl.modle.req.JobFollowReq;
import com.garvitec.tchl.modle.req.JobListReq;
import com.garvitec.tchl.modle.req.JobStructionDetailReq;
import com.garvitec.tchl.modle.req.JobStructionReq;
import com.garvitec.tchl.modle.req.PositionBoundReq;
import com.garvitec.tchl.modle.req.PublishJobReq;
import com.garvitec.tchl.modle.resp.BannerDetailResp;
import com.garvitec.tchl.modle.resp.BannerResp;
import com.garvitec.tchl.modle.resp.CancleJopResp;
import com.garvitec.tchl.modle.resp.CityListResp;
import com.garvitec.tchl.modle.resp.EnrollResp;
import com.garvitec.tchl.modle.resp.JobDetailResp;
import com.garvitec.tchl.modle.resp.JobFollowResp;
import com.garvitec.tchl.modle.resp.JobListResp;
import com.garvitec.tchl.modle.resp.JobStructionDetailResp;
import com.garvitec.tchl.modle.resp.JobStructionResp;
import com.garvitec.tchl.modle.resp.PositionBoundResp;
import com.garvitec.tchl.modle.resp.PublishJobResp;

/**
 * Thin wrapper over JobApi, in UserDao's pattern: sign the request, build the call, hand it to the
 * delegate.
 */
public class JobDao extends BaseDao {

    /**
     * serviceManager must not be null, because BaseDao reads its HttpService from it immediately.
     */
    public JobDao(ServiceManager serviceManager) {
        super(serviceManager);
    }

    /**
     * Maps to JobApi.cityList. As in every method here, signature() runs before the call is built,
     * so its changes to req are in the body that is sent.
     */
    public void getCityList(CityListReq req, Delegate<CityListResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(JobApi.class).cityList(req), serviceManager);
    }

    public void banner(BannerReq req, Delegate<BannerResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(JobApi.class).banner(req), serviceManager);
    }

    public void bannerDetail(BannerDetailReq req, Delegate<BannerDetailResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(JobApi.class).bannerDetail(req), serviceManager);
    }

    /**
     * The job list and the job detail each use their own request type; their delegates get
     * JobListResp and JobDetailResp.
     */
    public void jobList(JobListReq req, Delegate<JobListResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(JobApi.class).jobList(req), serviceManager);
    }

    public void jobDetail(JobDetailReq req, Delegate<JobDetailResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(JobApi.class).jobDetail(req), serviceManager);
    }

    /**
     * jobFollow and jobUnFollow take the same JobFollowReq type. The only difference is which
     * JobApi method, and so which path, is called.
     */
    public void jobFollow(JobFollowReq req, Delegate<JobFollowResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(JobApi.class).jobFollow(req), serviceManager);
    }

    /**
     * Same request and response types as jobFollow; this one goes to cancel_follow.
     */
    public void jobUnFollow(JobFollowReq req, Delegate<JobFollowResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(JobApi.class).jobUnFollow(req), serviceManager);
    }

    /**
     * enroll and unEnroll share EnrollReq and EnrollResp and differ only in the JobApi method
     * called.
     */
    public void enroll(EnrollReq req, Delegate<EnrollResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(JobApi.class).enroll(req), serviceManager);
    }

    /**
     * Goes to positionjob/cancel_enroll; the delegate is typed with EnrollResp, as for enroll.
     */
    public void unEnroll(EnrollReq req, Delegate<EnrollResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(JobApi.class).unEnroll(req), serviceManager);
    }

    /**
     * These two read the caller's own positions, as a list and then as one detail.
     */
    public void jobStruction(JobStructionReq req, Delegate<JobStructionResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(JobApi.class).jobStruction(req), serviceManager);
    }

    public void jobStructionDetail(JobStructionDetailReq req, Delegate<JobStructionDetailResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(JobApi.class).jobStructionDetail(req), serviceManager);
    }

    /**
     * The delegate is typed with CancleJopResp, the response class declared for JobApi.cancleJob.
     */
    public void cancleJob(CancleJobReq req, Delegate<CancleJopResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(JobApi.class).cancleJob(req), serviceManager);
    }

    /**
     * Sends PublishJobReq signed like the others; the delegate receives PublishJobResp.
     */
    public void publishJob(PublishJobReq req, Delegate<PublishJobResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(JobApi.class).publishJob(req), serviceManager);
    }

    /**
     * Wraps JobApi.getBound, which posts to position/position_bond.
     */
    public void getBound(PositionBoundReq req, Delegate<PositionBoundResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(JobApi.class).getBound(req), serviceManager);
    }
}
