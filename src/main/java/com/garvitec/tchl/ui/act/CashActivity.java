/*
 * Lets the user request a cash withdrawal from their balance to a bound bank card. Typed amounts
 * flow from mEtMoney through the watcher into CashPresenter, which enables the confirm button and,
 * after confirm, reports success or exit; both of these close the screen. The balance shown comes
 * from the cached login response. The card details come from a getBankMsg request made when data
 * is set up.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.koalabear.widgets.utils.ToastUtil;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.resp.BankMsgResp;
import com.garvitec.tchl.presenter.CashPresenter;

public class CashActivity extends BaseFragmentActivity implements CashPresenter.View {
  @BindView(R.id.header_layout)
  NormalHeaderView mViewHead;
  @BindView(R.id.cash_money)
  EditText         mEtMoney;
  @BindView(R.id.cash_get)
  TextView         mTvGet;
  @BindView(R.id.cash_balance)
  TextView         mTvBalance;
  @BindView(R.id.cash_name)
  TextView         mTvName;
  @BindView(R.id.cash_bank_card)
  TextView         mTvBankCard;
  @BindView(R.id.cash_bank_name)
  TextView         mTvBankName;
  @BindView(R.id.cash_confirm)
  Button           mBtnConfirm;

  CashPresenter presenter;

  private TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // Passes the full current text on each edit, including an empty string when the field is
      // cleared.
      presenter.setMoney(s.toString());
    }
  };

  @Override
  public void initData() {
    presenter = new CashPresenter(this);
    presenter.onResume();
    // The watcher is attached only after the presenter is created, so no edit can reach a null
    // presenter.
    mEtMoney.addTextChangedListener(textWatcher);
    presenter.getBankMsg();
  }

  @Override
  public void initView() {
    mViewHead.setTitle("申请提现");
    // Needs a cached login response that already has data; if it is missing, this line throws.
    mTvBalance.setText("可提现金额：" + UserInfoCache.getCache().getLoginResp().data.balance);
  }

  @OnClick({R.id.cash_confirm, R.id.cash_get})
  void click(View view) {
    switch (view.getId()) {
      case R.id.cash_confirm:
        presenter.confirm();
        break;
      case R.id.cash_get:
        // Fills the field with the whole balance; for example, a balance of 200 puts "200" in the
        // box, and the presenter is told the same amount.
        mEtMoney.setText(UserInfoCache.getCache().getLoginResp().data.balance + "");
        presenter.setMoney(UserInfoCache.getCache().getLoginResp().data.balance + "");
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.onPause();
  }

  @Override
  public int getLayout() {
    return R.layout.activity_cash;
  }

  @Override
  public void onActCreate(Bundle savedInstanceState) {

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
  public void enable(boolean enable) {
    mBtnConfirm.setEnabled(enable);
  }

  @Override
  public void bankMsg(BankMsgResp resp) {
    // Reads resp.data without a null check, so the presenter must only call this when card data is
    // present.
    mTvName.setText("姓       名：" + resp.data.name);
    mTvBankCard.setText("卡       号：" + resp.data.bankcard);
    mTvBankName.setText("银       行：" + resp.data.bank);
  }

  @Override
  public void submitSuc() {
    finish();
  }

  @Override
  public void exit() {
    finish();
  }
}
