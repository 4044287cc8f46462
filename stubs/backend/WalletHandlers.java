// Stand-in for the backend's wallet side: bank card, pay password, withdrawal, records, and recharge orders with the payment provider's notify.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Fail;
import backend.Store.Order;
import backend.Store.User;

import static backend.AccountHandlers.newPwd;
import static backend.BackendServer.fail;
import static backend.BackendServer.m;
import static backend.BackendServer.ok;

final class WalletHandlers {
    private WalletHandlers() {
    }

    static void routes(BackendServer s) {
        s.on("wallet/bindinginfo", r -> {
            User u = r.self();
            if (u.card == null) {
                throw new Fail(202, "请先绑定银行卡");
            }
            return ok("获取成功", m("id", u.id, "userid", u.id, "name", u.card[0], "bank", u.card[1], "bankcard", u.card[2],
                    "time", u.cardTime));
        });
        s.on("wallet/binding", r -> {
            User u = r.self();
            String name = r.need("name", "持卡人姓名");
            String card = r.str("bankcard").replace(" ", "");
            if (!card.matches("\\d{12,19}")) {
                throw fail("银行卡号格式不正确");
            }
            u.card = new String[]{name, "储蓄卡", card};
            u.cardTime = Store.now();
            return ok("绑定成功");
        });
        s.on("wallet/paypwd", r -> {
            User u = r.self();
            if (u.paypwd != null) {
                throw fail("支付密码已设置");
            }
            u.paypwd = r.need("paypwd", "支付密码").toLowerCase();
            return ok("支付密码设置成功");
        });
        s.on("wallet/updatepaypwd", r -> {
            User u = r.self();
            if (u.paypwd == null) {
                throw fail("请先设置支付密码");
            }
            if (!u.paypwd.equalsIgnoreCase(r.str("paypwd"))) {
                throw fail("原支付密码错误");
            }
            u.paypwd = newPwd(r, "newpaypwd", "confirmpaypwd");
            return ok("支付密码修改成功");
        });
        s.on("wallet/forgetpaypwd", r -> {
            User u = AccountHandlers.byAccount(r);
            String pwd = newPwd(r, "newpaypwd", "confirmpaypwd");
            r.st.checkCode(u.account, "3", r.str("smscode"));
            u.paypwd = pwd;
            Map<String, Object> o = ok("支付密码重置成功");
            o.put("userid", u.id);
            return o;
        });
        s.on("wallet/draw", r -> {
            User u = r.self();
            if (u.card == null) {
                throw fail("请先绑定银行卡");
            }
            long cents = Store.cents(r.str("money"));
            if (cents <= 0) {
                throw fail("请输入正确的金额");
            }
            if (cents > u.balance) {
                throw fail("余额不足，可提现" + Store.yuan(u.balance) + "元");
            }
            r.st.book(u, 2, -cents, 0, null);
            r.st.msg(u.id, 0, 1, "提现", "提现" + Store.yuan(cents) + "元至尾号" + u.card[2].substring(u.card[2].length() - 4) + "的银行卡。");
            return ok("提现申请已提交");
        });
        s.on("wallet/walletdetail", r -> {
            User u = r.self();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rec : r.st.records) {
                if (rec.get("userid").equals(u.id)) {
                    out.add(0, rec);
                }
            }
            if (out.isEmpty()) {
                throw new Fail(202, "暂无数据");
            }
            return ok("获取成功", out);
        });
        // An order stays unpaid until the payment provider calls pay/notify.
        s.on("pay/recharge", r -> {
            User u = r.self();
            long cents = Store.cents(r.str("money"));
            if (cents <= 0) {
                throw fail("请输入正确的金额");
            }
            String type = r.str("pay_type");
            if (!type.equals("alipay") && !type.equals("wxpay")) {
                throw fail("不支持的支付方式");
            }
            String no = "TC" + System.currentTimeMillis() + r.st.next();
            Order o = new Order();
            o.userid = u.id;
            o.cents = cents;
            r.st.orders.put(no, o);
            if (type.equals("alipay")) {
                // The order string here is three plain key=value pairs with no signature. The
                // Alipay app-pay order string that PayTask takes carries the trade fields inside a
                // signed biz_content.
                return ok("下单成功", "out_trade_no=" + no + "&total_amount=" + Store.yuan(cents) + "&subject=余额充值");
            }
            String nonce = Long.toHexString(r.st.random.nextLong());
            long ts = Store.now();
            // The sign here is an MD5 of the prepay id, nonce and timestamp, and there is no
            // package field. WeChat Pay's app parameters are signed over all the sorted key=value
            // pairs with the merchant key.
            return ok("下单成功", m("appid", "wxstandin", "partnerid", "standin", "prepayid", no, "noncestr", nonce,
                    "timestamp", ts, "sign", BackendServer.md5(no + nonce + ts)));
        });
        // Stand-in for the provider's server-to-server notify: {out_trade_no}
        s.on("pay/notify", r -> {
            Order o = r.st.orders.get(r.str("out_trade_no"));
            if (o == null) {
                throw fail("订单不存在");
            }
            if (o.paid) {
                throw fail("订单已支付");
            }
            o.paid = true;
            r.st.book(r.st.users.get(o.userid), 1, o.cents, 0, null);
            r.st.msg(o.userid, 0, 1, "充值成功", "充值" + Store.yuan(o.cents) + "元已到账。");
            return ok("success");
        });
        s.on("alipay/pay_order", r -> ok("ok"));
    }
}
