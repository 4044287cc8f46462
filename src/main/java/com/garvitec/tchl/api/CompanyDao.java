/*
 * Each method signs its request, gets a CompanyApi implementation from httpService, builds the
 * matching call and hands it, together with serviceManager, to the caller's delegate. Methods
 * return nothing, and a result reaches the caller only through that delegate. Every method follows
 * the same three steps, so a new endpoint needs a CompanyApi method and a wrapper written the same
 * way.
 */
package com.garvitec.tchl.api;

import com.pridedor.sdmoney.common.ServiceManager;
import com.pridedor.sdmoney.common.http.Delegate;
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

/**
 * Thin wrapper over CompanyApi, in UserDao's pattern: sign the request, build the call, hand it to
 * the delegate.
 */
public class CompanyDao extends BaseDao {

    /**
     * serviceManager must not be null, because BaseDao reads its HttpService from it right away.
     */
    public CompanyDao(ServiceManager serviceManager) {
        super(serviceManager);
    }

    /**
     * signature() runs before the call is built, so whatever it sets on req is part of the body
     * that is sent. The same order holds in every method below, and a new wrapper that skips it
     * sends an unsigned request.
     */
    public void detail(CompanyDetaiReq req, Delegate<CompanyDetailResp> delegate) {
        req.signature();
        // The Call is only created here; execute on the delegate decides when it runs and where
        // the typed CompanyDetailResp is delivered.
        delegate.execute(httpService.post(CompanyApi.class).detail(req), serviceManager);
    }

    public void position(PositionReq req, Delegate<PositionResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(CompanyApi.class).position(req), serviceManager);
    }

    public void comment(CommentReq req, Delegate<CommentResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(CompanyApi.class).comment(req), serviceManager);
    }

    /**
     * The address methods follow the same steps and differ only in the CompanyApi method they
     * call.
     */
    public void addressList(AddressListReq req, Delegate<AddressListResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(CompanyApi.class).addressList(req), serviceManager);
    }

    public void addAddress(AddAddressReq req, Delegate<AddAddressResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(CompanyApi.class).addAddress(req), serviceManager);
    }

    /**
     * Same request type as addAddress; only the path (edit_address instead of add_address)
     * differs.
     */
    public void editAddress(AddAddressReq req, Delegate<AddAddressResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(CompanyApi.class).editAddress(req), serviceManager);
    }

    public void deleteAddress(DeleteAddressReq req, Delegate<DeleteAddressResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(CompanyApi.class).deleteAddress(req), serviceManager);
    }

    /**
     * Reads the list for the employer screen; its delegate is typed with JobBaomingResp.
     */
    public void jobEnrolled(JobBaomingReq req, Delegate<JobBaomingResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(CompanyApi.class).jobEnrolled(req), serviceManager);
    }

    /**
     * The four positionjob actions from here down are typed with the plain HttpResponse, so their
     * delegates see no endpoint-specific fields.
     */
    public void luqu(LuquReq req, Delegate<HttpResponse> delegate) {
        req.signature();
        delegate.execute(httpService.post(CompanyApi.class).luqu(req), serviceManager);
    }

    public void reject(RejectReq req, Delegate<HttpResponse> delegate) {
        req.signature();
        delegate.execute(httpService.post(CompanyApi.class).reject(req), serviceManager);
    }

    public void fire(FireReq req, Delegate<HttpResponse> delegate) {
        req.signature();
        delegate.execute(httpService.post(CompanyApi.class).fire(req), serviceManager);
    }

    public void yanshou(YanshouReq req, Delegate<HttpResponse> delegate) {
        req.signature();
        delegate.execute(httpService.post(CompanyApi.class).yanshou(req), serviceManager);
    }
}
