/*
 * Recharges a wallet. The amount typed into the money field and the payment channel picked in the
 * radio group are both passed to a RechargePresenter, which enables or disables the next button
 * through its View callbacks. Tapping next asks the presenter to recharge. The presenter answers
 * through the callbacks in one of two ways: WeChat parameters, which are turned into a PayReq and
 * sent through the WeChat API, or an Alipay order string, which is paid on a background thread.
 * The Alipay result comes back to the UI thread through mHandler. A "9000" status counts as
 * success and may send the user on to set a payment password.
 */
package com.garvitec.tchl.ui.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.koalabear.widgets.utils.LogUtil;
import com.pridedor.koalabear.widgets.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garvitec.tchl.R;
import com.garvitec.tchl.api.alipay.AuthResult;
import com.garvitec.tchl.api.alipay.PayResult;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.resp.RechargeAliResp;
import com.garvitec.tchl.modle.resp.RechargeWxResp;
import com.garvitec.tchl.presenter.RechargePresenter;
import com.garvitec.tchl.utils.IntentUtils;

import java.util.Map;

/**
 * 充值
 */
public class RechargeActivity extends BaseFragmentActivity {

    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.recharge_money)
    EditText mEtMoney;
    @BindView(R.id.recharge_next)
    Button mBtnNext;
    @BindView(R.id.recharge_rg)
    RadioGroup mRadioGroup;

    @BindView(R.id.recharge_alipay)
    RadioButton mRbtnAlipay;
    @BindView(R.id.recharge_wechat)
    RadioButton mRbtnWechat;

    /**
     * Created in initData. The radio, text and click callbacks all dereference it, so none of them
     * may fire before initData has run.
     */
    RechargePresenter presenter;

    /**
     * Values of Message.what that mHandler dispatches on. alipay posts SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Maps the checked radio id to the pay-type string the presenter stores. Any other id leaves
     * the stored type unchanged.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                //微信充值
                case R.id.recharge_wechat:
                    presenter.setPayType("wxpay");
                    break;
                //支付宝充值
                case R.id.recharge_alipay:
                    presenter.setPayType("alipay");
                    break;
            }
        }
    };
    /**
     * Callbacks the presenter uses to drive this screen: enabling the next button, handing back
     * payment data for either channel, showing toasts and toggling the loading view.
     */
    private RechargePresenter.View view = new RechargePresenter.View() {
        @Override
        public void enable(boolean enable) {
            mBtnNext.setEnabled(enable);
        }

        @Override
        public void getOrderInfo() {
            alipay("");
        }

        @Override
        public void getWxMsg(RechargeWxResp resp) {
            // A new API instance is created on every call, then registered with the app id taken
            // from the server response before the request is sent.
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
            api.registerApp(resp.data.appid);
            PayReq request = new PayReq();
            request.appId = resp.data.appid;
            request.partnerId = resp.data.partnerid;
            request.prepayId = resp.data.prepayid;
            request.packageValue = "Sign=WXPay";
            request.nonceStr = resp.data.noncestr;
            // The numeric timestamp becomes a string by concatenation, so a timestamp of
            // 1500000000 is sent as "1500000000".
            request.timeStamp = resp.data.timestamp + "";
            request.sign = resp.data.sign;
            api.sendReq(request);
        }

        @Override
        public void getAliMsg(RechargeAliResp body) {
            alipay(body.data);
        }

        @Override
        public void showToast(String msg) {
            ToastUtil.showMessage(mContext, msg);
        }

        @Override
        public void showLoadingView() {
            showLoading();
        }

        @Override
        public void dismisLoadingView() {
            dismissLoading();
        }
    };
    /**
     * Forwards the whole field text after every edit. When the field is cleared, the presenter
     * receives an empty string.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The presenter gets the raw text. Parsing and validating the amount is left to
            // setMoney.
            presenter.setMoney(s.toString());
        }
    };

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity,
     * which is the main thread. Results posted from the payment thread are therefore handled where
     * UI calls are allowed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        view.showToast("支付成功");
                        if (TextUtils.isEmpty(UserInfoCache.getCache().getPayPwd())) {
                            IntentUtils.turnToSetPayPwd(mContext);
                            finish();
                        }
                    } else {
                        // Every status other than "9000" takes this branch: the status and raw
                        // result are logged and a generic failure toast is shown.
                        LogUtil.d("支付失败==========================" + resultStatus + "             ---------" + resultInfo);
                        view.showToast("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        view.showToast("授权成功" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        view.showToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

        // onResume is called once, right after creation. The text watcher is attached only after
        // the presenter exists, so afterTextChanged never sees a null presenter.
        presenter = new RechargePresenter(view);
        presenter.onResume();
        mEtMoney.addTextChangedListener(textWatcher);
    }

    @Override
    public void initView() {
        mViewHead.setTitle("钱包充值");
        mRadioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @OnClick(R.id.recharge_next)
    void click() {
        // Whether and how to pay is decided by the presenter, which calls back getWxMsg or
        // getAliMsg.
        presenter.recharge();
    }

    /**
     * payV2 blocks until the payment finishes, so it runs on a new thread. Its result map is
     * handed back to the main thread as an SDK_PAY_FLAG message.
     */
    private void alipay(final String orderInfo) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LogUtil.i(result.toString());
                // The handler reads the map back out of obj and switches on what.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
