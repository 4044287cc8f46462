/*
 * Declares the server endpoints for accounts, profile, wallet, verification, complaints and
 * messages as a Retrofit interface, one method per endpoint. Every method except getOrderInfo is a
 * POST whose single @Body argument becomes the request body; getOrderInfo is a GET with no body.
 * Each method only returns an unexecuted Call typed to the class the reply is parsed into. UserDao
 * calls signature() on the request object and then hands that Call to a Delegate to run. Paths
 * carry no leading slash, so Retrofit resolves them against the base URL of the Retrofit instance
 * that builds the implementation.
 */
package com.garvitec.tchl.api;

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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface UserApi {
    @POST("index/register")
    Call<RegisterResp> register(@Body RegisterReq req);

    @POST("smg/sendmsg")
    Call<SmsResp> smsCode(@Body SmsReq req);

    @POST("index/login")
    Call<LoginResp> login(@Body LoginReq req);

    @POST("index/userinfo")
    Call<UserInfoResp> userInfo(@Body UserInfoReq req);

    /**
     * servicePhone takes GuizeReq, the same request class that getGuize and getAbout send, so a
     * change to GuizeReq alters the body of all three endpoints.
     */
    @POST("tel/service_telephone")
    Call<ServicePhoneResp> servicePhone(@Body GuizeReq req);

    /**
     * forgetPwd shares RegisterReq and RegisterResp with register, so a field added to either
     * class appears in both endpoints' bodies or parsed replies.
     */
    @POST("index/forgetpwd")
    Call<RegisterResp> forgetPwd(@Body RegisterReq req);

    /**
     * Unlike the other methods, upload takes the shared library's UploadRequest rather than a
     * class from the app's req package, and its reply is parsed as UploadResponse.
     */
    @POST("personal/updateheadimg")
    Call<UploadResponse> upload(@Body UploadRequest request);

    @POST("personal/updateinfo")
    Call<ModifyInfoResp> modifyProfileInfo(@Body ModifyInfoReq req);

    @POST("personal/updatedescribe")
    Call<ModifyDescriptionResp> modifyProfileDescription(@Body ModifyDescriptionReq req);

    @POST("wallet/draw")
    Call<CashResp> requestCash(@Body CashReq req);

    @POST("wallet/binding")
    Call<BindBankCardResp> bindBankCard(@Body BindBankCardReq req);

    @POST("wallet/bindinginfo")
    Call<BankMsgResp> bankMsg(@Body BankMsgReq req);

    /**
     * changePayPwd and changePwd send the same ChangePwdReq class and parse the same
     * ChangePwdResp; only the path differs between the two calls.
     */
    @POST("wallet/updatepaypwd")
    Call<ChangePwdResp> changePayPwd(@Body ChangePwdReq req);

    @POST("personal/updatepwd")
    Call<ChangePwdResp> changePwd(@Body ChangePwdReq req);

    /**
     * forgetPayPwd has its own ForgetPwdReq but parses the reply as RegisterResp, the response
     * class also used by register and forgetPwd.
     */
    @POST("wallet/forgetpaypwd")
    Call<RegisterResp> forgetPayPwd(@Body ForgetPwdReq req);

    /**
     * businessScore and personalScore differ only in path; both send IntegralReq and parse
     * IntegralResp.
     */
    @POST("score/businessscore")
    Call<IntegralResp> businessScore(@Body IntegralReq req);

    @POST("score/personscore")
    Call<IntegralResp> personalScore(@Body IntegralReq req);

    @POST("index/loginidentity")
    Call<ChangeIdentifyResp> changeIdentify(@Body ChangeIdentifyReq req);

    @POST("Personal/myenroll")
    Call<BaomingResp> myEnroll(@Body BaomingReq req);

    /**
     * From here several endpoints are typed with the shared HttpResponse rather than a dedicated
     * response class, so their reply is parsed only into whatever HttpResponse declares.
     */
    @POST("positionjob/apply_finish")
    Call<HttpResponse> applyComplete(@Body ApplyCompleteReq req);

    @POST("positionjob/delete_enroll")
    Call<HttpResponse> deleteJob(@Body UserDeleteJobReq req);

    @GET("alipay/pay_order")
    Call<HttpResponse> getOrderInfo();

    @POST("personal/personal_auth")
    Call<HttpResponse> verifyPerson(@Body VerifyPersonReq req);

    @POST("personal/company_business")
    Call<HttpResponse> verifyCompanyBuss(@Body VerifyCompnayReq req);

    @POST("personal/personal_business")
    Call<HttpResponse> verifyCompanyPerson(@Body VerifyPersonCompany req);

    @POST("complaint/complaint")
    Call<HttpResponse> complain(@Body ComplainReq req);

    @POST("complaint/my_complaint")
    Call<MyComplainResp> complainList(@Body MyComplainReq req);

    @POST("complaint/complaint_detail")
    Call<ComplainDetailResp> complainDetail(@Body ComplainDetailReq req);

    @POST("Personal/feedback")
    Call<HttpResponse> feedback(@Body FeedBackReq req);

    @POST("personal/check_pwd")
    Call<HttpResponse> verifyPwd(@Body VerifyPwdReq req);

    @POST("personal/tel_change")
    Call<HttpResponse> changePhone(@Body ChangePhoneReq req);

    /**
     * rechargeByWx and rechargeByAli post the same RechargeReq to the same pay/recharge path. Only
     * the declared response type differs, so choosing the method decides whether the reply is
     * parsed as RechargeWxResp or RechargeAliResp, and that choice must match the reply the server
     * sends for that request.
     */
    @POST("pay/recharge")
    Call<RechargeWxResp> rechargeByWx(@Body RechargeReq req);

    @POST("pay/recharge")
    Call<RechargeAliResp> rechargeByAli(@Body RechargeReq req);

    @POST("positionjob/comment")
    Call<HttpResponse> comment(@Body CommentSubmitReq req);

    @POST("wallet/paypwd")
    Call<HttpResponse> setPayPwd(@Body SetPayPwdReq req);

    @POST("personal/loginout")
    Call<HttpResponse> logout(@Body LogoutReq req);

    @POST("wallet/walletdetail")
    Call<WalletListResp> getWalletList(@Body WalletListReq req);

    @POST("message/system_message")
    Call<SystemMsgResp> getSysMsg(@Body SystemMsgReq req);

    @POST("message/message_detail")
    Call<MsgDetailResp> getSysMsgDetail(@Body MsgDetailReq req);

    /**
     * getGuize and getAbout share GuizeReq and GuizeResp and differ only in path.
     */
    @POST("breach/breach_contract")
    Call<GuizeResp> getGuize(@Body GuizeReq req);

    @POST("about/about_detail")
    Call<GuizeResp> getAbout(@Body GuizeReq req);
}
