package com.garvitec.tchl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.TchlApp;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.LoginReq;
import com.garvitec.tchl.modle.req.RegisterReq;
import com.garvitec.tchl.modle.req.SmsReq;
import com.garvitec.tchl.modle.req.UserInfoReq;
import com.garvitec.tchl.modle.resp.LoginResp;
import com.garvitec.tchl.modle.resp.RegisterResp;
import com.garvitec.tchl.modle.resp.SmsResp;
import com.garvitec.tchl.modle.resp.UserInfoResp;
import com.pridedor.sdmoney.common.http.Delegate;
import com.pridedor.sdmoney.common.http.HttpResponse;
import com.pridedor.sdmoney.common.utils.StringUitl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the backend replacement on the port the app's api_host names, and waiting for replies. */
public final class TestSupport {

    /**
     * One server for the whole JVM run, shared by every test.
     */
    private static BackendServer server;

    private TestSupport() {}

    /** Starts the backend replacement once for the whole test run; waits while another run holds the port. */
    public static synchronized void startBackend() throws Exception {
        // Retries once a second for up to fifteen minutes while port 18080 is taken, then rethrows
        // the BindException.
        long end = System.currentTimeMillis() + 15 * 60 * 1000;
        while (server == null) {
            try {
                // The port must match the one in the app's api_host.
                server = BackendServer.start(18080);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
    }

    /** Runs the main looper until the condition holds (HTTP replies arrive there), failing after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Runs posted main-thread work, then sleeps so HTTP threads can deliver replies.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more pass runs work posted by the reply that met the condition.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Result of one DAO call: the response on success, or the error code and message. */
    public static class Result<T extends HttpResponse> extends Delegate<T> {
        /**
         * Volatile, because callbacks may come on another thread while await polls these fields.
         */
        public volatile T response;
        public volatile String error;
        public volatile int code;

        @Override
        public void onSuccess(T t) {
            response = t;
        }

        @Override
        public void onFailure(int errorCode, String message) {
            code = errorCode;
            error = message;
        }

        public Result<T> await() throws Exception {
            // Ends on either outcome; a failure with a null message is not seen and runs into the
            // ten-second limit.
            waitFor(() -> response != null || error != null);
            return this;
        }
    }

    /** Registers a new account with the SMS code the server issued, logs it in and keeps the login as the app does. */
    public static LoginResp registerAndLogin(String phone, String pwd) throws Exception {
        startBackend();
        UserDao dao = new UserDao(TchlApp.getInstance().getServiceManager());
        SmsReq sms = new SmsReq();
        sms.data = new SmsReq.DataBean();
        sms.data.account = phone;
        sms.data.type = "1";
        Result<SmsResp> code = new Result<SmsResp>();
        // Makes the server issue a code, which lastSmsCode then reads back.
        dao.requestCode(sms, code);
        code.await();
        RegisterReq reg = new RegisterReq();
        reg.data = new RegisterReq.DataBean();
        reg.data.account = phone;
        reg.data.pwd = StringUitl.md5(pwd);
        reg.data.confirmpwd = StringUitl.md5(pwd);
        reg.data.smscode = BackendServer.lastSmsCode(phone);
        Result<RegisterResp> registered = new Result<RegisterResp>();
        dao.register(reg, registered);
        registered.await();
        LoginReq login = new LoginReq();
        login.data = new LoginReq.DataBean();
        login.data.account = phone;
        login.data.pwd = StringUitl.md5(pwd);
        Result<LoginResp> result = new Result<LoginResp>();
        dao.login(login, result);
        result.await();
        if (result.response == null) {
            throw new AssertionError(result.error);
        }
        // Stored as the app stores a login, so screens open as the logged-in user.
        UserInfoCache.getCache().setLoginResp(result.response);
        return result.response;
    }

    /** The logged-in user's profile, as the server has it now. */
    public static UserInfoResp userInfo() throws Exception {
        UserInfoReq req = new UserInfoReq();
        req.data = new UserInfoReq.DataBean();
        req.data.userid = UserInfoCache.getCache().getUserId();
        TestSupport.Result<UserInfoResp> result = new TestSupport.Result<UserInfoResp>();
        new UserDao(TchlApp.getInstance().getServiceManager()).getUserInfo(req, result);
        return result.await().response;
    }

    /** Taps the view, then answers the image selector it opened with a freshly written JPEG. */
    public static void pickPhoto(Activity activity, View view) throws Exception {
        view.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // nanoTime gives each call a fresh file name.
        File file = new File(activity.getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent result = new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT,
                new ArrayList<>(Collections.singletonList(file.getAbsolutePath())));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        // The condition is already true, so this only idles the main looper once for the result
        // handling.
        TestSupport.waitFor(() -> true);
    }
}
