/*
 * Robolectric tests that drive the account screens by typing into fields and clicking buttons,
 * then wait on the main looper until a toast, a finishing activity or the login cache shows the
 * result. Each test registers its own phone number, so no two tests share an account. SMS codes
 * are read back from BackendServer and not typed in by hand. The helpers at the end build each
 * screen through its full lifecycle before returning it. Assertions compare toast texts literally,
 * so changing those strings in the app or on the server breaks these tests.
 */
package com.garvitec.tchl;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.ui.act.ChangePhoneActivity;
import com.garvitec.tchl.ui.act.ChangePwdActivity;
import com.garvitec.tchl.ui.act.FeedBackActivity;
import com.garvitec.tchl.ui.act.LoginActivity;
import com.garvitec.tchl.ui.act.MainActivity;
import com.garvitec.tchl.ui.act.RegisterActivity;
import com.garvitec.tchl.ui.act.SetPayPwdActivity;
import com.garvitec.tchl.ui.act.SettingActivity;
import com.pridedor.sdmoney.common.utils.StringUitl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import static com.garvitec.tchl.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, passwords, feedback and log out, through the account screens on the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs before every test; the backend has to be up before any screen sends a request.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        // Creates a second account so that the chat lookup below has another user's id. Its login
        // is then cleared, so registration starts logged out.
        String other = TestSupport.registerAndLogin("13606060008", "secret8").data.userid + "";
        UserInfoCache.getCache().clearLogInfo();
        // Uses the right SMS code; a successful registration closes the screen.
        Activity reg = smsForm(1, "13606060001", "secret1", true);
        waitFor(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // Cleared so that the log check below sees only what this login wrote.
        ShadowLog.clear();
        Activity login = login("13606060001", "secret1");
        waitFor(login::isFinishing);
        assertTrue(UserInfoCache.getCache().isLogin());
        // A successful login opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The HTTP log names the requests only: no body with the password, no session cookie.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Looks for the password's MD5 digest and for the text Cookie in every log message.
            assertFalse(item.msg, item.msg.contains(StringUitl.md5("secret1")) || item.msg.contains("Cookie"));
        }

        // Chat asks for another user: not answered as the logged-in one, then fetched.
        UserInfo first = RongIM.getInstance().getUserInfo(other);
        // The first answer may be null while it loads, but if there is one it must be the user
        // asked for.
        assertTrue(first == null || other.equals(first.getUserId()));
        // Waits until the lookup has fetched that user.
        waitFor(() -> RongIM.getInstance().getUserInfo(other) != null);
        assertEquals(other, RongIM.getInstance().getUserInfo(other).getUserId());
    }

    @Test
    public void codeCountdownOutlivesTheClosedRegisterScreen() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("type", 1);
        // The controller is kept so the screen can be paused, stopped and destroyed by hand below.
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class, i).setup();
        type(screen.get(), R.id.register_phone, "13606060007");
        click(screen.get(), R.id.register_send);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        // Lets any pending countdown ticks run after the screen is destroyed. The test has no
        // assertion and passes as long as none of those ticks throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void pastedSmsCodeIsKept() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("type", 1);
        Activity a = Robolectric.buildActivity(RegisterActivity.class, i).setup().get();
        ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("sms", "8043"));
        EditText code = a.findViewById(R.id.register_code);
        // Pastes through the text context menu, as a user would, and not with setText.
        code.onTextContextMenuItem(android.R.id.paste);
        assertEquals("8043", code.getText().toString());
    }

    @Test
    public void wrongPasswordIsRefusedWithServerMessage() throws Exception {
        // Registers with the right password; the login below uses a wrong one.
        TestSupport.registerAndLogin("13606060002", "right1");
        UserInfoCache.getCache().clearLogInfo();
        Activity login = login("13606060002", "wrong1");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login keeps the screen open and leaves the cache logged out.
        assertFalse(login.isFinishing());
        assertFalse(UserInfoCache.getCache().isLogin());
    }

    @Test
    public void forgetPasswordResetsIt() throws Exception {
        TestSupport.registerAndLogin("13606060003", "old111");
        UserInfoCache.getCache().clearLogInfo();
        // The wrong code comes first, so the server refuses it and the form stays open for the
        // retry below.
        Activity reset = smsForm(2, "13606060003", "new222", false);
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
        // The real code is then typed into the same form and sent again.
        type(reset, R.id.register_code, BackendServer.lastSmsCode("13606060003"));
        click(reset, R.id.register);
        waitFor(reset::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // After the reset, the old password has to fail and the new one has to succeed.
        login("13606060003", "old111");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        Activity login = login("13606060003", "new222");
        waitFor(login::isFinishing);
        assertTrue(UserInfoCache.getCache().isLogin());
    }

    @Test
    public void payPasswordSetThenChangedAndLoginPasswordChanged() throws Exception {
        TestSupport.registerAndLogin("13606060004", "login1");
        Activity set = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        type(set, R.id.set_pwd_new_1, "123456");
        type(set, R.id.set_pwd_new_2, "123456");
        click(set, R.id.set_pwd);
        waitFor(set::isFinishing);
        // The cache keeps only that a pay password is set, not the password or its digest.
        assertEquals("1", UserInfoCache.getCache().getPayPwd());

        // Type 5 changes the pay password and checks it against the one just set.
        Activity change = changePwd(5, "123456", "654321");
        waitFor(change::isFinishing);
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
        // 123456 was replaced just above, so this change must be refused and the screen must stay
        // open.
        Activity old = changePwd(5, "123456", "111111");
        waitFor(() -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());

        // type 6, from Setting: the login password
        Activity loginPwd = changePwd(6, "login1", "login2");
        waitFor(loginPwd::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password proves the change reached the server.
        Activity login = login("13606060004", "login2");
        waitFor(login::isFinishing);
    }

    @Test
    public void changePhoneBackToThePasswordStepKeepsNextUsable() throws Exception {
        TestSupport.registerAndLogin("13606060009", "login9");
        Activity change = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        type(change, R.id.change_phone_pwd, "login9");
        click(change, R.id.change_phone_next);
        waitFor(() -> change.findViewById(R.id.change_phone_new_ll).isShown());
        // The header back button has to return to the password step, and next has to work a second
        // time.
        change.findViewById(R.id.header_left_btn).performClick();
        assertFalse(change.findViewById(R.id.change_phone_new_ll).isShown());
        click(change, R.id.change_phone_next);
        waitFor(() -> change.findViewById(R.id.change_phone_new_ll).isShown());
    }

    @Test
    public void feedbackIsSentOnceAndScreenCloses() throws Exception {
        TestSupport.registerAndLogin("13606060005", "pwd123");
        Activity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Submit stays disabled until text is typed; click() relies on that and asserts it is
        // enabled.
        assertFalse(a.findViewById(R.id.feedback_submit).isEnabled());
        type(a, R.id.feedback_et, "希望多一些周末的岗位");
        click(a, R.id.feedback_submit);
        waitFor(a::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsTheLogin() throws Exception {
        TestSupport.registerAndLogin("13606060006", "pwd123");
        Activity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(a, R.id.setting_logout);
        waitFor(() -> !UserInfoCache.getCache().isLogin());
        // After logout the cached user id reads "0".
        assertEquals("0", UserInfoCache.getCache().getUserId());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is opened with type 1.
        assertEquals(1, next.getIntExtra("type", 0));
    }

    /** RegisterActivity of the given type: phone, SMS code (the one sent, or a wrong one), password twice, submit. */
    private static Activity smsForm(int type, String phone, String pwd, boolean rightCode) throws Exception {
        // In these tests, type 1 is registration and type 2 is a password reset.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("type", type);
        Activity a = Robolectric.buildActivity(RegisterActivity.class, i).setup().get();
        type(a, R.id.register_phone, phone);
        click(a, R.id.register_send);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Read after the toast, so the server has already made the code.
        String code = BackendServer.lastSmsCode(phone);
        // A wrong code differs from the real one only in its first digit: 4821 becomes 9821, and
        // 9821 becomes 0821.
        type(a, R.id.register_code, rightCode ? code : (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        type(a, R.id.register_pwd_1, pwd);
        type(a, R.id.register_pwd_2, pwd);
        click(a, R.id.register);
        return a;
    }

    /** LoginActivity with the phone and password, submitted. */
    public static Activity login(String phone, String pwd) {
        // setup() runs create, start and resume, so the fields can be filled right away.
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.login_phone, phone);
        type(a, R.id.login_pwd, pwd);
        click(a, R.id.login);
        return a;
    }

    private static Activity changePwd(int type, String old, String pwd) {
        // type chooses which password the screen changes: 5 is the pay password and 6 the login
        // password, as the test above uses.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChangePwdActivity.class).putExtra("type", type);
        Activity a = Robolectric.buildActivity(ChangePwdActivity.class, i).setup().get();
        type(a, R.id.change_pwd_old, old);
        type(a, R.id.change_pwd_new_1, pwd);
        type(a, R.id.change_pwd_new_2, pwd);
        click(a, R.id.change_pwd);
        return a;
    }

    /**
     * Sets the text directly, with no focus or key events; the id has to belong to an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks as a user can: only an enabled view; the looper then runs so the next click is not debounced. */
    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue(v.isEnabled());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
