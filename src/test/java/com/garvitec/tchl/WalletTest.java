/*
 * Robolectric tests of the wallet screens against the local backend. The first test follows one
 * user through binding a card, setting a pay password, funding the account with a paid recharge
 * order, withdrawing and reading the records. The second checks the money input widget on its own,
 * and the third shows that failed recharges leave no records. Each screen is opened by taking the
 * intent the previous one started and building that activity from it, so it receives the extras
 * the app sent. Toasts and dialogs are read through Robolectric shadows, and every wait goes
 * through TestSupport.waitFor.
 */
package com.garvitec.tchl;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.base.TchlApp;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.req.RechargeReq;
import com.garvitec.tchl.modle.req.WalletListReq;
import com.garvitec.tchl.modle.resp.RechargeAliResp;
import com.garvitec.tchl.modle.resp.WalletListResp;
import com.garvitec.tchl.ui.act.BindBankCardActivity;
import com.garvitec.tchl.ui.act.CashActivity;
import com.garvitec.tchl.ui.act.RechargeActivity;
import com.garvitec.tchl.ui.act.SetPayPwdActivity;
import com.garvitec.tchl.ui.act.WalletActivity;
import com.garvitec.tchl.ui.act.WalletListActivity;
import com.pridedor.koalabear.widgets.input.CommonItemEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet screens on the backend replacement: card, pay password, withdrawal, records, recharge. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * setText runs the field's text watchers, as typing would, so validation tied to them still
     * fires.
     */
    private static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    /**
     * Idling first lets pending replies and UI updates land before the click is handled.
     */
    private static void click(Activity act, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        act.findViewById(id).performClick();
    }

    /**
     * Consumes the next started intent, checks its target class and builds that activity from the
     * same intent, created, resumed and visible.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Only the latest toast is compared, so an earlier toast with the same text also ends the wait
     * if no newer one followed.
     */
    private static void toastIs(final String text) throws Exception {
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Plays the payment provider: tells the server the order in this Alipay order string was paid. */
    private static void providerPaid(String orderInfo) throws Exception {
        // Unlike the regex in StartApp this one is not anchored, so the number may sit anywhere:
        // for a=1&out_trade_no=B2&c=3 it gives B2.
        String no = orderInfo.replaceAll(".*out_trade_no=([^&]+).*", "$1");
        // Port 18080 is the port TestSupport.startBackend binds.
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:18080/pay/notify").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The JSON is URL-encoded into the form field data, the same shape StartApp.outside
            // sends through OkHttp.
            out.write(("data=" + URLEncoder.encode("{\"out_trade_no\":\"" + no + "\"}", "UTF-8")).getBytes("UTF-8"));
        }
        // Reading the response code sends the request; any status other than 200 fails the test.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    @Test
    public void bindCardSetPayPwdWithdrawAndSeeRecords() throws Exception {
        // Registers and logs in, so WalletActivity loads this new user's wallet.
        TestSupport.registerAndLogin("13900009001", "abc123");
        ActivityController<WalletActivity> wc = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivity wallet = wc.get();
        // When the latest dialog is no longer showing, the wallet's first reply has been handled.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // No card yet: the wallet says so, and withdrawing sends the user to bind one.
        toastIs("请先绑定银行卡");
        click(wallet, R.id.wallet_tixian);
        // The toast text is unchanged after the click, and the click itself starts the bind
        // screen.
        assertEquals("请先绑定银行卡", ShadowToast.getTextOfLatestToast());
        final BindBankCardActivity bind = next(wallet, BindBankCardActivity.class);
        type(bind, R.id.bind_card_name, "张三");
        type(bind, R.id.bind_card_num, "6222020200112233445");
        click(bind, R.id.bind_card_next);
        toastIs("绑定成功");
        // A successful bind closes the bind screen.
        assertTrue(bind.isFinishing());

        // Back on the wallet, the card shows and the pay password can be set once.
        wc.pause().resume();
        final TextView card = (TextView) wallet.findViewById(R.id.wallet_bind_card);
        // The pause and resume above make the wallet load again; the card text must then include
        // the last four digits of the bound number.
        TestSupport.waitFor(() -> card.getText().toString().contains("3445"));
        click(wallet, R.id.wallet_set_pay_pwd);
        SetPayPwdActivity setPwd = next(wallet, SetPayPwdActivity.class);
        type(setPwd, R.id.set_pwd_new_1, "123456");
        type(setPwd, R.id.set_pwd_new_2, "123456");
        click(setPwd, R.id.set_pwd);
        toastIs("设置成功");
        // Resuming again reloads the wallet, after which the set-password entry is hidden.
        wc.pause().resume();
        assertEquals(View.GONE, wallet.findViewById(R.id.wallet_set_pay_pwd).getVisibility());

        // The server holds 100.00 once a recharge order is paid at the provider.
        RechargeReq req = new RechargeReq();
        req.data = new RechargeReq.DataBean();
        req.data.userid = UserInfoCache.getCache().getUserId();
        req.data.money = "100";
        req.data.pay_type = "alipay";
        TestSupport.Result<RechargeAliResp> order = new TestSupport.Result<RechargeAliResp>();
        // The order is made through the DAO rather than the recharge screen, and providerPaid
        // plays the provider's notify, so the balance becomes 100.
        new UserDao(TchlApp.getInstance().getServiceManager()).rechargeByAli(req, order);
        providerPaid(order.await().response.data);

        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(wallet, R.id.wallet_tixian);
        final CashActivity cash = next(wallet, CashActivity.class);
        // The form loads the bound card and shows it ending in the full card number.
        TestSupport.waitFor(() -> ((TextView) cash.findViewById(R.id.cash_bank_card)).getText().toString().endsWith("6222020200112233445"));
        // A lone point is no amount, so the confirm button stays disabled.
        type(cash, R.id.cash_money, ".");
        assertFalse(cash.findViewById(R.id.cash_confirm).isEnabled());
        // 30 of the 100 is withdrawn, leaving 70; on success the form closes.
        type(cash, R.id.cash_money, "30");
        click(cash, R.id.cash_confirm);
        toastIs("提现申请成功");
        assertTrue(cash.isFinishing());

        // Above the balance the server refuses with its message and the form stays open.
        click(wallet, R.id.wallet_tixian);
        final CashActivity tooMuch = next(wallet, CashActivity.class);
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // 70.01 is one cent above the 70 left after the first withdrawal; the expected toast is
        // the server's refusal naming 70.0.
        type(tooMuch, R.id.cash_money, "70.01");
        click(tooMuch, R.id.cash_confirm);
        toastIs("余额不足，可提现70.0元");
        assertFalse(tooMuch.isFinishing());

        // The records, newest first: the withdrawal, then the recharge.
        WalletListActivity list = Robolectric.buildActivity(WalletListActivity.class).setup().get();
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Two records must exist and at least two rows must be laid out before rows are read by
        // child index.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() >= 2);
        // Child 0 is the newer withdrawal, child 1 the recharge; amounts show two decimals with a
        // sign, and each balance is the one after that record.
        assertRow(rv.getChildAt(0), "提现", "-30.00", "余额 70.00");
        assertRow(rv.getChildAt(1), "充值", "+100.00", "余额 100.00");
    }

    /**
     * Compares the title, the signed fee and the balance text of one row exactly as displayed.
     */
    private static void assertRow(View row, String title, String fee, String balance) {
        assertEquals(title, ((TextView) row.findViewById(R.id.wallet_record_title)).getText().toString());
        assertEquals(fee, ((TextView) row.findViewById(R.id.wallet_record_fee)).getText().toString());
        assertEquals(balance, ((TextView) row.findViewById(R.id.wallet_record_balance)).getText().toString());
    }

    /** Money items as a layout declares them: a whole-yuan item takes a pasted amount; a yuan item shows its unit and takes one point. */
    @Test
    public void moneyItemsTakeAPastedAmountShowTheirUnitAndOnePoint() {
        Context app = RuntimeEnvironment.getApplication();
        // An attribute set built in code gives the widget the inputType moneyInt, as a layout
        // would.
        CommonItemEditText whole = new CommonItemEditText(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.inputType, "moneyInt").build());
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("amount", "100"));
        // The paste action of the inner EditText reads the clipboard, so the full 100 arriving
        // shows the whole-yuan filter accepts it.
        whole.getmEditText().onTextContextMenuItem(android.R.id.paste);
        assertEquals("100", whole.getText().toString());

        CommonItemEditText money = new CommonItemEditText(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.inputType, "money").addAttribute(R.attr.contentRight, "元").build());
        // Setting contentRight makes the right-hand unit text visible.
        assertEquals(View.VISIBLE, money.findViewById(com.pridedor.koalabear.widgets.R.id.sdf_widget_common_et_right_tv).getVisibility());
        money.setText("5.1");
        // A second point is committed through an input connection, the path a keyboard uses, and
        // is refused, so the text stays 5.1.
        money.getmEditText().onCreateInputConnection(new EditorInfo()).commitText(new SpannableString("."), 1);
        assertEquals("5.1", money.getText().toString());
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("amount", "1.5"));
        // A pasted 1.5 also carries a point, and the text stays 5.1.
        money.getmEditText().onTextContextMenuItem(android.R.id.paste);
        assertEquals("5.1", money.getText().toString());
    }

    @Test
    public void rechargeWithoutPaymentLeavesNothing() throws Exception {
        TestSupport.registerAndLogin("13900009002", "abc123");
        // The Alipay pay step is set to report no payment, so the first attempt must end in the
        // failure toast.
        PayTask.setPaidForTest(false);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        click(wallet, R.id.wallet_recharge);
        RechargeActivity recharge = next(wallet, RechargeActivity.class);
        type(recharge, R.id.recharge_money, "50");
        click(recharge, R.id.recharge_next);
        toastIs("支付失败");

        // WeChat: the order is made and handed to the SDK, which finds no WeChat app here.
        recharge.findViewById(R.id.recharge_wechat).performClick();
        click(recharge, R.id.recharge_next);
        // The order request shows a dialog; once it closes, the failure toast must be the latest
        // one and the screen stays open.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.isFinishing());

        WalletListReq req = new WalletListReq();
        req.data = new WalletListReq.DataBean();
        req.data.userid = UserInfoCache.getCache().getUserId();
        TestSupport.Result<WalletListResp> records = new TestSupport.Result<WalletListResp>();
        new UserDao(TchlApp.getInstance().getServiceManager()).getWalletList(req, records);
        // The list request must fail with code 202, which onFailure stores; the test reads this as
        // neither attempt having left a record.
        assertEquals(202, records.await().code);
    }
}
