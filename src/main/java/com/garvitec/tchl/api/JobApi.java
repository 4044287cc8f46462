/*
 * Declares the POST endpoints that JobDao calls, for city and banner lookups and for job lists,
 * details, follow and enroll actions, and the caller's own positions. Each method takes a request
 * object as the JSON body and returns an unexecuted Retrofit Call typed with its response class.
 */
package com.garvitec.tchl.api;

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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service definition for cities, banners and jobs. Paths are relative to the base URL,
 * as in UserApi.
 */
public interface JobApi {
    /**
     * The city list and the two banner calls are plain lookups, each with its own request and
     * response pair.
     */
    @POST("city/city_list")
    Call<CityListResp> cityList(@Body CityListReq req);

    @POST("banner/banner_list")
    Call<BannerResp> banner(@Body BannerReq req);

    @POST("banner/banner_detail")
    Call<BannerDetailResp> bannerDetail(@Body BannerDetailReq req);

    @POST("position/position_list")
    Call<JobListResp> jobList(@Body JobListReq req);

    @POST("position/position_detail")
    Call<JobDetailResp> jobDetail(@Body JobDetailReq req);

    /**
     * Follow and cancel_follow share JobFollowReq and JobFollowResp, so the same request object
     * shape serves both directions.
     */
    @POST("positionjob/follow")
    Call<JobFollowResp> jobFollow(@Body JobFollowReq req);

    @POST("positionjob/cancel_follow")
    Call<JobFollowResp> jobUnFollow(@Body JobFollowReq req);

    /**
     * Enroll and cancel_enroll likewise share EnrollReq and EnrollResp and differ only in path.
     */
    @POST("positionjob/enroll")
    Call<EnrollResp> enroll(@Body EnrollReq req);

    @POST("positionjob/cancel_enroll")
    Call<EnrollResp> unEnroll(@Body EnrollReq req);

    /**
     * The my_position pair reads the caller's own positions, as a list and then one detail.
     */
    @POST("position/my_position")
    Call<JobStructionResp> jobStruction(@Body JobStructionReq req);

    @POST("position/my_position_detail")
    Call<JobStructionDetailResp> jobStructionDetail(@Body JobStructionDetailReq req);

    /**
     * The response type is CancleJopResp, spelled differently from its request type CancleJobReq.
     */
    @POST("position/cancel_position")
    Call<CancleJopResp> cancleJob(@Body CancleJobReq req);

    /**
     * Publishing and the position_bond lookup each have their own request and response pair.
     */
    @POST("position/publish")
    Call<PublishJobResp> publishJob(@Body PublishJobReq req);

    /**
     * Posts to position/position_bond; JobDao exposes it under the same name, getBound.
     */
    @POST("position/position_bond")
    Call<PositionBoundResp> getBound(@Body PositionBoundReq req);
}
