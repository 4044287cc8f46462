/*
 * Drives a company's job flow end to end through the app's activities against the test backend: a
 * verified company with funds publishes a job, two workers enroll, one is rejected, the other
 * hired, and their finished work accepted. A second test adds a work address through the map
 * picker, then edits its detail. Each screen after the first is built by next() from the intent
 * the previous screen started, and waitFor holds each step until asynchronous replies have changed
 * the views. Operator and payment-provider steps go straight to the backend through outside(). Who
 * the requests act for comes from UserInfoCache, so each login() switches every later call to that
 * account.
 */
package com.garvitec.tchl.ui.act;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garvitec.tchl.R;
import com.garvitec.tchl.TestSupport.Result;
import com.garvitec.tchl.api.CompanyDao;
import com.garvitec.tchl.api.JobDao;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.TchlApp;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.AddAddressReq;
import com.garvitec.tchl.modle.req.AddAddressResp;
import com.garvitec.tchl.modle.req.ApplyCompleteReq;
import com.garvitec.tchl.modle.req.EnrollReq;
import com.garvitec.tchl.modle.req.LoginReq;
import com.garvitec.tchl.modle.req.RechargeReq;
import com.garvitec.tchl.modle.req.SetPayPwdReq;
import com.garvitec.tchl.modle.req.VerifyPersonCompany;
import com.garvitec.tchl.modle.resp.EnrollResp;
import com.garvitec.tchl.modle.resp.LoginResp;
import com.garvitec.tchl.modle.resp.RechargeAliResp;
import com.pridedor.sdmoney.common.http.HttpResponse;
import com.pridedor.sdmoney.common.utils.StringUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static com.garvitec.tchl.TestSupport.registerAndLogin;
import static com.garvitec.tchl.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A company's jobs: publish, applicants (reject, hire, accept the work), and its work addresses. */
@RunWith(RobolectricTestRunner.class)
public class CompanyJobsTest {

    /**
     * Plain pay password; every use sends or caches its md5, never this text.
     */
    static final String PAY = "123456";

    @Test
    public void verifiedCompanyPublishesHiresRejectsAndAccepts() throws Exception {
        // The company owner and two workers, each registered with the same login password, which
        // login() relies on.
        String boss = "13908000001", a = "13908000002", b = "13908000003";
        int bossId = registerAndLogin(boss, "abc123").data.userid;
        // Order matters: the company must be verified before it publishes, and wallet and
        // addAddress read the user id from UserInfoCache, so they act for the owner just
        // registered.
        verifyCompany(bossId);
        wallet();
        addAddress("北京市-东长安街1号", "3号楼");

        PublishJobActivity pub = Robolectric.buildActivity(PublishJobActivity.class).setup().get();
        pub.mEtJobName.setText("展会引导员");
        // a second point from the keyboard, as it commits it, is refused
        pub.mEtSalary.setText("12.5");
        // Committing through the input connection goes the way keyboard input does; a second point
        // after "12.5" is dropped, so the text stays unchanged.
        pub.mEtSalary.getmEditText().onCreateInputConnection(new EditorInfo()).commitText(new SpannableString("."), 1);
        assertEquals("12.5", pub.mEtSalary.getText().toString());
        pub.mEtSalary.setText("100");
        pub.mEtJobNum.setText("2");
        pub.click(pub.mTvStyle);
        // The selector's done button accepts the choice it shows without changing it.
        ShadowDialog.getLatestDialog().findViewById(R.id.selector_done).performClick();
        pub.click(pub.mTvPayStyle);
        ShadowDialog.getLatestDialog().findViewById(R.id.selector_done).performClick();
        pub.click(pub.mTvDate);
        // Two dialogs follow the date field, each confirmed with its positive button.
        positive();
        positive();
        pub.click(pub.mTvTime);
        positive();
        pub.click(pub.mTvAdd);
        AddressListActivity list = next(pub, AddressListActivity.class);
        // The list loads asynchronously; one row means the address added above has arrived.
        waitFor(() -> list.mData.size() == 1);
        list.mRecyclerview.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The workplace joins place and detail with no separator: "北京市-东长安街1号" plus "3号楼".
        assertEquals("北京市-东长安街1号3号楼", pub.presenter.getWorkplace());

        // everything but the description: refused before any payment is asked
        Dialog before = ShadowDialog.getLatestDialog();
        // Publishing without a description only shows the toast; the latest dialog being the same
        // object proves no payment dialog opened.
        pub.mViewHead.findViewById(R.id.header_right_btn).performClick();
        assertEquals("请填写工作描述", ShadowToast.getTextOfLatestToast());
        assertTrue(before == ShadowDialog.getLatestDialog());

        pub.click(pub.mTvDescription);
        JobDescriptionActivity desc = next(pub, JobDescriptionActivity.class);
        desc.mEtDescription.setText("引导观众入场");
        // tap, not performClick, so the click debounce has passed before the next click on this
        // screen.
        tap(desc.mBtnSave);
        pub.click(pub.mTvRequirement);
        JobRequirementActivity req = next(pub, JobRequirementActivity.class);
        tap(req.mTvSex);
        ShadowDialog.getLatestDialog().findViewById(R.id.selector_done).performClick();
        tap(req.mTvAge);
        positive();
        tap(req.mTvEducation);
        ShadowDialog.getLatestDialog().findViewById(R.id.selector_done).performClick();
        req.mEtRequirement.setText("普通话标准");
        req.mViewHead.findViewById(R.id.header_right_btn).performClick();
        pub.click(pub.mTvCareful);
        JobCareFulActivity care = next(pub, JobCareFulActivity.class);
        care.mEtCareful.setText("提前十分钟到场");
        tap(care.mBtnSave);
        assertEquals("引导观众入场", pub.presenter.getPdescribe());
        // Accepting the pickers untouched yields sex "1" and age range "18 - 19岁".
        assertEquals("1", pub.presenter.getPsex());
        assertEquals("18 - 19岁", pub.presenter.getPage());
        assertEquals("普通话标准", pub.presenter.getPother());
        assertEquals("提前十分钟到场", pub.presenter.getAttention());

        // Publishing is pressed only once the presenter has loaded the bond amount.
        waitFor(() -> pub.presenter.getBoundMoney() != null);
        pub.mViewHead.findViewById(R.id.header_right_btn).performClick();
        // Confirming the tips dialog opens the pay-password dialog, which becomes the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tips_right).performClick();
        Dialog pass = ShadowDialog.getLatestDialog();
        ((EditText) pass.findViewById(R.id.dialog_pay_pass_input)).setText(PAY);
        pass.findViewById(R.id.dialog_pay_pass_confirm).performClick();
        // The publish screen finishes once the job is accepted, so its toast is checked only
        // afterwards.
        waitFor(pub::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        JobStructionActivity jobs = Robolectric.buildActivity(JobStructionActivity.class).setup().get();
        waitFor(() -> jobs.mData.size() == 1);
        assertEquals("展会引导员", jobs.mData.get(0).pname);
        String pid = jobs.mData.get(0).pid + "";

        // Each worker registers (which switches the current user), funds a wallet and enrolls, so
        // enroll pays from that worker's balance; login(boss) switches back before the owner
        // screens.
        int aId = registerAndLogin(a, "abc123").data.userid;
        wallet();
        enroll(pid);
        registerAndLogin(b, "abc123");
        wallet();
        enroll(pid);
        login(boss);

        jobs.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.struction_btn_detail).performClick();
        JobStructionDetailActivity detail = next(jobs, JobStructionDetailActivity.class);
        // Tab "0" lists applicants; rows stays empty until the tab's view exists, so this also
        // waits for it.
        waitFor(() -> rows(detail, "0").size() == 2);
        // reject b first: a must stay an applicant and can still be hired
        View rowB = row(detail, "0", b);
        // The second button on an applicant row rejects.
        rowB.findViewById(R.id.employ_btn_2).performClick();
        waitFor(() -> rows(detail, "0").size() == 1);
        assertEquals(a, ((TextView) rows(detail, "0").get(0).findViewById(R.id.employ_name)).getText().toString());
        // The first button on the remaining row, a's, hires.
        rows(detail, "0").get(0).findViewById(R.id.employ_btn_1).performClick();
        waitFor(() -> "录取成功".equals(ShadowToast.getTextOfLatestToast()));
        // the last applicant hired: the reloaded 报名 tab is empty
        waitFor(() -> rows(detail, "0").isEmpty());
        // hired and at work: 进行中 offers only the report icon until completion is asked for
        fragment(detail, "2").setUserVisibleHint(true);
        waitFor(() -> rows(detail, "2").size() == 1);
        assertFalse(rows(detail, "2").get(0).findViewById(R.id.employ_btn_1).isShown());

        // The worker asks for completion through the API as a itself, then the owner logs back in.
        login(a);
        ApplyCompleteReq done = new ApplyCompleteReq();
        done.data = new ApplyCompleteReq.DataBean();
        done.data.userid = aId + "";
        done.data.pid = pid;
        Result<HttpResponse> applied = new Result<>();
        dao().applyCompleteJob(done, applied);
        assertEquals(null, applied.await().error);
        login(boss);

        // Setting the hint again reloads the tab, now showing the row with its accept button.
        fragment(detail, "2").setUserVisibleHint(true);
        waitFor(() -> rows(detail, "2").size() == 1
                && "同意验收".equals(((TextView) rows(detail, "2").get(0).findViewById(R.id.employ_btn_1)).getText().toString()));
        TextView accept = rows(detail, "2").get(0).findViewById(R.id.employ_btn_1);
        assertTrue(accept.isShown() && accept.isEnabled());
        accept.performClick();
        waitFor(() -> "验收成功".equals(ShadowToast.getTextOfLatestToast()));
        // After acceptance the row leaves the 进行中 tab.
        waitFor(() -> rows(detail, "2").isEmpty());
    }

    @Test
    public void companyAddressAddedEditedWithoutRepickingAndListed() throws Exception {
        registerAndLogin("13908000011", "abc123");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        // The header's right icon opens the add-address screen.
        list.mViewHead.findViewById(R.id.header_right_icon).performClick();
        AddressActivity add = next(list, AddressActivity.class);
        tap(add.mTvCity);
        MapAddressActivity map = next(add, MapAddressActivity.class);
        // before any typing the places near the fix page on with its address
        waitFor(() -> map.poiInfo.size() == 15);
        map.loadMoreListener.onLoadMore();
        waitFor(() -> map.poiInfo.size() == 30);
        map.mEtAdd.setText("东长安街");
        // Typing a term starts over at one page of 15 results, with 北京市东长安街1号 first.
        waitFor(() -> map.poiInfo.size() == 15 && map.poiInfo.get(0).address.equals("北京市东长安街1号"));
        map.loadMoreListener.onLoadMore();
        waitFor(() -> map.poiInfo.size() == 30);
        // Row 20 has to be scrolled into view and bound before its view holder exists; picking it,
        // the 21st result, fills the city field with 北京市东长安街21号.
        map.mRecyclerView.scrollToPosition(20);
        waitFor(() -> map.mRecyclerView.findViewHolderForAdapterPosition(20) != null);
        map.mRecyclerView.findViewHolderForAdapterPosition(20).itemView.performClick();
        assertEquals("北京市东长安街21号", add.mTvCity.getText().toString());
        add.mEtDetail.setText("2单元");
        add.mViewHead.findViewById(R.id.header_right_btn).performClick();
        waitFor(add::isFinishing);

        // The list loads in onResume; calling it directly refreshes mData after the add screen has
        // finished.
        list.onResume();
        waitFor(() -> list.mData.size() == 1);
        // The stored place is the city, a hyphen, and the picked address.
        assertEquals("北京市-北京市东长安街21号", list.mData.get(0).place);
        list.mRecyclerview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.address_edit).performClick();
        AddressActivity edit = next(list, AddressActivity.class);
        // Only the detail changes; the place is not picked again and must stay as it was.
        edit.mEtDetail.setText("5单元");
        edit.mViewHead.findViewById(R.id.header_right_btn).performClick();
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        list.onResume();
        waitFor(() -> "5单元".equals(list.mData.get(0).placedetail));
        assertEquals("北京市-北京市东长安街21号", list.mData.get(0).place);
    }

    /** The next activity the given one started, created from its intent. */
    static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        // getNextStartedActivity removes that intent from the queue, so each call reads the next
        // one started; a different class fails the assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the intent hands its extras to the new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks a view and lets the main looper run, so ButterKnife's debounce lets the next click through. */
    static void tap(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Confirms the latest dialog; the cast fails if that dialog is not an AlertDialog.
     */
    static void positive() {
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Tabs are told apart by their "type" argument; a missing tab fails the test.
     */
    static Fragment fragment(JobStructionDetailActivity detail, String type) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("type"))) {
                return f;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** The applicant rows the given tab shows now; none while the tab is not added yet. */
    static List<View> rows(JobStructionDetailActivity detail, String type) {
        List<View> out = new ArrayList<>();
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            // Tabs not yet given a view are skipped, so an unloaded tab returns an empty list.
            if (type.equals(f.getArguments().getString("type")) && f.getView() != null) {
                collect(f.getView(), out);
            }
        }
        return out;
    }

    static void collect(View v, List<View> out) {
        // A row is a view that holds an employ_name and sits directly in a RecyclerView; recursion
        // stops there, so no row is counted twice.
        if (v.findViewById(R.id.employ_name) != null && v.getParent() instanceof android.support.v7.widget.RecyclerView) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Finds the applicant row by the name text, which these tests set to the phone number; no
     * match fails the test.
     */
    static View row(JobStructionDetailActivity detail, String type, String name) {
        for (View v : rows(detail, type)) {
            if (name.equals(((TextView) v.findViewById(R.id.employ_name)).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no row " + name);
    }

    static UserDao dao() {
        // A new DAO each time over the app's single service manager.
        return new UserDao(TchlApp.getInstance().getServiceManager());
    }

    static void login(String phone) throws Exception {
        LoginReq req = new LoginReq();
        req.data = new LoginReq.DataBean();
        req.data.account = phone;
        // Every account here was registered with "abc123".
        req.data.pwd = StringUitl.md5("abc123");
        Result<LoginResp> r = new Result<>();
        dao().login(req, r);
        // Storing the login response makes later calls act for this user; the pay-password hash is
        // cached to match what wallet() set on the server.
        UserInfoCache.getCache().setLoginResp(r.await().response);
        UserInfoCache.getCache().setPayPwd(StringUitl.md5(PAY));
    }

    /** Submits the personal-business verification as the app does; the operator's review passes it. */
    static void verifyCompany(int userid) throws Exception {
        VerifyPersonCompany req = new VerifyPersonCompany();
        req.data = new VerifyPersonCompany.DataBean();
        req.data.userid = userid + "";
        req.data.name = "张三";
        req.data.businessname = "张三会展";
        req.data.place = "北京市";
        Result<HttpResponse> r = new Result<>();
        dao().verifyCompanyPerson(req, r);
        assertEquals(null, r.await().error);
        // The backend marks the request passed only after this operator call, with type pbusiness
        // and pass 1.
        outside("admin/verify", "{\"userid\":" + userid + ",\"type\":\"pbusiness\",\"pass\":1}");
    }

    /** Sets the pay password and tops up 1000 yuan, the provider confirming the order. */
    static void wallet() throws Exception {
        SetPayPwdReq pwd = new SetPayPwdReq();
        pwd.data = new SetPayPwdReq.DataBean();
        pwd.data.userid = UserInfoCache.getCache().getUserId();
        pwd.data.paypwd = StringUitl.md5(PAY);
        Result<HttpResponse> set = new Result<>();
        dao().setPayPwd(pwd, set);
        assertEquals(null, set.await().error);
        // The cached hash must match the server's, since the app's pay screens take the password
        // from the user.
        UserInfoCache.getCache().setPayPwd(StringUitl.md5(PAY));
        RechargeReq req = new RechargeReq();
        req.data = new RechargeReq.DataBean();
        req.data.userid = UserInfoCache.getCache().getUserId();
        req.data.money = "1000";
        req.data.pay_type = "alipay";
        Result<RechargeAliResp> order = new Result<>();
        dao().rechargeByAli(req, order);
        // Keeps only the out_trade_no value from the order string; for "a=1&out_trade_no=T42&b=2"
        // the result is "T42".
        String no = order.await().response.data.replaceAll(".*out_trade_no=([^&]+).*", "$1");
        // The provider's notice for that order is what credits the 1000 yuan to the balance.
        outside("pay/notify", "{\"out_trade_no\":\"" + no + "\"}");
    }

    static void enroll(String pid) throws Exception {
        EnrollReq req = new EnrollReq();
        req.data = new EnrollReq.DataBean();
        req.data.userid = UserInfoCache.getCache().getUserId();
        req.data.pid = pid;
        // Enrolling pays with the pay-password hash set by wallet().
        req.data.pay_pwd = StringUitl.md5(PAY);
        Result<EnrollResp> r = new Result<>();
        new JobDao(TchlApp.getInstance().getServiceManager()).enroll(req, r);
        assertEquals(null, r.await().error);
    }

    static void addAddress(String place, String detail) throws Exception {
        AddAddressReq req = new AddAddressReq();
        req.data = new AddAddressReq.DataBean();
        req.data.businessid = UserInfoCache.getCache().getUserId();
        req.data.place = place;
        req.data.placedetail = detail;
        req.data.latitude = "39.9";
        // Fixed coordinates, since no map pick happens here.
        req.data.longitude = "116.4";
        Result<AddAddressResp> r = new Result<>();
        new CompanyDao(TchlApp.getInstance().getServiceManager()).addAddress(req, r);
        assertEquals(null, r.await().error);
    }

    /** A call from an outside party (operator console, payment provider) to the backend. */
    static void outside(String path, String json) throws Exception {
        String host = TchlApp.getInstance().getString(R.string.api_host);
        HttpURLConnection c = (HttpURLConnection) new URL(host + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            // The body is one form field, data, holding the URL-encoded JSON.
            out.write(("data=" + URLEncoder.encode(json, "UTF-8")).getBytes("UTF-8"));
        }
        // With the "\\A" delimiter the Scanner reads the whole body as a single token.
        String body = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // The body is the failure message, so a rejected call shows the backend's answer.
        assertTrue(body, body.contains("\"errno\":200"));
    }
}
