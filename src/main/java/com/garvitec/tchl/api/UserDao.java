/*
 * Wraps each UserApi endpoint in a void method that takes a request object and a Delegate typed to
 * that endpoint's response. Each method calls signature() on the request, gets the UserApi
 * implementation from the inherited httpService, builds the Call and passes it to delegate.execute
 * together with the inherited serviceManager. The outcome reaches the caller only through that
 * delegate. getOrderInfo is the one exception: it has no request, so it skips signature(). Because
 * signature() runs inside each method, before the Call exists, a request should be fully filled in
 * before it is passed; fields set afterwards are not seen by that step.
 */
package com.garvitec.tchl.api;

import com.pridedor.sdmoney.common.ServiceManager;
import com.pridedor.sdmoney.common.http.Delegate;
import com.pridedor.sdmoney.common.http.HttpResponse;
import com.pridedor.sdmoney.common.http.upload.UploadRequest;
import com.pridedor.sdmoney.common.http.upload.UploadResponse;
import com.garvitec.tchl.modle.req.ApplyCompleteReq;
import com.garvitec.tchl.modle.req.BankMsgReq;
import com.garvitec.tchl.modle.req.BaomingReq;
import com.garvitec.tchl.modle.req.BindBankCardReq;
import com.garvitec.tchl.modle.req.CashReq;
import com.garvitec.tchl.modle.req.ChangeIdentifyReq;
import com.garvitec.tchl.modle.req.ChangePhoneReq;
import com.garvitec.tchl.modle.req.ChangePwdReq;
import com.garvitec.tchl.modle.req.CommentSubmitReq;
import com.garvitec.tchl.modle.req.ComplainDetailReq;
import com.garvitec.tchl.modle.req.ComplainReq;
import com.garvitec.tchl.modle.req.FeedBackReq;
import com.garvitec.tchl.modle.req.ForgetPwdReq;
import com.garvitec.tchl.modle.req.GuizeReq;
import com.garvitec.tchl.modle.req.IntegralReq;
import com.garvitec.tchl.modle.req.LoginReq;
import com.garvitec.tchl.modle.req.LogoutReq;
import com.garvitec.tchl.modle.req.ModifyDescriptionReq;
import com.garvitec.tchl.modle.req.ModifyInfoReq;
import com.garvitec.tchl.modle.req.MsgDetailReq;
import com.garvitec.tchl.modle.req.MyComplainReq;
import com.garvitec.tchl.modle.req.RechargeReq;
import com.garvitec.tchl.modle.req.RegisterReq;
import com.garvitec.tchl.modle.req.SetPayPwdReq;
import com.garvitec.tchl.modle.req.SmsReq;
import com.garvitec.tchl.modle.req.SystemMsgReq;
import com.garvitec.tchl.modle.req.UserDeleteJobReq;
import com.garvitec.tchl.modle.req.UserInfoReq;
import com.garvitec.tchl.modle.req.VerifyCompnayReq;
import com.garvitec.tchl.modle.req.VerifyPersonCompany;
import com.garvitec.tchl.modle.req.VerifyPersonReq;
import com.garvitec.tchl.modle.req.VerifyPwdReq;
import com.garvitec.tchl.modle.req.WalletListReq;
import com.garvitec.tchl.modle.resp.BankMsgResp;
import com.garvitec.tchl.modle.resp.BaomingResp;
import com.garvitec.tchl.modle.resp.BindBankCardResp;
import com.garvitec.tchl.modle.resp.CashResp;
import com.garvitec.tchl.modle.resp.ChangeIdentifyResp;
import com.garvitec.tchl.modle.resp.ChangePwdResp;
import com.garvitec.tchl.modle.resp.ComplainDetailResp;
import com.garvitec.tchl.modle.resp.GuizeResp;
import com.garvitec.tchl.modle.resp.IntegralResp;
import com.garvitec.tchl.modle.resp.LoginResp;
import com.garvitec.tchl.modle.resp.ModifyDescriptionResp;
import com.garvitec.tchl.modle.resp.ModifyInfoResp;
import com.garvitec.tchl.modle.resp.MsgDetailResp;
import com.garvitec.tchl.modle.resp.MyComplainResp;
import com.garvitec.tchl.modle.resp.RechargeAliResp;
import com.garvitec.tchl.modle.resp.RechargeWxResp;
import com.garvitec.tchl.modle.resp.RegisterResp;
import com.garvitec.tchl.modle.resp.ServicePhoneResp;
import com.garvitec.tchl.modle.resp.SmsResp;
import com.garvitec.tchl.modle.resp.SystemMsgResp;
import com.garvitec.tchl.modle.resp.UserInfoResp;
import com.garvitec.tchl.modle.resp.WalletListResp;

/**
 * The class declares no fields of its own; httpService and serviceManager are read from BaseDao.
 */
public class UserDao extends BaseDao {

    /**
     * Hands the ServiceManager to BaseDao; the methods below use httpService and serviceManager,
     * which they inherit rather than declare.
     */
    public UserDao(ServiceManager serviceManager) {
        super(serviceManager);
    }

    /**
     * signature() is called before httpService builds the Call, so whatever it changes on req is
     * already in place when Retrofit serializes the body during execution.
     */
    public void register(RegisterReq req, Delegate<RegisterResp> delegate) {
        req.signature();
        // Creating a Retrofit Call sends nothing; running it is left to delegate.execute, which
        // also receives serviceManager.
        delegate.execute(httpService.post(UserApi.class).register(req), serviceManager);
    }

    /**
     * This method is named requestCode here but calls UserApi.smsCode, which posts to smg/sendmsg.
     */
    public void requestCode(SmsReq req, Delegate<SmsResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).smsCode(req), serviceManager);
    }

    public void login(LoginReq req, Delegate<LoginResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).login(req), serviceManager);
    }

    public void getUserInfo(UserInfoReq req, Delegate<UserInfoResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).userInfo(req), serviceManager);
    }

    public void getServicePhone(GuizeReq req, Delegate<ServicePhoneResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).servicePhone(req), serviceManager);
    }

    /**
     * Uses the same RegisterReq and RegisterResp classes as register and only posts to a different
     * path, index/forgetpwd.
     */
    public void forgetPwd(RegisterReq req, Delegate<RegisterResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).forgetPwd(req), serviceManager);
    }

    /**
     * UploadRequest from the shared library also exposes signature(), which is called the same way
     * as on the app's own request classes before the Call is built.
     */
    public void upload(UploadRequest request, Delegate<UploadResponse> delegate) {
        request.signature();
        delegate.execute(httpService.post(UserApi.class).upload(request), serviceManager);
    }

    public void modifyProfileInfo(ModifyInfoReq req, Delegate<ModifyInfoResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).modifyProfileInfo(req), serviceManager);
    }

    public void modifyProfileDescription(ModifyDescriptionReq req, Delegate<ModifyDescriptionResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).modifyProfileDescription(req), serviceManager);
    }

    /**
     * The wallet and password methods below follow the same order: signature() on the request,
     * then the Call handed to the delegate. None of them checks the request or the response in
     * this class.
     */
    public void requestCash(CashReq req, Delegate<CashResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).requestCash(req), serviceManager);
    }

    public void bindBankCard(BindBankCardReq req, Delegate<BindBankCardResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).bindBankCard(req), serviceManager);
    }

    public void bankMsg(BankMsgReq req, Delegate<BankMsgResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).bankMsg(req), serviceManager);
    }

    /**
     * changePayPwd and changePwd take the same ChangePwdReq and delegate type, so a request passed
     * to the wrong method is posted to the other path without any error from this class.
     */
    public void changePayPwd(ChangePwdReq req, Delegate<ChangePwdResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).changePayPwd(req), serviceManager);
    }

    public void changePwd(ChangePwdReq req, Delegate<ChangePwdResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).changePwd(req), serviceManager);
    }

    /**
     * The delegate is typed for RegisterResp even though the request is a ForgetPwdReq, matching
     * UserApi.forgetPayPwd.
     */
    public void forgetPayPwd(ForgetPwdReq req, Delegate<RegisterResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).forgetPayPwd(req), serviceManager);
    }

    /**
     * businessScore and personalScore are interchangeable at the type level; only the UserApi
     * method they call, and therefore the path, differs.
     */
    public void businessScore(IntegralReq req, Delegate<IntegralResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).businessScore(req), serviceManager);
    }

    public void personalScore(IntegralReq req, Delegate<IntegralResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).personalScore(req), serviceManager);
    }

    public void changeIdentify(ChangeIdentifyReq req, Delegate<ChangeIdentifyResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).changeIdentify(req), serviceManager);
    }

    public void myEnroll(BaomingReq req, Delegate<BaomingResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).myEnroll(req), serviceManager);
    }

    /**
     * This method is named applyCompleteJob but calls UserApi.applyComplete. Like the other
     * HttpResponse-typed methods, its delegate receives only the shared base response.
     */
    public void applyCompleteJob(ApplyCompleteReq req, Delegate<HttpResponse> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).applyComplete(req), serviceManager);
    }

    public void deleteJob(UserDeleteJobReq req, Delegate<HttpResponse> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).deleteJob(req), serviceManager);
    }

    /**
     * This is the only method with no request argument. Nothing has signature() called on it, and
     * the Call comes straight from UserApi.getOrderInfo, whose annotation declares a GET.
     */
    public void getOrderInfo(Delegate<HttpResponse> delegate) {
        delegate.execute(httpService.post(UserApi.class).getOrderInfo(), serviceManager);
    }

    /**
     * The method name differs from the one it calls, UserApi.verifyPerson, so trace it by the path
     * personal/personal_auth.
     */
    public void requestVerifyPerson(VerifyPersonReq req, Delegate<HttpResponse> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).verifyPerson(req), serviceManager);
    }

    /**
     * This calls UserApi.verifyCompanyBuss with a VerifyCompnayReq, while verifyCompanyPerson
     * below sends a VerifyPersonCompany. The two are separate request classes posted to different
     * paths.
     */
    public void verifyCompanyBussiness(VerifyCompnayReq req, Delegate<HttpResponse> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).verifyCompanyBuss(req), serviceManager);
    }

    public void verifyCompanyPerson(VerifyPersonCompany req, Delegate<HttpResponse> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).verifyCompanyPerson(req), serviceManager);
    }

    public void complain(ComplainReq req, Delegate<HttpResponse> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).complain(req), serviceManager);
    }

    /**
     * complainList and complainDetail are the only complaint calls with dedicated response types;
     * complain itself reports through a plain HttpResponse delegate.
     */
    public void complainList(MyComplainReq req, Delegate<MyComplainResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).complainList(req), serviceManager);
    }

    public void complainDetail(ComplainDetailReq req, Delegate<ComplainDetailResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).complainDetail(req), serviceManager);
    }

    public void feedback(FeedBackReq req, Delegate<HttpResponse> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).feedback(req), serviceManager);
    }

    public void verifyPwd(VerifyPwdReq req, Delegate<HttpResponse> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).verifyPwd(req), serviceManager);
    }

    public void changePhone(ChangePhoneReq req, Delegate<HttpResponse> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).changePhone(req), serviceManager);
    }

    /**
     * rechargeByWx and rechargeByAli pass the same RechargeReq type to the same path. The
     * delegate's type parameter must match the method chosen, since that choice decides whether
     * the reply is parsed as RechargeWxResp or RechargeAliResp.
     */
    public void rechargeByWx(RechargeReq req, Delegate<RechargeWxResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).rechargeByWx(req), serviceManager);
    }

    public void rechargeByAli(RechargeReq req, Delegate<RechargeAliResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).rechargeByAli(req), serviceManager);
    }


    public void comment(CommentSubmitReq req, Delegate<HttpResponse> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).comment(req), serviceManager);
    }

    public void setPayPwd(SetPayPwdReq req, Delegate<HttpResponse> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).setPayPwd(req), serviceManager);
    }

    /**
     * logout only sends the request and reports through the delegate; nothing in this method
     * clears serviceManager or any other local state.
     */
    public void logout(LogoutReq req, Delegate<HttpResponse> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).logout(req), serviceManager);
    }

    public void getWalletList(WalletListReq req, Delegate<WalletListResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).getWalletList(req), serviceManager);
    }

    public void getSysMsg(SystemMsgReq req, Delegate<SystemMsgResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).getSysMsg(req), serviceManager);
    }

    public void getSysMsgDetail(MsgDetailReq req, Delegate<MsgDetailResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).getSysMsgDetail(req), serviceManager);
    }

    /**
     * getGuize and getAbout accept the same GuizeReq and deliver the same GuizeResp type,
     * differing only in the UserApi method they call.
     */
    public void getGuize(GuizeReq req, Delegate<GuizeResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).getGuize(req), serviceManager);
    }

    /**
     * Reuses GuizeReq as its request type, as getServicePhone and getGuize do.
     */
    public void getAbout(GuizeReq req, Delegate<GuizeResp> delegate) {
        req.signature();
        delegate.execute(httpService.post(UserApi.class).getAbout(req), serviceManager);
    }
}
