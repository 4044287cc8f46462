/*
 * Exercises the app's wrappers around instant messaging, Baidu location and Alipay under
 * Robolectric. Each test drives one wrapper, idles the main looper so callbacks posted there have
 * run, and only then checks what they delivered. The IM connection reads its token from
 * UserInfoCache. The location test moves the position the location client reports and ends by
 * setting a Beijing one, so its Shanghai position does not carry over to later tests.
 */
package com.garvitec.tchl.api;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.garvitec.tchl.api.alipay.PayResult;
import com.garvitec.tchl.api.baidu.LocationService;
import com.garvitec.tchl.api.baidu.LocationUtils;
import com.garvitec.tchl.api.im.IMConnectUtils;
import com.garvitec.tchl.base.TchlApp;
import com.garvitec.tchl.modle.UserInfoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app's wrappers over the outside services, on their stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class OutsideServicesTest {

    /** Connects with the saved IM token and returns what the listener heard. */
    private static List<String> connect(String token) {
        // IMConnectUtils takes the token from the cache, so it must be saved before the instance
        // is built.
        UserInfoCache.getCache().setIMToken(token);
        final List<String> heard = new ArrayList<>();
        new IMConnectUtils(TchlApp.getInstance()).setConnectListener(new IMConnectUtils.OnConnectListener() {
            @Override
            public void onConnectSuccess() {
                heard.add("success");
            }

            @Override
            public void onConnectError() {
                heard.add("error");
            }
        });
        // Idling runs whatever was posted to the main looper, so `heard` already holds the outcome
        // when it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return heard;
    }

    @Test
    public void imConnectsWithSavedTokenAndFailsWithoutOne() {
        // ArrayList.toString gives "[success]" only for exactly one success callback, so these
        // lines also rule out a second callback; an empty token must give a single error.
        assertEquals("[success]", connect("ry10001abc").toString());
        assertEquals("[error]", connect("").toString());
    }

    @Test
    public void locationUtilsHandsTheFixToItsCaller() {
        LocationClient.setPosition(31.2304, 121.4737, "上海市", "上海市黄浦区人民广场");
        final List<BDLocation> fixes = new ArrayList<>();
        LocationUtils.getCache().init(TchlApp.getInstance(), new LocationService() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                fixes.add(location);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one fix reaches the caller's listener, and it carries the position set above.
        assertEquals(1, fixes.size());
        assertEquals("上海市", fixes.get(0).getCity());
        assertEquals(31.2304, fixes.get(0).getLatitude(), 1e-6);
        LocationClient.setPosition(39.9087, 116.3975, "北京市", "北京市东城区东长安街");
    }

    @Test
    public void payResultReadsTheUnpaidAnswer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayResult result = new PayResult(new PayTask(activity).payV2("out_trade_no=TC1&total_amount=1.0", true));
        // An unpaid answer must carry a status other than "9000" and an empty result string.
        assertNotEquals("9000", result.getResultStatus());
        assertEquals("", result.getResult());
    }
}
