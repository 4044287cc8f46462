/*
 * Checks the application's startup and its shared HTTP layer. The started TchlApp must have a
 * service manager, an API host on local port 18080 and Fresco ready. With the local backend
 * running, an SMS-code request succeeds and a wrong-password login is refused; the Result callback
 * separates the answer from the error. A login call that fails in the network must end with the
 * credentials message and a non-running Result. The cookie jar replaces a cookie of the same name
 * and keeps the others.
 */
package com.garvitec.tchl.base;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.garvitec.tchl.TestSupport;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.modle.req.LoginReq;
import com.garvitec.tchl.modle.req.SmsReq;
import com.garvitec.tchl.modle.resp.LoginResp;
import com.garvitec.tchl.modle.resp.SmsResp;
import com.pridedor.sdmoney.common.CommonConfig;
import com.pridedor.sdmoney.common.utils.StringUitl;

import com.pridedor.sdmoney.common.http.CookieManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TchlAppTest {

    @Test
    public void appStartsAndDelegateSplitsServerAnswers() throws Exception {
        TchlApp app = TchlApp.getInstance();
        assertNotNull(app.getServiceManager());
        assertEquals("http://localhost:18080/", CommonConfig.getApiHost());
        assertTrue(Fresco.hasBeenInitialized());

        // The backend must be running before any DAO request, or the awaits below see connection
        // failures.
        TestSupport.startBackend();
        UserDao dao = new UserDao(app.getServiceManager());
        SmsReq sms = new SmsReq();
        sms.data = new SmsReq.DataBean();
        sms.data.account = "13900000001";
        sms.data.type = "1";
        TestSupport.Result<SmsResp> ok = new TestSupport.Result<SmsResp>();
        dao.requestCode(sms, ok);
        // await blocks until the callback has filled in either response or error.
        ok.await();
        assertNull(ok.error);
        // Success means no error and errno 200 in the body.
        assertEquals(200, ok.response.getErrno());

        LoginReq login = new LoginReq();
        login.data = new LoginReq.DataBean();
        login.data.account = "13900000001";
        // Passwords travel as StringUitl.md5 hashes, as in the app's logins; this one must be
        // refused.
        login.data.pwd = StringUitl.md5("nobody");
        TestSupport.Result<LoginResp> refused = new TestSupport.Result<LoginResp>();
        dao.login(login, refused);
        refused.await();
        // A refusal leaves the response null and reports a non-200 code with a non-empty message.
        assertNull(refused.response);
        assertTrue(refused.code != 200);
        assertTrue(refused.error.length() > 0);
    }

    @Test
    public void networkFailedLoginLeavesTheDelegateFreeForTheNextTry() {
        // A login call that fails in the network, as when the server can't be reached.
        Call<LoginResp> down = new Call<LoginResp>() {
            public Response<LoginResp> execute() throws IOException {
                throw new IOException("down");
            }

            public void enqueue(Callback<LoginResp> callback) {
                callback.onFailure(this, new IOException("down"));
            }

            public boolean isExecuted() {
                return true;
            }

            public void cancel() {
            }

            public boolean isCanceled() {
                return false;
            }

            // Returning the same object keeps any retry on this always-failing call.
            public Call<LoginResp> clone() {
                return this;
            }

            public Request request() {
                // Any code that reads the request sees the real login path under the API host.
                return new Request.Builder().url(CommonConfig.getApiHost() + "index/login").build();
            }
        };
        TestSupport.Result<LoginResp> login = new TestSupport.Result<LoginResp>();
        login.execute(down, TchlApp.getInstance().getServiceManager());
        // The network failure is shown with the same text as bad credentials, and isRunning false
        // means another login can start.
        assertEquals("账号或密码错误", login.error);
        assertFalse(login.isRunning());
    }

    @Test
    public void aLaterCookieIsKeptBesideTheSessionCookie() {
        HttpUrl host = HttpUrl.parse(CommonConfig.getApiHost());
        CookieManger jar = new CookieManger();
        // Three cookies for the same host arrive in separate responses; the third has the same
        // name as the first.
        jar.saveFromResponse(host, Collections.singletonList(Cookie.parse(host, "session=s1")));
        jar.saveFromResponse(host, Collections.singletonList(Cookie.parse(host, "lang=zh")));
        jar.saveFromResponse(host, Collections.singletonList(Cookie.parse(host, "session=s2")));
        List<String> sent = new ArrayList<>();
        for (Cookie c : jar.loadForRequest(host)) {
            sent.add(c.name() + "=" + c.value());
        }
        // Only the latest session value is sent, and lang=zh is kept; the expected order is lang
        // first, then session.
        assertEquals(Arrays.asList("lang=zh", "session=s2"), sent);
    }
}
