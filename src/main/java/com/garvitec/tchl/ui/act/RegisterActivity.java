/*
 * One screen serves three account flows, chosen by the int extra "type": registration, forgotten
 * login password and forgotten payment password. A missing extra means registration. The type sets
 * the title, hint and button text and decides which presenter action the main button triggers.
 * Each input field passes its full text to a RegisterPresenter setter after every edit. The
 * presenter drives the screen back through registerView, which enables buttons, updates the
 * send-code text, shows toasts, sets a push tag and closes the screen on success.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridedor.koalabear.widgets.input.CommonEditText;
import com.pridedor.koalabear.widgets.input.ITextWatcher;
import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.koalabear.widgets.utils.ToastUtil;
import com.pridedor.sdmoney.common.Constants;
import com.garvitec.tchl.R;
import com.garvitec.tchl.api.push.PushUtils;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.presenter.RegisterPresenter;

/**
 * 注册
 */
public class RegisterActivity extends BaseFragmentActivity {

    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.register_phone)
    EditText mEtPhone;
    @BindView(R.id.register_pwd_1)
    EditText mEtPwd1;
    @BindView(R.id.register_pwd_2)
    EditText mEtPwd2;
    @BindView(R.id.register_code)
    CommonEditText mEtCode;
    @BindView(R.id.register_send)
    TextView mTvSend;
    @BindView(R.id.register)
    Button mBtnRegister;

    /**
     * Created in initData and released with onPause in onDestroy. The watchers and click handler
     * all call into it.
     */
    RegisterPresenter presenter;

    /**
     * 1：注册，2：忘记密码，3：忘记支付密码
     */
    int type;

    @Override
    public int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // initView and the click handler both switch on this value.
        type = getIntent().getIntExtra("type", Constants.account.REGISTER);
        presenter = new RegisterPresenter(registerView);
        // The type is passed in before onResume so the presenter knows which flow it is serving.
        presenter.setType(type);
        presenter.onResume();
    }

    @Override
    public void initView() {
        // A type outside the three constants keeps the layout's default title, hint and button
        // text.
        switch (type) {
            case Constants.account.REGISTER:
                mViewHead.setTitle("立即注册");
                break;
            case Constants.account.FORGET_PWD:
                mViewHead.setTitle("忘记密码");
                mEtPhone.setHint("请输入手机号");
                mBtnRegister.setText("确认");
                break;
            case Constants.account.FORGET_PAY_PWD:
                mViewHead.setTitle("忘记支付密码");
                mEtPhone.setHint("请输入手机号");
                mBtnRegister.setText("确认");
                break;
        }
        // Three instances of the inner watcher class, each tagged with a field code so
        // afterTextChanged knows which presenter setter to call.
        mEtPhone.addTextChangedListener(new TextWatcher(TextWatcher.PHONE));
        mEtPwd1.addTextChangedListener(new TextWatcher(TextWatcher.PWD_1));
        mEtPwd2.addTextChangedListener(new TextWatcher(TextWatcher.PWD_2));
        // The code field uses ITextWatcher, and only afterTextChanged is overridden for it.
        mEtCode.addTextChangedListener(codeWathcer);
    }


    @OnClick({R.id.register_send, R.id.register})
    void Click(View view) {
        // The send button and the main button share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.register_send:
                presenter.clickSend();
                break;
            case R.id.register:
                switch (type) {
                    case Constants.account.REGISTER:
                    // Registration and forgotten login password both go through register(); the
                    // presenter tells them apart by the type set in initData. Only the payment
                    // password flow uses forgetPayPwd(), and any other type does nothing.
                    case Constants.account.FORGET_PWD:
                        presenter.register();
                        break;
                    case Constants.account.FORGET_PAY_PWD:
                        presenter.forgetPayPwd();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the onResume call made in initData.
        presenter.onPause();
    }


    private ITextWatcher codeWathcer = new ITextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            presenter.setCode(s.toString());
        }
    };


    private RegisterPresenter.View registerView = new RegisterPresenter.View() {
        @Override
        public void sucess(String msg) {
            // A success message is shown and the screen closes, in every flow.
            showToast(msg);
            finish();
        }

        @Override
        public void enable(boolean enable) {
            mBtnRegister.setEnabled(enable);
        }

        @Override
        public void setPushTag(int userId) {
            // The numeric user id becomes the tag string by concatenation, so 42 becomes "42". The
            // push callback's message is shown as a toast.
            PushUtils.getInstance().setTag(userId + "", new PushUtils.onTagBackListener() {
                @Override
                public void result(String msg) {
                    showToast(msg);
                }
            });
        }

        @Override
        public void refreshSendText(String text) {
            mTvSend.setText(text);
        }

        @Override
        public void refreshSendEnable(boolean enable) {
            mTvSend.setEnabled(enable);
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

    private void setPushTag() {

    }

    /**
     * This inner class shares its name with the Android interface, so the implements clause spells
     * the interface out in full. Inside this activity, TextWatcher means this class. It is
     * non-static so it can reach the activity's presenter.
     */
    public class TextWatcher implements android.text.TextWatcher {

        /**
         * Field codes passed to the constructor and stored in type to route each edit.
         */
        public static final int PHONE = 1;
        public static final int PWD_1 = 2;
        public static final int PWD_2 = 3;

        int type;

        public TextWatcher(int type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A code outside these three is ignored, so that field's edits never reach the
            // presenter.
            switch (type) {
                case PHONE:
                    presenter.setPhone(s.toString());
                    break;
                case PWD_1:
                    presenter.setPwd_1(s.toString());
                    break;
                case PWD_2:
                    presenter.setPwd_2(s.toString());
                    break;
            }
        }


    }
}
