/*
 * Drives a worker's path through the app's real screens under Robolectric, against the backend
 * replacement. Static helpers first build the state through the DAOs: accounts with a pay password
 * and paid-in money, an operator-verified company, and published jobs. The tests then click
 * through activities and wait for toasts, dialogs and list text. Every DAO call and screen acts as
 * whoever `login` last stored in `UserInfoCache`, so company steps (hire, accept) must run after
 * logging in as the company, and worker screens after logging back in as the worker. `find` and
 * `waitFind` locate views by their exact shown text, and `row` climbs from such a view to its list
 * row so that row's buttons can be clicked.
 */
package com.garvitec.tchl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garvitec.tchl.api.CompanyDao;
import com.garvitec.tchl.api.JobDao;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.TchlApp;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.ApplyCompleteReq;
import com.garvitec.tchl.modle.req.CommentSubmitReq;
import com.garvitec.tchl.modle.req.EnrollReq;
import com.garvitec.tchl.modle.req.JobListReq;
import com.garvitec.tchl.modle.req.LoginReq;
import com.garvitec.tchl.modle.req.LuquReq;
import com.garvitec.tchl.modle.req.PublishJobReq;
import com.garvitec.tchl.modle.req.RechargeReq;
import com.garvitec.tchl.modle.req.SetPayPwdReq;
import com.garvitec.tchl.modle.req.VerifyPersonCompany;
import com.garvitec.tchl.modle.req.YanshouReq;
import com.garvitec.tchl.modle.resp.EnrollResp;
import com.garvitec.tchl.modle.resp.IntegralResp;
import com.garvitec.tchl.modle.resp.JobListResp;
import com.garvitec.tchl.modle.resp.LoginResp;
import com.garvitec.tchl.modle.resp.PublishJobResp;
import com.garvitec.tchl.modle.resp.RechargeAliResp;
import com.garvitec.tchl.ui.act.BaomingActivity;
import com.garvitec.tchl.ui.act.CommentActivity;
import com.garvitec.tchl.ui.act.CompanyDetailActivity;
import com.garvitec.tchl.ui.act.ComplainDetailActivity;
import com.garvitec.tchl.ui.act.ContractActivity;
import com.garvitec.tchl.ui.act.IntegralActivity;
import com.garvitec.tchl.ui.act.JobCareFulActivity;
import com.garvitec.tchl.ui.act.JobDetailActivity;
import com.garvitec.tchl.ui.act.JobListActivity;
import com.garvitec.tchl.ui.act.MainActivity;
import com.garvitec.tchl.ui.act.MyComplainActivity;
import com.garvitec.tchl.ui.act.ReportActivity;
import com.garvitec.tchl.ui.adapter.IntegralCommentAdapter;
import com.garvitec.tchl.ui.adapter.JobAdapter;
import com.garvitec.tchl.utils.multiphoto.PreviewImageActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.pridedor.sdmoney.common.http.HttpResponse;
import com.pridedor.sdmoney.common.utils.StringUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A worker's side of jobs on the backend replacement: find, enrol, my enrolments, complete, rate, complain, credit. */
@RunWith(RobolectricTestRunner.class)
public class WorkerJobsTest {
    /**
     * Serves as both the login password and the pay password of every account made here; the DAOs
     * only ever receive its md5 hash.
     */
    static final String PWD = "123456";

    /**
     * Builds a fresh UserDao over the app's service manager on each call, so it always uses the
     * app's current session.
     */
    private static UserDao users() {
        return new UserDao(TchlApp.getInstance().getServiceManager());
    }

    /** Waits for a DAO reply and fails on a refusal. */
    private static <T extends HttpResponse> T ok(TestSupport.Result<T> r) throws Exception {
        // Blocks until the DAO callback has fired. A null response means the server refused, and
        // the refusal text becomes the assertion message.
        r.await();
        if (r.response == null) {
            throw new AssertionError(r.error);
        }
        return r.response;
    }

    private static void login(String phone) throws Exception {
        LoginReq req = new LoginReq();
        req.data = new LoginReq.DataBean();
        req.data.account = phone;
        req.data.pwd = StringUitl.md5(PWD);
        TestSupport.Result<LoginResp> r = new TestSupport.Result<LoginResp>();
        users().login(req, r);
        // Storing the reply in the cache makes later DAO calls and newly built activities act as
        // this user; tests call this to switch between company and worker.
        UserInfoCache.getCache().setLoginResp(ok(r));
    }

    /** A new account with a pay password and, when money is given, that balance; stays logged in. */
    private static int account(String phone, String money) throws Exception {
        // registerAndLogin leaves the new account logged in, so the pay-password and recharge
        // calls below run as it.
        int userid = TestSupport.registerAndLogin(phone, PWD).data.userid;
        SetPayPwdReq pay = new SetPayPwdReq();
        pay.data = new SetPayPwdReq.DataBean();
        pay.data.userid = userid + "";
        // The pay password is PWD, so enrolment and publishing can later be confirmed with the
        // same PWD.
        pay.data.paypwd = StringUitl.md5(PWD);
        users().setPayPwd(pay, new TestSupport.Result<HttpResponse>());
        if (money != null) {
            RechargeReq recharge = new RechargeReq();
            recharge.data = new RechargeReq.DataBean();
            recharge.data.userid = userid + "";
            recharge.data.money = money;
            // The recharge only creates an order; nothing is credited until the notify below.
            recharge.data.pay_type = "alipay";
            TestSupport.Result<RechargeAliResp> order = new TestSupport.Result<RechargeAliResp>();
            users().rechargeByAli(recharge, order);
            // The order's data string begins with `out_trade_no=`, and the regex keeps the value
            // up to the first `&`; for example, `out_trade_no=A1&x=y` gives `A1`. Posting that
            // number to `pay/notify`, as the payment provider would, credits the money.
            StartApp.outside("pay/notify", "{\"out_trade_no\":\"" + ok(order).data.replaceAll("^out_trade_no=([^&]*).*$", "$1") + "\"}");
        }
        return userid;
    }

    /** A company verified by the operator, with money; stays logged in. */
    private static int company(String phone) throws Exception {
        // The 5000 paid in covers the money held when this company publishes jobs.
        int userid = account(phone, "5000");
        VerifyPersonCompany verify = new VerifyPersonCompany();
        verify.data = new VerifyPersonCompany.DataBean();
        verify.data.userid = userid + "";
        verify.data.name = "李店长";
        verify.data.businessname = "街角奶茶";
        TestSupport.Result<HttpResponse> r = new TestSupport.Result<HttpResponse>();
        users().verifyCompanyPerson(verify, r);
        ok(r);
        // Operator approval of the merchant request goes through the outside `admin/verify` path;
        // the backend tests show that publishing is refused until this step.
        StartApp.outside("admin/verify", "{\"userid\":" + userid + ",\"type\":\"pbusiness\",\"pass\":1}");
        return userid;
    }

    /** Publishes a one-day job starting today in Beijing, for one worker at 100 yuan. */
    private static void publish(int userid, String name, String pcate) throws Exception {
        PublishJobReq req = new PublishJobReq();
        req.data = new PublishJobReq.DataBean();
        req.data.userid = userid + "";
        req.data.pname = name;
        req.data.pcate = pcate;
        req.data.salary = "100";
        req.data.salarytype = "1";
        req.data.recruitnum = "1";
        req.data.workplace = "北京市东城区东长安街";
        // Start and end are both today, so a hire lands the job straight in the worker's
        // in-progress tab.
        req.data.startdate = LocalDate.now().toString();
        req.data.enddate = LocalDate.now().toString();
        req.data.attention = "请穿工作服";
        req.data.laborcontract = "按日结算工资";
        // Publishing holds money from the company balance, so the pay password must match the one
        // set in `account`.
        req.data.pay_pwd = StringUitl.md5(PWD);
        TestSupport.Result<PublishJobResp> r = new TestSupport.Result<PublishJobResp>();
        new JobDao(TchlApp.getInstance().getServiceManager()).publishJob(req, r);
        ok(r);
    }

    /** The company hires the worker, as its applicants screen does. */
    private static void hire(int worker, String pid) throws Exception {
        // `luqu` is the company's call, so the company must be the logged-in user when it runs.
        LuquReq luqu = new LuquReq();
        luqu.data = new LuquReq.DataBean();
        luqu.data.userid = worker + "";
        luqu.data.pid = pid;
        TestSupport.Result<HttpResponse> r = new TestSupport.Result<HttpResponse>();
        new CompanyDao(TchlApp.getInstance().getServiceManager()).luqu(luqu, r);
        ok(r);
    }

    /** The company accepts the worker's completion. */
    private static void accept(int boss, int worker, String pid) throws Exception {
        YanshouReq accept = new YanshouReq();
        accept.data = new YanshouReq.DataBean();
        accept.data.userid = boss + "";
        // `userid` is the accepting company and `s_userid` is the worker whose completion is being
        // accepted.
        accept.data.s_userid = worker + "";
        accept.data.pid = pid;
        TestSupport.Result<HttpResponse> r = new TestSupport.Result<HttpResponse>();
        new CompanyDao(TchlApp.getInstance().getServiceManager()).yanshou(accept, r);
        ok(r);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so posted UI work such as dialogs and fragment
        // attachment happens before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Pops the intent the activity last started and checks its target. The activity is then
        // built from that same intent so it receives the extras, such as the job id.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void toastIs(final String text) throws Exception {
        // Polls, because the toast is shown only once the asynchronous server reply arrives.
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The shown view (a list row's child) whose text is exactly this, or null. */
    private static View find(View v, String text) {
        // Only shown TextViews match, so hidden views and views in hidden tabs are skipped; the
        // search is depth-first and returns the first match.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View waitFind(final View root, final String text) throws Exception {
        TestSupport.waitFor(() -> find(root, text) != null);
        return find(root, text);
    }

    /** The list row holding this view. */
    private static View row(View v) {
        // Climbs until the parent is the RecyclerView itself, which yields the row view. Called on
        // a view that is not inside a list, the climb reaches a parent that is not a View and the
        // cast throws.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static JobListActivity jobList(String listtype, String keyword) {
        Bundle b = new Bundle();
        // As the backend tests show, list type "1" is the daily shortcut and "8" is the keyword
        // search over all jobs.
        b.putString("listtype", listtype);
        b.putString("title", "职位");
        b.putString("keyword", keyword);
        // The city must match the Beijing workplace of the published jobs, or the list stays
        // empty.
        b.putString("city", "北京市");
        return Robolectric.buildActivity(JobListActivity.class, new Intent().putExtras(b)).setup().get();
    }

    /** Shows tab i of 我的报名 and returns its page. */
    private static View tab(BaomingActivity act, int i) {
        ((ViewPager) act.findViewById(R.id.viewpager)).setCurrentItem(i, false);
        idle();
        // A FragmentPagerAdapter tags each page fragment `android:switcher:<pager id>:<position>`.
        // The switch is made without smooth scrolling, and `idle` lets the fragment attach before
        // its view is read.
        return act.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i).getView();
    }

    /**
     * Enrolling and cancelling both show a tips dialog first; its right button opens the
     * pay-password dialog, and each step takes whichever dialog is now the latest.
     */
    private static void confirmWithPayPwd(String pwd) {
        idle();
        Dialog tips = ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.dialog_tips_right).performClick();
        idle();
        Dialog pass = ShadowDialog.getLatestDialog();
        ((EditText) pass.findViewById(R.id.dialog_pay_pass_input)).setText(pwd);
        pass.findViewById(R.id.dialog_pay_pass_confirm).performClick();
    }

    @Test
    public void workerFindsEnrolsCompletesRatesAndComplains() throws Exception {
        int boss = company("13700007001");
        // The two jobs differ in category (2 and 1), which lets the daily shortcut include one and
        // leave out the other.
        publish(boss, "奶茶店店员", "2");
        publish(boss, "周末家教", "1");
        int worker = account("13700007002", "100");

        // The 日常 shortcut lists the daily job only; the keyword finds it too.
        JobListActivity daily = jobList("1", "");
        waitFind(daily.getWindow().getDecorView(), "奶茶店店员");
        // This check runs only after `waitFind` has seen the list load, so a null here means the
        // weekend job is truly absent.
        assertNull(find(daily.getWindow().getDecorView(), "周末家教"));
        JobListActivity search = jobList("8", "奶茶");
        row(waitFind(search.getWindow().getDecorView(), "奶茶店店员")).performClick();

        // Enrol: bond tips, then the pay password.
        JobDetailActivity detail = next(search, JobDetailActivity.class);
        final TextView enroll = (TextView) detail.findViewById(R.id.job_detail_enroll);
        waitFind(detail.getWindow().getDecorView(), "奶茶店店员");
        // Waits until no dialog is showing, so the clicks below reach the screen rather than a
        // dialog over it.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        detail.findViewById(R.id.job_detail_hetong).performClick();
        ContractActivity contract = next(detail, ContractActivity.class);
        assertEquals("按日结算工资", ((TextView) contract.findViewById(R.id.contract_text)).getText().toString());
        // For the worker, the contract and attention screens are read-only, so their save buttons
        // are hidden.
        assertFalse(contract.findViewById(R.id.contract_save).isShown());
        detail.findViewById(R.id.job_detail_careful).performClick();
        JobCareFulActivity careful = next(detail, JobCareFulActivity.class);
        assertEquals("请穿工作服", ((TextView) careful.findViewById(R.id.job_care_ful)).getText().toString());
        assertFalse(careful.findViewById(R.id.job_care_ful_save).isShown());
        enroll.performClick();
        confirmWithPayPwd(PWD);
        toastIs("报名成功");
        assertEquals("取消报名", enroll.getText().toString());

        // Cancelling before hire deducts nothing: the dialog quotes 0 and the whole bond comes back.
        enroll.performClick();
        idle();
        TextView quote = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tips_message);
        // The worker is not hired yet, so the quoted deduction is 0.0 yuan.
        assertTrue(quote.getText().toString().startsWith("将扣除0.0元的保证金"));
        confirmWithPayPwd(PWD);
        TestSupport.waitFor(() -> "我要报名".equals(enroll.getText().toString()));
        // The balance is back at the 100 paid in, which shows the bond was fully returned.
        assertEquals("100.0", TestSupport.userInfo().data.balance);
        // Enrols again so the rest of the flow has an enrolment to work with.
        enroll.performClick();
        confirmWithPayPwd(PWD);
        toastIs("报名成功");

        BaomingActivity mine = Robolectric.buildActivity(BaomingActivity.class).setup().get();
        waitFind(tab(mine, 0), "奶茶店店员");

        // Hired on the start day: the job is under 进行中, where the worker asks for completion.
        String pid = detail.getIntent().getStringExtra("id");
        login("13700007001");
        hire(worker, pid);
        login("13700007002");
        // Tab 2 of the enrolment screen is the in-progress page; `tab` returns its view.
        View working = tab(mine, 2);
        // `baoming_btn_2` in that row is the button that asks for completion.
        row(waitFind(working, "奶茶店店员")).findViewById(R.id.baoming_btn_2).performClick();
        toastIs("已申请完工，等待商家验收");
        waitFind(working, "等待验收");

        // Accepted: under 已完成 the worker rates the employer.
        login("13700007001");
        accept(boss, worker, pid);
        login("13700007002");
        // Tab 3 holds finished enrolments.
        View done = tab(mine, 3);
        View doneRow = row(waitFind(done, "奶茶店店员"));
        waitFind(doneRow, "去评价").performClick();
        CommentActivity comment = next(mine, CommentActivity.class);
        ((MaterialRatingBar) comment.findViewById(R.id.ratingbar)).setRating(4.5f);
        // A comment typed and cleared again is no comment.
        ((EditText) comment.findViewById(R.id.comment_text)).setText("不错");
        ((EditText) comment.findViewById(R.id.comment_text)).setText("");
        comment.findViewById(R.id.comment_submit).performClick();
        // The refusal toast is raised synchronously on the click, so it is read directly instead
        // of waited for.
        assertEquals("请填写评论", ShadowToast.getTextOfLatestToast());
        // Flushes the refusal before the comment is retyped, so the later toastIs sees the new
        // toast.
        idle();
        ((EditText) comment.findViewById(R.id.comment_text)).setText("老板很好");
        comment.findViewById(R.id.comment_submit).performClick();
        toastIs("评价成功");
        // A successful submit closes the comment screen.
        assertTrue(comment.isFinishing());

        // The company page shows the rating; the job detail's header reports the employer.
        doneRow.findViewById(R.id.baoming_btn_3).performClick();
        JobDetailActivity again = next(mine, JobDetailActivity.class);
        waitFind(again.getWindow().getDecorView(), "已评价");
        again.findViewById(R.id.company_ll).performClick();
        CompanyDetailActivity page = next(again, CompanyDetailActivity.class);
        waitFind(page.getWindow().getDecorView(), "老板很好");
        waitFind(page.getWindow().getDecorView(), "街角奶茶");
        again.findViewById(R.id.header_right_icon_layout).performClick();
        ReportActivity report = next(again, ReportActivity.class);
        ((EditText) report.findViewById(R.id.report_description)).setText("工资晚发两天");
        // `pickPhoto` fills the first image slot of the report's picture list, so the complaint
        // carries one picture.
        TestSupport.pickPhoto(report, ((RecyclerView) report.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.img));
        report.findViewById(R.id.report_submit).performClick();
        toastIs("已提交，请耐心等待审核");
        assertTrue(report.isFinishing());

        MyComplainActivity complaints = Robolectric.buildActivity(MyComplainActivity.class).setup().get();
        row(waitFind(complaints.getWindow().getDecorView(), "奶茶店店员")).performClick();
        ComplainDetailActivity complaint = next(complaints, ComplainDetailActivity.class);
        waitFind(complaint.getWindow().getDecorView(), "工资晚发两天");
        RecyclerView pictures = complaint.findViewById(R.id.recyclerView);
        // Exactly one picture appears, the one picked above.
        TestSupport.waitFor(() -> pictures.getChildCount() == 1);
        pictures.getChildAt(0).findViewById(R.id.img).performClick();
        Intent preview = shadowOf(complaint).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the picture URLs under `image_url_list_key`, and the stored
        // picture's URL ends in .jpg.
        assertTrue(preview.getStringArrayListExtra("image_url_list_key").get(0).endsWith(".jpg"));
    }

    @Test
    public void enrolmentRefusedByServerShowsWhy() throws Exception {
        publish(company("13700007011"), "超市理货员", "2");
        // No money is given, so this worker's balance stays at zero.
        account("13700007012", null);
        JobListActivity search = jobList("8", "理货");
        row(waitFind(search.getWindow().getDecorView(), "超市理货员")).performClick();
        JobDetailActivity detail = next(search, JobDetailActivity.class);
        waitFind(detail.getWindow().getDecorView(), "超市理货员");
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        detail.findViewById(R.id.job_detail_enroll).performClick();
        // A wrong pay password is refused by the server, and its message is toasted.
        confirmWithPayPwd("000000");
        toastIs("支付密码错误");

        // Right password, no money: the recharge dialog.
        detail.findViewById(R.id.job_detail_enroll).performClick();
        confirmWithPayPwd(PWD);
        // With the right password but no balance, the server refusal makes the screen show the
        // recharge dialog.
        TestSupport.waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "余额不足，请充值") != null);
        // A refused enrolment leaves the button label unchanged.
        assertEquals("我要报名", ((TextView) detail.findViewById(R.id.job_detail_enroll)).getText().toString());

        // A job whose detail never arrives: its buttons do nothing.
        JobDetailActivity gone = Robolectric.buildActivity(JobDetailActivity.class, new Intent().putExtra("id", "999999")).setup().get();
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        gone.findViewById(R.id.job_detail_location).performClick();
        idle();
        gone.findViewById(R.id.job_detail_other).performClick();
        idle();
        // With no detail loaded, the location and other buttons neither crash the screen nor close
        // it.
        assertFalse(gone.isFinishing());
    }

    @Test
    public void integralLoadMoreKeepsFirstPage() throws Exception {
        int boss = company("13700007021");
        // Eleven jobs span two list pages of ten.
        for (int i = 1; i <= 11; i++) {
            publish(boss, "传单派发" + i, "2");
        }
        int worker = account("13700007022", "200");
        JobDao jobs = new JobDao(TchlApp.getInstance().getServiceManager());
        // Both pages are needed to collect all eleven ids.
        List<String> pids = pids(jobs, "传单派发");
        for (String pid : pids) {
            // Enrols through the DAO instead of the screens, to build the ratings quickly.
            EnrollReq enrol = new EnrollReq();
            enrol.data = new EnrollReq.DataBean();
            enrol.data.userid = worker + "";
            enrol.data.pid = pid;
            enrol.data.pay_pwd = StringUitl.md5(PWD);
            TestSupport.Result<EnrollResp> r = new TestSupport.Result<EnrollResp>();
            jobs.enroll(enrol, r);
            ok(r);
        }
        // Hiring, completion requests, acceptance and rating each need the matching user logged
        // in, hence the switches between company and worker.
        login("13700007021");
        for (String pid : pids) {
            hire(worker, pid);
        }
        login("13700007022");
        for (String pid : pids) {
            ApplyCompleteReq asked = new ApplyCompleteReq();
            asked.data = new ApplyCompleteReq.DataBean();
            asked.data.userid = worker + "";
            asked.data.pid = pid;
            TestSupport.Result<HttpResponse> r = new TestSupport.Result<HttpResponse>();
            users().applyCompleteJob(asked, r);
            ok(r);
        }
        login("13700007021");
        for (String pid : pids) {
            accept(boss, worker, pid);
            CommentSubmitReq rate = new CommentSubmitReq();
            rate.data = new CommentSubmitReq.DataBean();
            rate.data.userid = boss + "";
            rate.data.bpuserid = worker + "";
            rate.data.businessid = boss + "";
            rate.data.pid = pid;
            // Type "1" is the company rating a worker; the worker's rating of a company uses "2".
            rate.data.type = "1";
            rate.data.score = "5";
            // Comments are numbered in rating order, so the last rating made gets 评价11; the list
            // order of `pids` does not affect the numbering.
            rate.data.comment = "评价" + (pids.indexOf(pid) + 1);
            TestSupport.Result<HttpResponse> r = new TestSupport.Result<HttpResponse>();
            users().comment(rate, r);
            ok(r);
        }
        login("13700007022");

        IntegralActivity integral = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        final RecyclerView rv = (RecyclerView) integral.findViewById(R.id.recyclerView);
        // The first page shows the newest ratings, starting with 评价11.
        waitFind(rv, "评价11");
        // Scrolling far past the end triggers loading the next page.
        rv.scrollBy(0, 100000);
        // Page 2 is added below page 1: the ten newest ratings, then the oldest.
        final List<IntegralResp.DataBean> rows = ((IntegralCommentAdapter) ((LRecyclerViewAdapter) rv.getAdapter()).getInnerAdapter()).getmData();
        TestSupport.waitFor(() -> rows.size() == 11);
        assertEquals("评价11", rows.get(0).comment);
        // Rows 0–9 are the ten newest ratings, and row 10 is the oldest, 评价1, from page 2.
        assertEquals("评价1", rows.get(10).comment);
    }

    @Test
    public void jobListsLoadEveryPageAlsoAfterHomeReloads() throws Exception {
        int boss = company("13700007031");
        // Twenty-one jobs make three pages of ten: 10, 10 and 1.
        for (int i = 1; i <= 21; i++) {
            publish(boss, "实习助理" + i, "4");
        }
        List<JobListResp.DataBean> intern = scrollToEnd(jobList("4", "").findViewById(R.id.recyclerView));
        assertEquals(21, intern.size());
        // The list is newest first, so the first job published comes last, at index 20.
        assertEquals("实习助理1", intern.get(20).pname);

        MainActivity main = StartApp.launchMain();
        RecyclerView home = main.findViewById(R.id.recyclerView);
        List<JobListResp.DataBean> rows = scrollToEnd(home);
        // Records how many rows the home list reaches once every page has loaded.
        int all = rows.size();
        home.scrollToPosition(0);
        // Scrolling back to the top lets the header's tab view exist again before it is clicked.
        TestSupport.waitFor(() -> main.findViewById(R.id.header_rg_hot) != null);
        main.findViewById(R.id.header_rg_hot).performClick();
        // Clicking the hot tab reloads from page 1, which shrinks the same row list back to ten.
        TestSupport.waitFor(() -> rows.size() == 10);
        // After the reload, scrolling must again load every page and reach the same total.
        assertEquals(all, scrollToEnd(home).size());
    }

    /** Scrolls the job list down until it says there is no more, and returns its rows. */
    private static List<JobListResp.DataBean> scrollToEnd(RecyclerView rv) throws Exception {
        // Each poll scrolls to the bottom, which triggers the next page load, until the footer
        // shows 没有更多了.
        TestSupport.waitFor(() -> {
            rv.scrollBy(0, 100000);
            return find(rv, "没有更多了") != null;
        });
        // Returns the adapter's live row list.
        return ((JobAdapter) ((LRecyclerViewAdapter) rv.getAdapter()).getInnerAdapter()).getmData();
    }

    /** The ids of the published jobs with this name part, from both list pages. */
    private static List<String> pids(JobDao jobs, String keyword) throws Exception {
        List<String> out = new ArrayList<>();
        // Reads pages 1 and 2, which covers at most twenty matching jobs.
        for (int page = 1; page <= 2; page++) {
            JobListReq req = new JobListReq();
            req.data = new JobListReq.DataBean();
            req.data.listtype = "8";
            req.data.keyword = keyword;
            req.data.page = page + "";
            TestSupport.Result<JobListResp> r = new TestSupport.Result<>();
            jobs.jobList(req, r);
            for (JobListResp.DataBean job : ok(r).data) {
                out.add(job.pid + "");
            }
        }
        return out;
    }
}
