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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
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

        TestSupport.startBackend();
        UserDao dao = new UserDao(app.getServiceManager());
        SmsReq sms = new SmsReq();
        sms.data = new SmsReq.DataBean();
        sms.data.account = "13900000001";
        sms.data.type = "1";
        TestSupport.Result<SmsResp> ok = new TestSupport.Result<SmsResp>();
        dao.requestCode(sms, ok);
        ok.await();
        assertNull(ok.error);
        assertEquals(200, ok.response.getErrno());

        LoginReq login = new LoginReq();
        login.data = new LoginReq.DataBean();
        login.data.account = "13900000001";
        login.data.pwd = StringUitl.md5("nobody");
        TestSupport.Result<LoginResp> refused = new TestSupport.Result<LoginResp>();
        dao.login(login, refused);
        refused.await();
        assertNull(refused.response);
        assertTrue(refused.code != 200);
        assertTrue(refused.error.length() > 0);
    }
}
