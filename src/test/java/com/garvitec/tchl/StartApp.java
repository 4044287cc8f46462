/*
 * Sets up and starts the app the way a user first sees it, and holds the helpers MainTest reuses.
 * publishJobs fills the local backend with a verified, funded company and its three jobs, then
 * logs out. launchMain opens MainActivity with location granted. start waits for a job to show,
 * draws the window into a PNG and prints the visible texts that texts collects depth first. The
 * helpers are static and package-private, and they share only the backend state and the app's
 * login cache.
 */
package com.garvitec.tchl;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvitec.tchl.api.JobDao;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.TchlApp;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.PublishJobReq;
import com.garvitec.tchl.modle.req.RechargeReq;
import com.garvitec.tchl.modle.req.SetPayPwdReq;
import com.garvitec.tchl.modle.req.VerifyPersonCompany;
import com.garvitec.tchl.modle.resp.PublishJobResp;
import com.garvitec.tchl.modle.resp.RechargeAliResp;
import com.garvitec.tchl.ui.act.MainActivity;
import com.pridedor.sdmoney.common.http.HttpResponse;
import com.pridedor.sdmoney.common.utils.StringUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program as a user sees it (README "Start"): the backend replacement, a company that
 * publishes a few jobs, then MainActivity logged out. The screen goes to start-screen.png in the
 * build folder and its visible texts to the console. Not a test: its name does not end in Test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Each row gives a job name, a category code and a salary, which publishJobs sets as pname,
     * pcate and salary; MainTest looks jobs up by the name in column 0.
     */
    static final String[][] JOBS = {{"商场促销员", "2", "120"}, {"周末家教", "1", "150"}, {"暑期仓库分拣", "3", "180"}};

    @Test
    public void start() throws Exception {
        publishJobs("13800000000");
        MainActivity main = launchMain();
        View decor = main.getWindow().getDecorView();
        // A visible first job name means the list reply has arrived, so the screenshot shows a
        // loaded list.
        TestSupport.waitFor(() -> texts(decor).contains(JOBS[0][0]));
        // With NATIVE graphics and the configured qualifiers, drawing the decor view gives real
        // pixels of a 360 by 640 dp screen at xhdpi, that is 720 by 1280 px.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // robolectric.properties is copied into the test classes folder, so the PNG lands in the
        // folder above it.
        File testClasses = new File(StartApp.class.getResource("/robolectric.properties").toURI()).getParentFile();
        File png = new File(testClasses.getParentFile(), "start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png);
        for (String text : texts(decor)) {
            System.out.println(text);
        }
    }

    /** MainActivity as on a first start with location allowed. */
    static MainActivity launchMain() {
        // Both location permissions are granted before the activity is created, as on a device
        // where the user already allowed them.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // setup runs create, start, post-create, resume and visible, so the activity is on screen;
        // server replies still need the main looper to run.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A company registers, is verified, tops up, sets a pay password and publishes JOBS in Beijing; then it logs out. */
    static void publishJobs(String phone) throws Exception {
        // Each call registers a new account, so it needs an unused phone; the account stays logged
        // in for the company steps that follow.
        int userid = TestSupport.registerAndLogin(phone, "123456").data.userid;
        UserDao userDao = new UserDao(TchlApp.getInstance().getServiceManager());
        VerifyPersonCompany verify = new VerifyPersonCompany();
        verify.data = new VerifyPersonCompany.DataBean();
        verify.data.userid = userid + "";
        verify.data.name = "王经理";
        verify.data.businessname = "同城人力";
        TestSupport.Result<HttpResponse> done = new TestSupport.Result<HttpResponse>();
        userDao.verifyCompanyPerson(verify, done);
        // The verification request is awaited before the approval below, which refers to the same
        // user id.
        done.await();
        // Approval is posted straight to the backend's admin path with pass 1 for the user's
        // pbusiness verification.
        outside("admin/verify", "{\"userid\":" + userid + ",\"type\":\"pbusiness\",\"pass\":1}");
        RechargeReq recharge = new RechargeReq();
        recharge.data = new RechargeReq.DataBean();
        recharge.data.userid = userid + "";
        recharge.data.money = "10000";
        recharge.data.pay_type = "alipay";
        TestSupport.Result<RechargeAliResp> order = new TestSupport.Result<RechargeAliResp>();
        userDao.rechargeByAli(recharge, order);
        // The regex keeps the text between a leading out_trade_no= and the first ampersand: for
        // out_trade_no=A1&total=5 it yields A1, which the notify then marks paid. If the string
        // does not start that way, it is sent unchanged.
        outside("pay/notify", "{\"out_trade_no\":\"" + order.await().response.data.replaceAll("^out_trade_no=([^&]*).*$", "$1") + "\"}");
        SetPayPwdReq payPwd = new SetPayPwdReq();
        payPwd.data = new SetPayPwdReq.DataBean();
        payPwd.data.userid = userid + "";
        // The server gets the MD5 of the password, the same value each job request later sends as
        // pay_pwd.
        payPwd.data.paypwd = StringUitl.md5("123456");
        done = new TestSupport.Result<HttpResponse>();
        userDao.setPayPwd(payPwd, done);
        done.await();
        JobDao jobDao = new JobDao(TchlApp.getInstance().getServiceManager());
        for (String[] job : JOBS) {
            PublishJobReq req = new PublishJobReq();
            req.data = new PublishJobReq.DataBean();
            req.data.userid = userid + "";
            req.data.pname = job[0];
            req.data.pcate = job[1];
            req.data.salary = job[2];
            req.data.salarytype = "1";
            req.data.recruitnum = "3";
            req.data.workplace = "北京市东城区东长安街";
            req.data.latitude = "39.915";
            req.data.longitude = "116.404";
            // Start and end are the same day, two days ahead, so the jobs are still upcoming when
            // the tests list them.
            req.data.startdate = LocalDate.now().plusDays(2).toString();
            req.data.enddate = LocalDate.now().plusDays(2).toString();
            req.data.pay_pwd = StringUitl.md5("123456");
            TestSupport.Result<PublishJobResp> published = new TestSupport.Result<PublishJobResp>();
            jobDao.publishJob(req, published);
            // Once await returns, a missing response means onFailure ran, so the run stops with
            // the server's message.
            if (published.await().response == null) {
                throw new AssertionError(published.error);
            }
        }
        // Clearing the cached login leaves the app logged out for the screens that follow.
        UserInfoCache.getCache().clearLogInfo();
    }

    /** Calls a path the backend keeps for outside parties (operator review, payment notify). */
    static void outside(String path, String json) throws Exception {
        // The URL is the app's api_host string plus path, and the JSON travels as the form field
        // data; the reply is closed without being read.
        new OkHttpClient().newCall(new Request.Builder().url(RuntimeEnvironment.getApplication().getString(R.string.api_host) + path)
                .post(new FormBody.Builder().add("data", json).build()).build()).execute().close();
    }

    /** The texts a user can see, in screen order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A text counts only when the view and all its parents are shown, some part is on screen
        // and the text is non-empty.
        if (v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(new Rect())
                && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        // Children are visited depth first in index order, so a parent's own text comes before any
        // of its children's.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
