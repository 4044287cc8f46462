/*
 * Tests the backend replacement one endpoint group at a time through the app's `UserDao`, `JobDao`
 * and `CompanyDao`, checking accepted replies as well as refusal texts and codes. `setUp` starts
 * the backend and builds the three DAOs before each test. `call`, `ok` and `refused` wrap a single
 * DAO call with a `TestSupport.Result` and wait for it: `ok` fails on a refusal, and `refused`
 * fails on an accepted reply. `serverOnly` posts straight to the API host for steps no app screen
 * makes, namely operator review and payment notify. Helpers such as `account`, `merchant` and
 * `job` build the common starting state, and `login` stores the reply in `UserInfoCache` so later
 * calls run as that user.
 */
package com.garvitec.tchl.api;

import com.garvitec.tchl.TestSupport;
import com.garvitec.tchl.base.TchlApp;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.AddAddressReq;
import com.garvitec.tchl.modle.req.AddressListReq;
import com.garvitec.tchl.modle.req.ApplyCompleteReq;
import com.garvitec.tchl.modle.req.BankMsgReq;
import com.garvitec.tchl.modle.req.BannerDetailReq;
import com.garvitec.tchl.modle.req.BannerReq;
import com.garvitec.tchl.modle.req.BaomingReq;
import com.garvitec.tchl.modle.req.BindBankCardReq;
import com.garvitec.tchl.modle.req.CashReq;
import com.garvitec.tchl.modle.req.ChangeIdentifyReq;
import com.garvitec.tchl.modle.req.ChangePwdReq;
import com.garvitec.tchl.modle.req.CityListReq;
import com.garvitec.tchl.modle.req.CommentSubmitReq;
import com.garvitec.tchl.modle.req.DeleteAddressReq;
import com.garvitec.tchl.modle.req.EnrollReq;
import com.garvitec.tchl.modle.req.FireReq;
import com.garvitec.tchl.modle.req.GuizeReq;
import com.garvitec.tchl.modle.req.IntegralReq;
import com.garvitec.tchl.modle.req.JobBaomingReq;
import com.garvitec.tchl.modle.req.JobDetailReq;
import com.garvitec.tchl.modle.req.JobFollowReq;
import com.garvitec.tchl.modle.req.JobListReq;
import com.garvitec.tchl.modle.req.LoginReq;
import com.garvitec.tchl.modle.req.LogoutReq;
import com.garvitec.tchl.modle.req.LuquReq;
import com.garvitec.tchl.modle.req.ModifyDescriptionReq;
import com.garvitec.tchl.modle.req.ModifyInfoReq;
import com.garvitec.tchl.modle.req.MsgDetailReq;
import com.garvitec.tchl.modle.req.PublishJobReq;
import com.garvitec.tchl.modle.req.RechargeReq;
import com.garvitec.tchl.modle.req.RegisterReq;
import com.garvitec.tchl.modle.req.RejectReq;
import com.garvitec.tchl.modle.req.SetPayPwdReq;
import com.garvitec.tchl.modle.req.SmsReq;
import com.garvitec.tchl.modle.req.SystemMsgReq;
import com.garvitec.tchl.modle.req.UserDeleteJobReq;
import com.garvitec.tchl.modle.req.UserInfoReq;
import com.garvitec.tchl.modle.req.VerifyPersonCompany;
import com.garvitec.tchl.modle.req.VerifyPersonReq;
import com.garvitec.tchl.modle.req.WalletListReq;
import com.garvitec.tchl.modle.req.YanshouReq;
import com.garvitec.tchl.modle.resp.AddressListResp;
import com.garvitec.tchl.modle.resp.BankMsgResp;
import com.garvitec.tchl.modle.resp.BannerDetailResp;
import com.garvitec.tchl.modle.resp.BannerResp;
import com.garvitec.tchl.modle.resp.BaomingResp;
import com.garvitec.tchl.modle.resp.CityListResp;
import com.garvitec.tchl.modle.resp.GuizeResp;
import com.garvitec.tchl.modle.resp.IntegralResp;
import com.garvitec.tchl.modle.resp.JobBaomingResp;
import com.garvitec.tchl.modle.resp.JobDetailResp;
import com.garvitec.tchl.modle.resp.JobListResp;
import com.garvitec.tchl.modle.resp.LoginResp;
import com.garvitec.tchl.modle.resp.RechargeAliResp;
import com.garvitec.tchl.modle.resp.RegisterResp;
import com.garvitec.tchl.modle.resp.ServicePhoneResp;
import com.garvitec.tchl.modle.resp.SystemMsgResp;
import com.garvitec.tchl.modle.resp.UserInfoResp;
import com.garvitec.tchl.modle.resp.WalletListResp;
import com.pridedor.sdmoney.common.Constants;
import com.pridedor.sdmoney.common.http.HttpResponse;
import com.pridedor.sdmoney.common.http.upload.UploadRequest;
import com.pridedor.sdmoney.common.utils.StringUitl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.Consumer;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The backend replacement, group by group, through the app's own DAOs and Delegate. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public class BackendTest {
    // The plain login password; it is md5-hashed wherever it is sent.
    static final String PWD = "abc123";
    // The hashed pay password that `account` sets and that job and enrolment requests send.
    static final String PAY = StringUitl.md5("123456");

    private UserDao users;
    private JobDao jobs;
    private CompanyDao company;

    @Before
    public void setUp() throws Exception {
        // Starts the backend replacement before each test, so the DAOs below reach it.
        TestSupport.startBackend();
        users = new UserDao(TchlApp.getInstance().getServiceManager());
        jobs = new JobDao(TchlApp.getInstance().getServiceManager());
        company = new CompanyDao(TchlApp.getInstance().getServiceManager());
    }

    /** Runs one DAO call and waits for its reply. */
    private static TestSupport.Result call(Consumer<TestSupport.Result> dao) throws Exception {
        // A raw Result serves as the DAO callback; the lambda passes it into the DAO call.
        TestSupport.Result r = new TestSupport.Result();
        dao.accept(r);
        // `await` returns the result itself once the reply has arrived.
        return r.await();
    }

    private static <T extends HttpResponse> T ok(Consumer<TestSupport.Result> dao) throws Exception {
        TestSupport.Result r = call(dao);
        // A null response means the server refused; the refusal text becomes the assertion
        // message.
        if (r.response == null) {
            throw new AssertionError(r.error);
        }
        return (T) r.response;
    }

    private static TestSupport.Result refused(Consumer<TestSupport.Result> dao) throws Exception {
        TestSupport.Result r = call(dao);
        // A refusal means no response. The caller then checks `error` or `code` on the returned
        // result.
        assertNull(r.response);
        return r;
    }

    /** Posts to a path only outside parties use (operator review, payment notify); returns the answer. */
    private static String serverOnly(String path, String json) throws Exception {
        // The URL is the API host plus the path; for example, `pay/notify` is posted to `apiHost +
        // "pay/notify"`.
        HttpURLConnection c = (HttpURLConnection) new URL(Constants.request.apiHost + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // Enabling output makes this a POST request. The JSON travels URL-encoded as the
            // `data` form field.
            out.write(("data=" + URLEncoder.encode(json, "UTF-8")).getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream()) {
            // The `\A` delimiter makes Scanner return the whole reply as a single token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private static LoginReq loginReq(String phone, String pwd) {
        LoginReq req = new LoginReq();
        req.data = new LoginReq.DataBean();
        req.data.account = phone;
        req.data.pwd = StringUitl.md5(pwd);
        return req;
    }

    private LoginResp login(String phone, String pwd) throws Exception {
        LoginResp resp = ok(r -> users.login(loginReq(phone, pwd), r));
        // Later requests and `list()` read the user from this cache, so this is how tests switch
        // between users.
        UserInfoCache.getCache().setLoginResp(resp);
        return resp;
    }

    private UserInfoResp.DataBean info(String userid) throws Exception {
        UserInfoReq req = new UserInfoReq();
        req.data = new UserInfoReq.DataBean();
        req.data.userid = userid;
        return ((UserInfoResp) ok(r -> users.getUserInfo(req, r))).data;
    }

    private static SmsReq sms(String phone, String type) {
        SmsReq req = new SmsReq();
        req.data = new SmsReq.DataBean();
        req.data.account = phone;
        // The tests use type "1" for registration codes and "2" for forgotten-password codes.
        req.data.type = type;
        return req;
    }

    /** An alipay recharge order, which stays unpaid until the provider's notify. */
    private String order(String userid, String money) throws Exception {
        RechargeReq req = new RechargeReq();
        req.data = new RechargeReq.DataBean();
        req.data.userid = userid;
        req.data.money = money;
        req.data.pay_type = "alipay";
        String data = ((RechargeAliResp) ok(r -> users.rechargeByAli(req, r))).data;
        // The reply data starts with `out_trade_no=`, and the regex keeps the value up to the
        // first `&`; for example, `out_trade_no=N7&a=b` gives `N7`.
        return data.replaceAll("^out_trade_no=([^&]*).*$", "$1");
    }

    /** A new logged-in account with the pay password set and, when given, that money paid in. */
    private String account(String phone, String money) throws Exception {
        String id = TestSupport.registerAndLogin(phone, PWD).data.userid + "";
        SetPayPwdReq pay = new SetPayPwdReq();
        pay.data = new SetPayPwdReq.DataBean();
        pay.data.userid = id;
        pay.data.paypwd = PAY;
        ok(r -> users.setPayPwd(pay, r));
        if (money != null) {
            // The order is paid straight away, so the balance equals `money`; with null, the
            // balance stays at zero.
            serverOnly("pay/notify", "{\"out_trade_no\":\"" + order(id, money) + "\"}");
        }
        return id;
    }

    /** A personal merchant the operator has verified. */
    private void merchant(String id) throws Exception {
        VerifyPersonCompany req = new VerifyPersonCompany();
        req.data = new VerifyPersonCompany.DataBean();
        req.data.userid = id;
        req.data.name = "王老板";
        req.data.businessname = "甲乙小店";
        ok(r -> users.verifyCompanyPerson(req, r));
        // The operator's pass on the `pbusiness` request is what lets this user publish jobs.
        serverOnly("admin/verify", "{\"userid\":" + id + ",\"type\":\"pbusiness\",\"pass\":1}");
    }

    /** A one-day job tomorrow in Beijing for two people at 10 yuan a day (20 yuan held). */
    private static PublishJobReq job(String id, String name, String pcate) {
        PublishJobReq req = new PublishJobReq();
        req.data = new PublishJobReq.DataBean();
        req.data.userid = id;
        req.data.pname = name;
        req.data.pcate = pcate;
        req.data.psex = "3";
        req.data.salarytype = "1";
        req.data.salary = "10";
        req.data.recruitnum = "2";
        req.data.workplace = "北京市海淀区中关村大街";
        req.data.startdate = LocalDate.now().plusDays(1).toString();
        req.data.enddate = req.data.startdate;
        req.data.pay_pwd = PAY;
        return req;
    }

    private JobListReq list(String listtype, String keyword) {
        JobListReq req = new JobListReq();
        req.data = new JobListReq.DataBean();
        // The user id comes from the cache, so lists such as followed jobs depend on who last
        // logged in.
        req.data.userid = UserInfoCache.getCache().getUserId();
        req.data.listtype = listtype;
        req.data.keyword = keyword;
        req.data.page = "1";
        req.data.address = "北京市";
        return req;
    }

    private List<String> names(JobListReq req) throws Exception {
        List<String> out = new ArrayList<>();
        for (JobListResp.DataBean j : ((JobListResp) ok(r -> jobs.jobList(req, r))).data) {
            out.add(j.pname);
        }
        return out;
    }

    private int pid(String name) throws Exception {
        JobListReq req = list("8", name);
        // Takes the first keyword match; the list is newest first, so with several matches this is
        // the newest.
        return ((JobListResp) ok(r -> jobs.jobList(req, r))).data.get(0).pid;
    }

    private EnrollReq enroll(String id, int pid, String pay) {
        EnrollReq req = new EnrollReq();
        req.data = new EnrollReq.DataBean();
        req.data.userid = id;
        req.data.pid = pid + "";
        req.data.pay_pwd = pay;
        return req;
    }

    private ApplyCompleteReq applyComplete(String id, int pid) {
        ApplyCompleteReq req = new ApplyCompleteReq();
        req.data = new ApplyCompleteReq.DataBean();
        req.data.userid = id;
        req.data.pid = pid + "";
        return req;
    }

    private CommentSubmitReq comment(String id, String ratee, int pid, String type, String score) {
        CommentSubmitReq req = new CommentSubmitReq();
        req.data = new CommentSubmitReq.DataBean();
        req.data.userid = id;
        req.data.bpuserid = ratee;
        req.data.pid = pid + "";
        // Type "1" is a company rating a worker, and "2" is a worker rating a company.
        req.data.type = type;
        req.data.score = score;
        req.data.comment = "很好";
        return req;
    }

    @Test
    public void accountSmsRegisterLoginForgetPasswordInfoLogout() throws Exception {
        String phone = "13512340001";
        ok(r -> users.requestCode(sms(phone, "1"), r));
        RegisterReq reg = new RegisterReq();
        reg.data = new RegisterReq.DataBean();
        reg.data.account = phone;
        reg.data.pwd = reg.data.confirmpwd = StringUitl.md5(PWD);
        // A wrong code is refused before anything else.
        reg.data.smscode = "x";
        assertEquals("验证码错误或已过期", refused(r -> users.register(reg, r)).error);
        // `lastSmsCode` reads the code the backend issued for this phone, in place of a real text
        // message.
        reg.data.smscode = BackendServer.lastSmsCode(phone);
        reg.data.confirmpwd = StringUitl.md5("other1");
        assertEquals("两次输入的密码不一致", refused(r -> users.register(reg, r)).error);
        reg.data.confirmpwd = reg.data.pwd; // the code is still good after a password mismatch
        assertTrue(((RegisterResp) ok(r -> users.register(reg, r))).userid > 0);
        // A second registration with the same phone is refused, and so is a new registration code
        // for it.
        assertEquals("该手机号已注册", refused(r -> users.register(reg, r)).error);
        assertEquals("该手机号已注册", refused(r -> users.requestCode(sms(phone, "1"), r)).error);

        assertEquals("账号或密码错误", refused(r -> users.login(loginReq(phone, "wrong"), r)).error);
        LoginResp me = login(phone, PWD);
        assertEquals(phone, me.data.account);
        assertFalse(me.data.ry_token.isEmpty());
        UserInfoResp.DataBean info = info(me.data.userid + "");
        assertEquals(phone, info.telephone);
        // A new account has no pay password and a zero balance.
        assertEquals("", info.paypwd);
        assertEquals(0, Double.parseDouble(info.balance), 0);

        ok(r -> users.requestCode(sms(phone, "2"), r));
        RegisterReq forget = new RegisterReq();
        forget.data = new RegisterReq.DataBean();
        // The forgotten-password flow is sent with user id "0" and identifies the account by
        // phone.
        forget.data.userid = "0";
        forget.data.account = phone;
        forget.data.pwd = forget.data.confirmpwd = StringUitl.md5("new456");
        forget.data.smscode = BackendServer.lastSmsCode(phone);
        ok(r -> users.forgetPwd(forget, r));
        // After the reset, the old password no longer logs in.
        assertEquals("账号或密码错误", refused(r -> users.login(loginReq(phone, PWD), r)).error);
        login(phone, "new456");

        LogoutReq logout = new LogoutReq();
        logout.data = new LogoutReq.DataBean();
        logout.data.userid = me.data.userid + "";
        ok(r -> users.logout(logout, r));
        BankMsgReq afterLogout = new BankMsgReq();
        afterLogout.data = new BankMsgReq.DataBean();
        // After logout, this call is refused with that code rather than an error text.
        assertEquals(5039999, refused(r -> users.bankMsg(afterLogout, r)).code);
    }

    @Test
    public void profileAndVerification() throws Exception {
        String id = TestSupport.registerAndLogin("13512340002", PWD).data.userid + "";
        ModifyInfoReq mod = new ModifyInfoReq();
        mod.data = new ModifyInfoReq.DataBean();
        mod.data.userid = id;
        mod.data.name = "李四";
        mod.data.school = "北京大学";
        ok(r -> users.modifyProfileInfo(mod, r));
        ModifyDescriptionReq desc = new ModifyDescriptionReq();
        desc.data = new ModifyDescriptionReq.DataBean();
        desc.data.userid = id;
        desc.data.type = "describe";
        desc.data.content = "认真负责";
        ok(r -> users.modifyProfileDescription(desc, r));
        // The same image data serves as the avatar and both identity card photos.
        String png = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";
        UploadRequest head = new UploadRequest();
        head.data = new UploadRequest.DataBean();
        head.data.userid = id;
        head.data.headimg = png;
        ok(r -> users.upload(head, r));
        UserInfoResp.DataBean info = info(id);
        assertEquals("李四", info.name);
        assertEquals("北京大学", info.school);
        assertEquals("认真负责", info.description);
        // Uploaded images are stored and served under the API host's `img/` path.
        assertTrue(info.headimg.startsWith(Constants.request.apiHost + "img/"));
        // `person_auth` is 2 before any request, 0 after a request is submitted, and 1 after the
        // operator passes it.
        assertEquals(2, info.person_auth);

        VerifyPersonReq person = new VerifyPersonReq();
        person.data = new VerifyPersonReq.DataBean();
        person.data.userid = id;
        person.data.p_a_name = "李四";
        person.data.p_a_num = "110101200001011234";
        person.data.p_a_imgface = png;
        // Both identity card images are required; with only the front image, the request is
        // refused.
        assertEquals("请上传身份证正反面照片", refused(r -> users.requestVerifyPerson(person, r)).error);
        person.data.p_a_imgside = png;
        ok(r -> users.requestVerifyPerson(person, r));
        assertEquals(0, info(id).person_auth);
        serverOnly("admin/verify", "{\"userid\":" + id + ",\"type\":\"person\",\"pass\":1}");
        assertEquals(1, info(id).person_auth);

        ChangeIdentifyReq identity = new ChangeIdentifyReq();
        identity.data = new ChangeIdentifyReq.DataBean();
        identity.data.userid = id;
        identity.data.loginidentity = 1;
        ok(r -> users.changeIdentify(identity, r));
        assertEquals(1, info(id).loginidentity);
    }

    @Test
    public void settingsData() throws Exception {
        CityListReq provinces = new CityListReq();
        provinces.data = new CityListReq.DataBean();
        // Without `parentid`, the provinces come back, with 北京市 first.
        assertEquals("北京市", ((CityListResp) ok(r -> jobs.getCityList(provinces, r))).data.get(0).name);
        CityListReq cities = new CityListReq();
        cities.data = new CityListReq.DataBean();
        // With `parentid` 5, the cities under it come back: two of them, the second being 深圳市.
        cities.data.parentid = "5";
        List<CityListResp.DataBean> guangdong = ((CityListResp) ok(r -> jobs.getCityList(cities, r))).data;
        assertEquals(2, guangdong.size());
        assertEquals("深圳市", guangdong.get(1).name);

        BannerReq banners = new BannerReq();
        banners.data = new BannerReq.Databean();
        List<BannerResp.DataBean> shown = ((BannerResp) ok(r -> jobs.banner(banners, r))).data;
        assertEquals(2, shown.size());
        // Banner image URLs are absolute, rooted at the API host.
        assertTrue(shown.get(0).cimg.startsWith(Constants.request.apiHost));
        BannerDetailReq banner = new BannerDetailReq();
        banner.data = new BannerDetailReq.DataBean();
        banner.data.cid = shown.get(0).cid + "";
        assertTrue(((BannerDetailResp) ok(r -> jobs.bannerDetail(banner, r))).data.get(0).content.contains("暑期"));

        GuizeReq none = new GuizeReq();
        none.data = new GuizeReq.DataBean();
        // The same empty request serves the rules, about and service-phone calls.
        assertTrue(((GuizeResp) ok(r -> users.getGuize(none, r))).data.breach.contains("违约"));
        assertFalse(((GuizeResp) ok(r -> users.getAbout(none, r))).data.content.isEmpty());
        assertFalse(((ServicePhoneResp) ok(r -> users.getServicePhone(none, r))).data.telephone.isEmpty());
    }

    @Test
    public void jobsPublishListDetailFollow() throws Exception {
        String boss = account("13512340011", null);
        PublishJobReq day = job(boss, "甲乙岗日常", "2");
        day.data.latitude = "39.91";
        day.data.longitude = "116.40";
        // An unverified account cannot publish.
        assertEquals("请先完成商家认证", refused(r -> jobs.publishJob(day, r)).error);
        merchant(boss);
        day.data.pay_pwd = StringUitl.md5("654321");
        // Once verified, a wrong pay password is refused.
        assertEquals("支付密码错误", refused(r -> jobs.publishJob(day, r)).error);
        day.data.pay_pwd = PAY;
        String no = order(boss, "100");
        // The order is still unpaid, so the balance is zero and publishing is refused with code
        // 205.
        assertEquals(205, refused(r -> jobs.publishJob(day, r)).code);
        serverOnly("pay/notify", "{\"out_trade_no\":\"" + no + "\"}");
        ok(r -> jobs.publishJob(day, r));
        PublishJobReq week = job(boss, "甲乙岗周末", "1");
        week.data.psex = "2";
        week.data.salarytype = "2";
        week.data.latitude = "39.99";
        week.data.longitude = "116.30";
        ok(r -> jobs.publishJob(week, r));
        PublishJobReq summer = job(boss, "甲乙岗暑期", "3");
        summer.data.psex = "1";
        ok(r -> jobs.publishJob(summer, r));
        // 100 paid in minus 20 held for each of the three jobs leaves 40.
        assertEquals(40, Double.parseDouble(info(boss).balance), 0.001);

        // newest first; Home's shortcuts "1".."3" are 日常, 周末, 寒暑假 (pcate 2, 1, 3)
        assertEquals("[甲乙岗暑期, 甲乙岗周末, 甲乙岗日常]", names(list("8", "甲乙岗")).toString());
        assertEquals("[甲乙岗日常]", names(list("1", "甲乙岗")).toString());
        assertEquals("[甲乙岗周末]", names(list("2", "甲乙岗")).toString());
        assertEquals("[甲乙岗暑期]", names(list("3", "甲乙岗")).toString());
        JobListReq filtered = list("8", "甲乙岗");
        filtered.data.sex = 2;
        // Sex 2 matches the weekend job (psex 2) and the daily job (psex 3), but not the summer
        // job (psex 1).
        assertEquals("[甲乙岗周末, 甲乙岗日常]", names(filtered).toString());
        filtered.data.salary_type = 2;
        // Adding `salary_type` 2 leaves only the weekend job, the one with salarytype 2.
        assertEquals("[甲乙岗周末]", names(filtered).toString());
        JobListReq byType = list("8", "甲乙岗");
        byType.data.position_type = 1;
        assertEquals("[甲乙岗日常]", names(byType).toString());
        JobListReq nearest = list("9", "甲乙岗");
        nearest.data.latitude = "39.99";
        nearest.data.longitude = "116.30";
        // List type 9 orders jobs by distance from the given point: the weekend job sits exactly
        // on it, the daily job is farther, and the summer job has no coordinates and comes last.
        assertEquals("[甲乙岗周末, 甲乙岗日常, 甲乙岗暑期]", names(nearest).toString());
        JobListReq page2 = list("8", "甲乙岗");
        page2.data.page = "2";
        // Three jobs fit on page 1, so page 2 is empty and answered with code 202, as every empty
        // list in these tests is.
        assertEquals(202, refused(r -> jobs.jobList(page2, r)).code);
        JobListReq shanghai = list("8", "甲乙岗");
        shanghai.data.address = "上海市";
        // No job is in 上海市, so that list is empty too.
        assertEquals(202, refused(r -> jobs.jobList(shanghai, r)).code);

        // Registering leaves the worker logged in, so the detail and follow calls run as the
        // worker.
        String worker = TestSupport.registerAndLogin("13512340012", PWD).data.userid + "";
        int pid = pid("甲乙岗日常");
        JobDetailReq detail = new JobDetailReq();
        detail.data = new JobDetailReq.DataBean();
        detail.data.userid = worker;
        detail.data.pid = pid + "";
        JobDetailResp.DataBean shown = ((JobDetailResp) ok(r -> jobs.jobDetail(detail, r))).data;
        assertEquals("甲乙岗日常", shown.pname);
        assertEquals("2", shown.pcate);
        assertEquals("甲乙小店", shown.businessname);
        assertEquals(0, shown.is_follow);
        JobFollowReq follow = new JobFollowReq();
        follow.data = new JobFollowReq.DataBean();
        follow.data.userid = worker;
        follow.data.pid = pid + "";
        ok(r -> jobs.jobFollow(follow, r));
        // Following twice is refused.
        assertEquals("已关注该职位", refused(r -> jobs.jobFollow(follow, r)).error);
        assertEquals(1, ((JobDetailResp) ok(r -> jobs.jobDetail(detail, r))).data.is_follow);
        // List type 6 lists the current user's followed jobs.
        assertEquals("[甲乙岗日常]", names(list("6", "")).toString());
        ok(r -> jobs.jobUnFollow(follow, r));
        assertEquals(202, refused(r -> jobs.jobList(list("6", ""), r)).code);
    }

    @Test
    public void applicationsThroughStatesWithScoresAndIntegral() throws Exception {
        // Each worker has 10 yuan paid in, which the enrolments below draw on.
        String w1 = account("13512340022", "10");
        String w2 = account("13512340023", "10");
        String boss = account("13512340021", "100");
        merchant(boss);
        PublishJobReq p = job(boss, "丙丁岗甲", "2");
        ok(r -> jobs.publishJob(p, r));
        PublishJobReq q = job(boss, "丙丁岗乙", "2");
        ok(r -> jobs.publishJob(q, r));
        int pidP = pid("丙丁岗甲"), pidQ = pid("丙丁岗乙");

        login("13512340022", PWD);
        assertEquals("支付密码错误", refused(r -> jobs.enroll(enroll(w1, pidP, StringUitl.md5("000000")), r)).error);
        ok(r -> jobs.enroll(enroll(w1, pidP, PAY), r));
        // A second enrolment on the same job is refused while the first stands.
        assertEquals("您已报名该职位", refused(r -> jobs.enroll(enroll(w1, pidP, PAY), r)).error);
        // After cancelling, the same job can be enrolled again.
        ok(r -> jobs.unEnroll(enroll(w1, pidP, PAY), r));
        ok(r -> jobs.enroll(enroll(w1, pidP, PAY), r));
        ok(r -> jobs.enroll(enroll(w1, pidQ, PAY), r));
        login("13512340023", PWD);
        ok(r -> jobs.enroll(enroll(w2, pidP, PAY), r));

        login("13512340021", PWD);
        JobBaomingReq applied = new JobBaomingReq();
        applied.data = new JobBaomingReq.DataBean();
        applied.data.userid = boss;
        applied.data.pid = pidP + "";
        applied.data.recruittype = "0";
        applied.data.page = 1;
        // With `recruittype` "0", both applicants to P are listed.
        assertEquals(2, ((JobBaomingResp) ok(r -> company.jobEnrolled(applied, r))).data.size());
        for (String w : new String[]{w1, w2}) {
            LuquReq hire = new LuquReq();
            hire.data = new LuquReq.DataBean();
            hire.data.userid = w;
            hire.data.pid = pidP + "";
            ok(r -> company.luqu(hire, r));
            // A worker who is already hired cannot be hired again.
            assertEquals("当前状态不能录取", refused(r -> company.luqu(hire, r)).error);
        }
        RejectReq reject = new RejectReq();
        reject.data = new RejectReq.DataBean();
        reject.data.userid = w1;
        reject.data.pid = pidQ + "";
        // w1's enrolment on Q is rejected, which later shows in w1's finished list.
        ok(r -> company.reject(reject, r));
        FireReq fire = new FireReq();
        fire.data = new FireReq.DataBean();
        fire.data.userid = boss;
        fire.data.fireuserid = w2;
        fire.data.pid = pidP + "";
        ok(r -> company.fire(fire, r));

        // fired: bond back plus one day's pay; no completion to ask for, the finished entry can go
        login("13512340023", PWD);
        // A fired worker has nothing to complete, so asking for completion is refused.
        assertEquals("当前状态不能申请完工", refused(r -> users.applyCompleteJob(applyComplete(w2, pidP), r)).error);
        // 10 paid in plus one day's pay of 10 gives 20.
        assertEquals(20, Double.parseDouble(info(w2).balance), 0.001);
        UserDeleteJobReq delete = new UserDeleteJobReq();
        delete.data = new UserDeleteJobReq.DataBean();
        delete.data.userid = w2;
        delete.data.pid = pidP;
        ok(r -> users.deleteJob(delete, r));

        login("13512340022", PWD);
        ok(r -> users.applyCompleteJob(applyComplete(w1, pidP), r));
        // A second completion request is refused while the first awaits acceptance.
        assertEquals("已申请完工，请等待验收", refused(r -> users.applyCompleteJob(applyComplete(w1, pidP), r)).error);
        login("13512340021", PWD);
        YanshouReq accept = new YanshouReq();
        accept.data = new YanshouReq.DataBean();
        accept.data.userid = boss;
        accept.data.s_userid = w1;
        accept.data.pid = pidP + "";
        ok(r -> company.yanshou(accept, r));
        ok(r -> users.comment(comment(boss, w1, pidP, "1", "4"), r));
        // Each side can rate a job only once.
        assertEquals("您已评价过", refused(r -> users.comment(comment(boss, w1, pidP, "1", "4"), r)).error);

        login("13512340022", PWD);
        ok(r -> users.comment(comment(w1, boss, pidP, "2", "5"), r));
        BaomingReq done = new BaomingReq();
        done.data = new BaomingReq.DataBean();
        done.data.userid = w1;
        done.data.enrollstate = "4";
        done.data.page = 1;
        List<String> states = new ArrayList<>();
        for (BaomingResp.DataBean a : ((BaomingResp) ok(r -> users.myEnroll(done, r))).data) {
            states.add(a.recruittype);
        }
        assertEquals("[7, 6]", states.toString()); // rejected on Q, rated on P (its cancelled first enrolment is superseded)
        UserInfoResp.DataBean me = info(w1);
        // 10 paid in plus 10 pay for P gives 20, so none of w1's enrolment money stays held after
        // the rejection on Q and the completion on P.
        assertEquals(20, Double.parseDouble(me.balance), 0.001);
        // The score of 4 is stored as 40, and 5 as 50 (see the company score below).
        assertEquals(40, me.personal_score);
        IntegralReq integral = new IntegralReq();
        integral.data = new IntegralReq.DataBean();
        integral.data.userid = w1;
        integral.data.page = 1;
        IntegralResp.DataBean rating = ((IntegralResp) ok(r -> users.personalScore(integral, r))).data.get(0);
        assertEquals(40, rating.score);
        assertEquals("甲乙小店", rating.businessname);
        integral.data.userid = boss;
        assertEquals(50, ((IntegralResp) ok(r -> users.businessScore(integral, r))).data.get(0).score);
    }

    @Test
    public void walletRechargeCardWithdrawPayPasswordRecords() throws Exception {
        String id = TestSupport.registerAndLogin("13512340031", PWD).data.userid + "";
        String no = order(id, "50");
        // An unpaid order does not credit the balance.
        assertEquals(0, Double.parseDouble(info(id).balance), 0);
        serverOnly("pay/notify", "{\"out_trade_no\":\"" + no + "\"}");
        assertEquals(50, Double.parseDouble(info(id).balance), 0.001);
        // Repeating the notify for a paid order is answered 订单已支付 and credits nothing more.
        assertTrue(serverOnly("pay/notify", "{\"out_trade_no\":\"" + no + "\"}").contains("订单已支付"));
        assertEquals(50, Double.parseDouble(info(id).balance), 0.001);

        BankMsgReq card = new BankMsgReq();
        card.data = new BankMsgReq.DataBean();
        card.data.userid = id;
        // With no bound card, the card query is empty (code 202).
        assertEquals(202, refused(r -> users.bankMsg(card, r)).code);
        BindBankCardReq bind = new BindBankCardReq();
        bind.data = new BindBankCardReq.DataBean();
        bind.data.userid = id;
        bind.data.name = "张三";
        bind.data.bankcard = "6222 0202 0011 2233 445";
        ok(r -> users.bindBankCard(bind, r));
        assertEquals("6222020200112233445",
                ((BankMsgResp) ok(r -> users.bankMsg(card, r))).data.bankcard);
        CashReq cash = new CashReq();
        cash.data = new CashReq.DataBean();
        cash.data.userid = id;
        cash.data.money = "80";
        // 80 is more than the balance of 50, and the refusal names the amount that can be
        // withdrawn.
        assertEquals("余额不足，可提现50.0元", refused(r -> users.requestCash(cash, r)).error);
        cash.data.money = "30";
        ok(r -> users.requestCash(cash, r));
        // 50 minus the 30 withdrawn leaves 20.
        assertEquals(20, Double.parseDouble(info(id).balance), 0.001);

        SetPayPwdReq set = new SetPayPwdReq();
        set.data = new SetPayPwdReq.DataBean();
        set.data.userid = id;
        set.data.paypwd = PAY;
        ok(r -> users.setPayPwd(set, r));
        // A pay password can be set only once; later changes go through `changePayPwd`.
        assertEquals("支付密码已设置", refused(r -> users.setPayPwd(set, r)).error);
        assertFalse(info(id).paypwd.isEmpty());
        ChangePwdReq change = new ChangePwdReq();
        change.data = new ChangePwdReq.DataBean();
        change.data.userid = id;
        change.data.paypwd = StringUitl.md5("111111");
        change.data.newpaypwd = change.data.confirmpaypwd = StringUitl.md5("222222");
        // The change must present the current pay password.
        assertEquals("原支付密码错误", refused(r -> users.changePayPwd(change, r)).error);
        change.data.paypwd = PAY;
        ok(r -> users.changePayPwd(change, r));
        // Once changed, the old pay password no longer works.
        assertEquals("原支付密码错误", refused(r -> users.changePayPwd(change, r)).error);

        WalletListReq records = new WalletListReq();
        records.data = new WalletListReq.DataBean();
        records.data.userid = id;
        List<WalletListResp.DataBean> rows = ((WalletListResp) ok(r -> users.getWalletList(records, r))).data;
        // Only the recharge and the withdrawal are recorded, newest first: the withdrawal (type 2,
        // fee -30), then the recharge (type 1, balance 50 after it).
        assertEquals(2, rows.size());
        assertEquals(2, rows.get(0).type);
        assertEquals(-30, rows.get(0).fee, 0.001);
        assertEquals(1, rows.get(1).type);
        assertEquals(50, rows.get(1).after_fee, 0.001);
    }

    @Test
    public void systemMessagesWithReadState() throws Exception {
        String id = TestSupport.registerAndLogin("13512340041", PWD).data.userid + "";
        SystemMsgReq msgs = new SystemMsgReq();
        msgs.data = new SystemMsgReq.DataBean();
        msgs.data.userid = id;
        msgs.data.page = 1;
        SystemMsgResp.DataBean welcome = ((SystemMsgResp) ok(r -> users.getSysMsg(msgs, r))).data.get(0);
        assertEquals("欢迎加入", welcome.title);
        // A new account starts with a welcome message marked unread.
        assertEquals(0, welcome.is_read);
        MsgDetailReq read = new MsgDetailReq();
        read.data = new MsgDetailReq.DataBean();
        read.data.userid = id;
        read.data.id = welcome.id + "";
        // Fetching a message's detail marks it read.
        ok(r -> users.getSysMsgDetail(read, r));
        assertEquals(1, ((SystemMsgResp) ok(r -> users.getSysMsg(msgs, r))).data.get(0).is_read);
        read.data.id = "1";
        // For this user, message id 1 is refused as 消息不存在.
        assertEquals("消息不存在", refused(r -> users.getSysMsgDetail(read, r)).error);
        msgs.data.page = 2;
        // There is only one message, so page 2 is empty (code 202).
        assertEquals(202, refused(r -> users.getSysMsg(msgs, r)).code);
    }

    @Test
    public void companyAddresses() throws Exception {
        String id = TestSupport.registerAndLogin("13512340051", PWD).data.userid + "";
        AddAddressReq add = new AddAddressReq();
        add.data = new AddAddressReq.DataBean();
        add.data.businessid = id;
        add.data.place = "北京市海淀区";
        add.data.placedetail = "中关村大街1号";
        ok(r -> company.addAddress(add, r));
        AddressListReq mine = new AddressListReq();
        mine.data = new AddressListReq.DataBean();
        mine.data.businessid = id;
        AddressListResp.DataBean saved = ((AddressListResp) ok(r -> company.addressList(mine, r))).data.get(0);
        assertEquals("中关村大街1号", saved.placedetail);
        // Editing reuses the add request with the saved address's id filled in.
        add.data.id = saved.id + "";
        add.data.placedetail = "中关村大街2号";
        ok(r -> company.editAddress(add, r));
        assertEquals("中关村大街2号", ((AddressListResp) ok(r -> company.addressList(mine, r))).data.get(0).placedetail);
        DeleteAddressReq delete = new DeleteAddressReq();
        delete.data = new DeleteAddressReq.DataBean();
        delete.data.id = saved.id + "";
        ok(r -> company.deleteAddress(delete, r));
        assertEquals(0, ((AddressListResp) ok(r -> company.addressList(mine, r))).data.size());
        // Once deleted, the address cannot be deleted again.
        assertEquals("地址不存在", refused(r -> company.deleteAddress(delete, r)).error);
    }
}
