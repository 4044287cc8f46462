/*
 * Declares the POST endpoints that CompanyDao calls. Each method sends its request object as the
 * JSON body and returns a Retrofit Call that has not run yet, so nothing reaches the network until
 * the call is executed.
 */
package com.garvitec.tchl.api;

import com.pridedor.sdmoney.common.http.HttpResponse;
import com.garvitec.tchl.modle.req.AddAddressReq;
import com.garvitec.tchl.modle.req.AddAddressResp;
import com.garvitec.tchl.modle.req.AddressListReq;
import com.garvitec.tchl.modle.req.CommentReq;
import com.garvitec.tchl.modle.req.CompanyDetaiReq;
import com.garvitec.tchl.modle.req.DeleteAddressReq;
import com.garvitec.tchl.modle.req.FireReq;
import com.garvitec.tchl.modle.req.JobBaomingReq;
import com.garvitec.tchl.modle.req.LuquReq;
import com.garvitec.tchl.modle.req.PositionReq;
import com.garvitec.tchl.modle.req.RejectReq;
import com.garvitec.tchl.modle.req.YanshouReq;
import com.garvitec.tchl.modle.resp.AddressListResp;
import com.garvitec.tchl.modle.resp.CommentResp;
import com.garvitec.tchl.modle.resp.CompanyDetailResp;
import com.garvitec.tchl.modle.resp.DeleteAddressResp;
import com.garvitec.tchl.modle.resp.JobBaomingResp;
import com.garvitec.tchl.modle.resp.PositionResp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service definition for company pages, work addresses and the employer's handling of
 * applications. Paths are relative to the base URL, as in UserApi.
 */
public interface CompanyApi {
    /**
     * Company detail, its positions and its comments each use their own request and response
     * types.
     */
    @POST("business/business_detail")
    Call<CompanyDetailResp> detail(@Body CompanyDetaiReq req);

    @POST("business/business_position")
    Call<PositionResp> position(@Body PositionReq req);

    @POST("business/business_comment")
    Call<CommentResp> comment(@Body CommentReq req);

    /**
     * The address list, add, edit and delete each post to a separate path under address/.
     */
    @POST("address/address_list")
    Call<AddressListResp> addressList(@Body AddressListReq req);

    @POST("address/add_address")
    Call<AddAddressResp> addAddress(@Body AddAddressReq req);

    /**
     * Edit reuses the add request and response types, so a field added to AddAddressReq is sent to
     * both paths.
     */
    @POST("address/edit_address")
    Call<AddAddressResp> editAddress(@Body AddAddressReq req);

    @POST("address/delete_address")
    Call<DeleteAddressResp> deleteAddress(@Body DeleteAddressReq req);

    /**
     * The enrolled list is typed; the four employer actions below it are not.
     */
    @POST("positionjob/enroll_list")
    Call<JobBaomingResp> jobEnrolled(@Body JobBaomingReq req);

    /**
     * These four return the plain HttpResponse type instead of a dedicated response class, so
     * callers get only what that base type carries.
     */
    @POST("positionjob/admit")
    Call<HttpResponse> luqu(@Body LuquReq req);

    @POST("positionjob/reject")
    Call<HttpResponse> reject(@Body RejectReq req);

    @POST("positionjob/fire")
    Call<HttpResponse> fire(@Body FireReq req);

    @POST("positionjob/accept_finish")
    Call<HttpResponse> yanshou(@Body YanshouReq req);
}
