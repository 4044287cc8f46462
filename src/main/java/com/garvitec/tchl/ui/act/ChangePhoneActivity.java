/*
 * Runs a two-step flow for binding a new phone number: step 0 asks for the password and has the
 * presenter verify it, and step 1 shows the new-number and code fields and has the presenter make
 * the change. The step field decides what refreshView shows, what the next button does, how the
 * header's back button behaves and which text watchers may toggle the button. The watchers copy
 * every edit into the presenter, which holds the entered values and is read back for phone and
 * code when deciding the button state. The presenter calls back through the View methods to move
 * to step 1, show toasts and loading, update the send view and finish.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridedor.koalabear.widgets.input.CommonEditText;
import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.presenter.ChangePhonePresenter;

public class ChangePhoneActivity extends BaseFragmentActivity implements ChangePhonePresenter.View {
    @BindView(R.id.change_phone_next)
    Button mBtnNext;
    @BindView(R.id.change_phone_code)
    CommonEditText mEtCode;
    @BindView(R.id.change_phone_new)
    CommonEditText mEtPhone;
    @BindView(R.id.change_phone_pwd)
    CommonEditText mEtPwd;
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.change_phone_new_ll)
    LinearLayout mLlNewPhone;
    @BindView(R.id.change_phone_send)
    TextView mTvSend;

    /**
     * Created in initData with this activity as its view; every watcher and click handler reads or
     * writes through it.
     */
    ChangePhonePresenter presenter;

    /**
     * 0 while the password is being checked, 1 after verifyPwdSuc; only verifyPwdSuc and the
     * header's back button change it.
     */
    int step = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // Because the presenter is built with this activity, its callbacks land on the View
        // overrides below.
        presenter = new ChangePhonePresenter(this);
        presenter.onResume();
        refreshView(step);
    }

    @Override
    public void initView() {
        mViewHead.setTitle("绑定新手机号");
        mViewHead.setHeaderClickListener(onHeaderClickListener);
        mEtPwd.addTextChangedListener(pwdWatcher);
        mEtPhone.addTextChangedListener(newPhoneWatcher);
        mEtCode.addTextChangedListener(codeWatcher);
    }

    /**
     * 验证原密码成功回调
     */
    @Override
    public void verifyPwdSuc() {
        // Entering step 1 only hides the password field; the password stays in the field and in
        // the presenter.
        step = 1;
        refreshView(step);
    }

    TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The password is stored on every edit, but it toggles the button only in step 0, so
            // it cannot override the phone and code rule of step 1.
            presenter.setPwd(s.toString());
            if(step == 0){
                mBtnNext.setEnabled(!TextUtils.isEmpty(s.toString()));
            }
        }
    };

    TextWatcher newPhoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button needs both phone and code, read back from the presenter rather than the
            // fields. Example: code "1234" entered first, then a phone typed, gives both non-empty
            // and enables the button; clearing the phone disables it again.
            presenter.setPhone(s.toString());
            if(step == 1){
                if (TextUtils.isEmpty(presenter.getPhone()) || TextUtils.isEmpty(presenter.getCode())) {
                    mBtnNext.setEnabled(false);
                } else {
                    mBtnNext.setEnabled(true);
                }
            }
        }
    };

    TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same rule as the phone watcher, so the order in which the two fields are filled does
            // not matter.
            presenter.setCode(s.toString());
            if(step == 1){
                if (TextUtils.isEmpty(presenter.getPhone()) || TextUtils.isEmpty(presenter.getCode())) {
                    mBtnNext.setEnabled(false);
                } else {
                    mBtnNext.setEnabled(true);
                }
            }
        }
    };

    /**
     * 刷新界面
     */
    private void refreshView(int step) {
        // A step other than 0 or 1 matches no case and leaves the views as they are.
        switch (step) {
            case 0://输入原手机的密码作验证
                mEtPwd.setVisibility(View.VISIBLE);
                // Back in step 0 the button follows the password still in the field.
                mBtnNext.setEnabled(!TextUtils.isEmpty(mEtPwd.getText().toString()));
                mLlNewPhone.setVisibility(View.GONE);
                mBtnNext.setText("下一步");
                break;
            case 1://需要输入新的手机号码
                mEtPwd.setVisibility(View.GONE);
                // The button is turned off on entering step 1 because the fields for that step are
                // not checked yet.
                mBtnNext.setEnabled(false);
                mLlNewPhone.setVisibility(View.VISIBLE);
                mBtnNext.setText("确认绑定");
                break;
        }
    }

    @OnClick({R.id.change_phone_next, R.id.change_phone_send})
    void click(View view) {
        // The next button acts on step: it asks for the password check in step 0 and for the phone
        // change otherwise, while the send view hands its click to the presenter.
        switch (view.getId()) {
            case R.id.change_phone_next:
                if (step == 0) {
                    presenter.verifyPwd();
                } else {
                    presenter.changePhone();
                }
                break;
            case R.id.change_phone_send:
                presenter.clickSend();
                break;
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
    public void exit() {
        finish();
    }

    @Override
    public void refreshSendText(String time) {
        // The presenter supplies the finished text for the send view, so no formatting happens
        // here.
        mTvSend.setText(time);
    }

    @Override
    public void refreshSendEnable(boolean enable) {
        mTvSend.setEnabled(enable);
    }

    NormalHeaderView.OnHeaderClickListener onHeaderClickListener = new NormalHeaderView.OnHeaderClickListener() {
        @Override
        public void onLeftClick() {
            // In step 1, back returns to step 0 instead of leaving. refreshView then re-enables
            // the button from the password still in its field, so the user can go forward again
            // without retyping.
            switch (step){
                case 0:
                    finish();
                    break;
                case 1:
                    step = 0;
                    refreshView(step);
                    break;
            }
        }

        @Override
        public void onRightClick() {

        }
    };
}
