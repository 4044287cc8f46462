/*
 * Drives the Message tab, system message detail and company-to-applicant chat end to end under
 * Robolectric. Each test logs accounts in through TestSupport, builds activities with Robolectric
 * controllers and clicks their views, then polls with waitFor until asynchronous responses reach
 * the screen. The chat test switches the logged-in account between a company and a worker, so each
 * later step acts as whoever logged in last. The static helpers walk view trees, because the tests
 * read screens by view id, text or view type rather than through adapters.
 */
package com.garvitec.tchl.ui.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;

import com.garvitec.tchl.AccountTest;
import com.garvitec.tchl.R;
import com.garvitec.tchl.RealTabHost;
import com.garvitec.tchl.TestSupport.Result;
import com.garvitec.tchl.api.JobDao;
import com.garvitec.tchl.modle.im.CustomizeMessage;
import com.garvitec.tchl.modle.req.PublishJobReq;
import com.garvitec.tchl.modle.resp.PublishJobResp;
import com.garvitec.tchl.ui.fragment.SystemMsgFragment;
import com.garvitec.tchl.base.TchlApp;
import com.pridedor.sdmoney.common.utils.StringUitl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static com.garvitec.tchl.TestSupport.registerAndLogin;
import static com.garvitec.tchl.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The Message tab's system messages, and the chat a company starts with a hired applicant. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class MessageTest {

    @Test
    public void serverMessageShowsOpensAndTurnsRead() throws Exception {
        registerAndLogin("13911000001", "abc123"); // the server greets each new account with a message
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Tab index 1 is the Message tab; its tab view carries the sys_msg_read dot that the test
        // checks for unread state.
        View tab = ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1);
        tab.performClick();
        // The list loads asynchronously, so the test polls; exactly one row is expected because
        // the account is new.
        waitFor(() -> rows(main, R.id.sys_msg_title).size() == 1);
        View row = rows(main, R.id.sys_msg_title).get(0);
        assertEquals("欢迎加入", ((TextView) row.findViewById(R.id.sys_msg_title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.sys_msg_dot).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.sys_msg_read).getVisibility());

        row.performClick();
        // The shadow records the started intent instead of launching it, so the detail activity is
        // built here by hand from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        SysMsgDetailActivity detail = Robolectric.buildActivity(SysMsgDetailActivity.class, intent).setup().get();
        assertEquals("注册成功，欢迎使用同城兼职。", detail.mTvContent.getText().toString());
        // Waits until the latest shown dialog is dismissed before pausing and resuming the main
        // screen.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Pausing and resuming MainActivity is the step after which the row dot and the tab dot
        // are both expected to be gone.
        controller.pause().resume();
        waitFor(() -> rows(main, R.id.sys_msg_title).get(0).findViewById(R.id.sys_msg_dot).getVisibility() == View.GONE);
        assertEquals(View.GONE, tab.findViewById(R.id.sys_msg_read).getVisibility());

        // another account's message (or none) cannot be opened: the server refuses and says so
        intent.putExtra("id", "999999");
        Robolectric.buildActivity(SysMsgDetailActivity.class, intent).setup();
        waitFor(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void chatWithHiredApplicantShowsJobCardAndSentText() throws Exception {
        String boss = "13911000002", worker = "13911000003";
        // The user id from the login response is needed as the publisher's userid in the job
        // request.
        int bossId = registerAndLogin(boss, "abc123").data.userid;
        CompanyJobsTest.verifyCompany(bossId);
        CompanyJobsTest.wallet();
        PublishJobReq req = new PublishJobReq();
        req.data = new PublishJobReq.DataBean();
        req.data.userid = bossId + "";
        req.data.pname = "超市理货员";
        req.data.pcate = "1";
        req.data.salarytype = "1";
        req.data.salary = "120";
        req.data.recruitnum = "2";
        req.data.workplace = "北京市东城区";
        // The start date is two days ahead in ISO form, such as 2024-05-03 from
        // LocalDate.toString, and the end date equals it, making a one-day job.
        req.data.startdate = LocalDate.now().plusDays(2).toString();
        req.data.enddate = req.data.startdate;
        // The pay password is sent as StringUitl.md5 of the same PAY constant that CompanyJobsTest
        // uses.
        req.data.pay_pwd = StringUitl.md5(CompanyJobsTest.PAY);
        Result<PublishJobResp> published = new Result<>();
        new JobDao(TchlApp.getInstance().getServiceManager()).publishJob(req, published);
        // await blocks until the callback delivers a result; a null error is taken as a successful
        // publish.
        assertEquals(null, published.await().error);
        // The job's pid is read from the company's job list rather than from the publish response.
        JobStructionActivity jobs = Robolectric.buildActivity(JobStructionActivity.class).setup().get();
        waitFor(() -> jobs.mData.size() == 1);
        String pid = jobs.mData.get(0).pid + "";
        // From here until the next login, calls act as the worker, who enrolls in the job.
        registerAndLogin(worker, "abc123");
        CompanyJobsTest.wallet();
        CompanyJobsTest.enroll(pid);
        Activity bossLogin = AccountTest.login(boss, "abc123");
        waitFor(bossLogin::isFinishing);

        JobStructionDetailActivity detail = Robolectric.buildActivity(JobStructionDetailActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        // Tab "0" of the job detail lists applicants; exactly one row is expected, the worker.
        waitFor(() -> CompanyJobsTest.rows(detail, "0").size() == 1);
        // On an applicant row, employ_btn_1 hires; success is confirmed only by the toast.
        CompanyJobsTest.rows(detail, "0").get(0).findViewById(R.id.employ_btn_1).performClick();
        waitFor(() -> "录取成功".equals(ShadowToast.getTextOfLatestToast()));
        Fragment hired = CompanyJobsTest.fragment(detail, "1");
        // The hired list is polled only after its fragment is flagged as visible to the user.
        hired.setUserVisibleHint(true);
        waitFor(() -> CompanyJobsTest.rows(detail, "1").size() == 1);
        // On a hired row the same button id is labelled as a send-message button, which the next
        // assertion checks.
        TextView chat = CompanyJobsTest.rows(detail, "1").get(0).findViewById(R.id.employ_btn_1);
        assertEquals("发消息", chat.getText().toString());
        chat.performClick();

        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The conversation is opened by a URI whose scheme is "rong", handled by
        // ConversationActivity.
        assertEquals("rong", intent.getData().getScheme());
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        // The conversation header shows the worker's phone number.
        assertEquals(worker, ((TextView) conversation.mViewHead.findViewById(R.id.header_title)).getText().toString());
        View chatView = conversation.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
        // Both the job card title and the hiring text must arrive; joining all texts lets the
        // hiring sentence match even when other text sits beside it.
        waitFor(() -> texts(chatView).contains("超市理货员")
                && String.join("\n", texts(chatView)).contains(worker + "同学你好，您已被超市理货员岗位录取！"));

        // The first EditText and the first Button found depth-first in the chat view are taken as
        // the input box and send button.
        find(chatView, EditText.class).setText("明天九点到岗");
        find(chatView, Button.class).performClick();
        // a text row may show its sender before the text
        waitFor(() -> String.join("\n", texts(chatView)).contains("明天九点到岗"));

        // the worker logs in on this device: the unread dot, then the chat opened from the job
        Activity workerLogin = AccountTest.login(worker, "abc123");
        waitFor(workerLogin::isFinishing);
        // A fresh MainActivity under the worker's login; the Message tab dot must turn visible for
        // the unread chat.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View dot = ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1).findViewById(R.id.sys_msg_read);
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        JobDetailActivity job = Robolectric.buildActivity(JobDetailActivity.class, new Intent().putExtra("id", pid)).setup().get();
        // The job detail's other button reads as a chat label for a hired worker; the test clicks
        // it only after that label appears.
        waitFor(() -> "和他聊聊".equals(job.mTvOther.getText().toString()));
        job.mTvOther.performClick();
        ConversationActivity workerChat = Robolectric.buildActivity(ConversationActivity.class,
                shadowOf(job).getNextStartedActivity()).setup().get();
        View workerView = workerChat.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
        waitFor(() -> String.join("\n", texts(workerView)).contains("明天九点到岗") && texts(workerView).contains("超市理货员"));
        // Opening the chat as the worker is expected to clear the unread dot on the Message tab.
        waitFor(() -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void jobCardKeepsAnOddTagAndItsMentionsThroughAParcel() {
        CustomizeMessage card = new CustomizeMessage("时薪[/u24]20，[/u110000]，[/u4f60]好");
        // Mentions are parsed from an empty JSON object, so the card carries a non-null mention
        // info into the parcel.
        card.setMentionedInfo(card.parseJsonToMentionInfo(new JSONObject()));
        CustomizeMessage sent = new CustomizeMessage(card.encode());
        // The assertion expects the first and third tags replaced by their characters and the
        // middle tag kept exactly as typed.
        assertEquals("时薪$20，[/u110000]，你好", sent.getContent());
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // The parcel must be rewound to position 0 before CREATOR reads what writeToParcel wrote.
        parcel.setDataPosition(0);
        assertNotNull(CustomizeMessage.CREATOR.createFromParcel(parcel).getMentionedInfo());
    }

    /** The list rows (holding the given view id) the Message tab's system list shows now. */
    static List<View> rows(MainActivity main, int id) {
        List<View> out = new ArrayList<>();
        // The Message tab's fragment has tag "1"; if it is not created yet the loop runs over an
        // empty list and the result is empty.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("1");
        for (Fragment f : tab == null ? new ArrayList<Fragment>() : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof SystemMsgFragment && f.getView() != null) {
                collect(f.getView(), id, out);
            }
        }
        return out;
    }

    static void collect(View v, int id, List<View> out) {
        // A view counts as a row only when it is a direct child of a RecyclerView and contains the
        // id; recursion stops at a row, so nested matches are not counted twice.
        if (v.findViewById(id) != null && v.getParent() instanceof android.support.v7.widget.RecyclerView) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The texts of the shown text views, in screen order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // isShown also checks ancestors, so text inside a hidden parent is skipped even though the
        // parent's children are still walked.
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        // Pre-order traversal: a group's own text, then each child in index order, which gives the
        // screen order the tests rely on.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    // Depth-first search returning the view itself if it matches, else the first matching
    // descendant, else null.
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
