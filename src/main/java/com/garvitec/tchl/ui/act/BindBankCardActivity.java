/*
 * Lets the user enter a cardholder name and card number and bind the card through
 * BindCardPresenter. Text watchers forward each edit of either field to the presenter, which
 * answers through the inner view object. That object toggles the next button, fills in card
 * details already on record, and closes the screen after a successful bind.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridedor.koalabear.widgets.input.CommonEditText;
import com.pridedor.koalabear.widgets.input.ITextWatcher;
import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.koalabear.widgets.utils.ToastUtil;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.resp.BankMsgResp;
import com.garvitec.tchl.presenter.BindCardPresenter;

public class BindBankCardActivity extends BaseFragmentActivity {
  @BindView(R.id.header_layout)
  NormalHeaderView mViewHead;
  @BindView(R.id.bind_card_name)
  CommonEditText   mEtCardName;
  @BindView(R.id.bind_card_num)
  CommonEditText   mEtCardNum;
  @BindView(R.id.bind_card_next)
  Button           mBtnNext;

  BindCardPresenter presenter;
  /**
   * Presenter callbacks go to this inner object because the activity itself does not implement
   * BindCardPresenter.View.
   */
  private BindCardPresenter.View view = new BindCardPresenter.View() {
    @Override
    public void enable(boolean enable) {
      mBtnNext.setEnabled(enable);
    }

    @Override
    public void bindSuc() {
      finish();
    }

    @Override
    public void refreshBankView(BankMsgResp resp) {
      // Only a response that has data and a non-empty card number fills both fields; anything else
      // leaves them as they are.
      if (resp.data != null && !TextUtils.isEmpty(resp.data.bankcard)) {
        mEtCardName.setText(resp.data.name);
        mEtCardNum.setText(resp.data.bankcard);
        mEtCardName.setClearUnEnable();
        mEtCardNum.setClearUnEnable();
      }
    }

    @Override
    public void showToast(String msg) {
      ToastUtil.showMessage(mContext, msg);
    }

    @Override
    public void showLoadingView() {BindBankCardActivity.this
        .showLoading();
    }

    @Override
    public void dismisLoadingView() {
      BindBankCardActivity.this.dismissLoading();
    }
  };
  /**
   * Sends the whole current name to the presenter after every change, so the presenter holds the
   * latest text.
   */
  ITextWatcher nameWatcher = new ITextWatcher() {
    @Override
    public void afterTextChanged(Editable s) {
      super.afterTextChanged(s);
      presenter.setCardName(s.toString());
    }
  };
  ITextWatcher numberWatcher = new ITextWatcher() {
    @Override
    public void afterTextChanged(Editable s) {
      super.afterTextChanged(s);
      presenter.setCardNum(s.toString());
    }
  };

  @Override
  public void initData() {
    // The watchers call the presenter on every change, so it has to exist before any text is
    // entered.
    presenter = new BindCardPresenter(view);
    presenter.onResume();
    presenter.getBankMsg();
  }

  @Override
  public void initView() {
    mViewHead.setTitle("绑定银行卡");
    mEtCardName.addTextChangedListener(nameWatcher);
    mEtCardNum.addTextChangedListener(numberWatcher);
  }

  @Override
  public int getLayout() {
    return R.layout.activity_bind_bank_card;
  }

  @Override
  public void onActCreate(Bundle savedInstanceState) {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Called only on destroy, so the presenter stays active while the screen is merely paused.
    presenter.onPause();
  }

  @OnClick(R.id.bind_card_next)
  void click() {
    presenter.bind();
  }
}
