/*
 * Presents the wallet menu and sends each entry to its screen through IntentUtils, using
 * WalletPresenter only for the bound bank card. Every onResume asks the presenter for the card
 * again, and the presenter answers through refreshView, which relabels the card entry. The
 * withdraw entry later reads the presenter's stored response to decide whether a card exists. The
 * presenter is created and resumed in initData and paused in onDestroy.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.koalabear.widgets.utils.ToastUtil;
import com.pridedor.sdmoney.common.Constants;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.resp.BankMsgResp;
import com.garvitec.tchl.presenter.WalletPresenter;
import com.garvitec.tchl.utils.IntentUtils;

/**
 * Wallet menu: withdraw, recharge, bank card and the pay password entries. The card and the pay
 * password are read again on every resume, since the screens it opens change them.
 */
public class WalletActivity extends BaseFragmentActivity implements WalletPresenter.View {
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.wallet_tixian)
    TextView mTvTixian;
    @BindView(R.id.wallet_recharge)
    TextView mTvRecharge;
    @BindView(R.id.wallet_set_pay_pwd)
    TextView mTvSetPayPwd;

    /**
     * Created in initData; onResume and the click handler use it without a null check.
     */
    WalletPresenter presenter;

    @Override
    public int getLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        presenter = new WalletPresenter(this);
        presenter.onResume();
    }

    @Override
    public void initView() {
        mViewHead.setTitle("我的钱包");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting the pay password is offered only while none is set.
        mTvSetPayPwd.setVisibility(TextUtils.isEmpty(UserInfoCache.getCache().getPayPwd()) ? View.VISIBLE : View.GONE);
        // The reply comes back through refreshView, so the card label may change after the screen
        // is shown.
        presenter.getBankMsg();
    }

    @OnClick({R.id.wallet_tixian, R.id.wallet_recharge, R.id.wallet_set_pay_pwd, R.id.wallet_bind_card,
            R.id.wallet_change_pay_pwd, R.id.wallet_forget_pay_pwd})
    void Click(View v) {
        switch (v.getId()) {
            case R.id.wallet_tixian:
                // Without a response, or with a response lacking data, the user is treated as
                // having no card: a toast says so and the bind-card screen opens instead of the
                // cash screen.
                BankMsgResp resp = presenter.getBankMsgResp();
                if (resp == null || resp.data == null) {
                    showToast("请先绑定银行卡");
                    IntentUtils.turnToBindCardAct(mContext);
                } else {
                    IntentUtils.turnToCashAct(mContext);
                }
                break;
            case R.id.wallet_recharge:
                IntentUtils.turnToRechargeAct(mContext);
                break;
            case R.id.wallet_set_pay_pwd:
                IntentUtils.turnToSetPayPwd(mContext);
                break;
            case R.id.wallet_bind_card:
                IntentUtils.turnToBindCardAct(mContext);
                break;
            case R.id.wallet_change_pay_pwd:
                // Changing and resetting the pay password reuse shared account screens, told apart
                // by the Constants.account mode passed in.
                IntentUtils.turnToChangePwdAct(mContext, Constants.account.CHANGE_PAY_PWD);
                break;
            case R.id.wallet_forget_pay_pwd:
                IntentUtils.turnToRegisterAct(mContext, Constants.account.FORGET_PAY_PWD);
                break;
        }
    }

    /**
     * Example: a card string ending in 1234 gives the label 银行卡（尾号1234）. When data is missing or
     * the card is empty, the label keeps whatever it showed before.
     */
    @Override
    public void refreshView(BankMsgResp model) {
        // The bind entry shows the bound card's last four digits.
        if (model.data != null && !TextUtils.isEmpty(model.data.bankcard)) {
            String card = model.data.bankcard;
            ((TextView) findViewById(R.id.wallet_bind_card)).setText("银行卡（尾号" + card.substring(card.length() - 4) + "）");
        }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the presenter.onResume call in initData and runs after the activity's own
        // teardown.
        presenter.onPause();
    }
}
