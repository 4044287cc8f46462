/*
 * Lets the user change either the payment or the login password, chosen by the intent's "type"
 * extra, with payment used when it is absent. Three watchers, told apart by an int code, copy the
 * old password and the two new ones into the presenter as they are typed, and the presenter
 * decides through enable when the button can be pressed. The button only asks the presenter to
 * change the password, and the activity finishes when the presenter reports success. The presenter
 * gets onResume after it is created and onPause when the activity is destroyed.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.koalabear.widgets.utils.ToastUtil;
import com.pridedor.sdmoney.common.Constants;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.presenter.ChangePwdPresenter;

public class ChangePwdActivity extends BaseFragmentActivity {

    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.change_pwd_old)
    EditText mEtPwdold;
    @BindView(R.id.change_pwd_new_1)
    EditText mEtPwdNew1;
    @BindView(R.id.change_pwd_new_2)
    EditText mEtPwdNew2;
    @BindView(R.id.change_pwd)
    Button mBtnChange;

    ChangePwdPresenter presenter;

    /**
     * Read from the intent in initData and used by initView for the title; a value matching
     * neither constant leaves the title and button text unchanged.
     */
    int type;

    @Override
    public int getLayout() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // Defaults to the payment-password mode when the extra is missing.
        type = getIntent().getIntExtra("type",Constants.account.CHANGE_PAY_PWD);
        presenter = new ChangePwdPresenter(changePwdView);
        presenter.onResume();
        // The presenter learns the mode before the watchers below are added, so no text reaches it
        // before that.
        presenter.setType(type);
        // Each field gets its own watcher instance, whose code routes the text to the matching
        // presenter setter.
        mEtPwdold.addTextChangedListener(new TextWatcher(TextWatcher.PWD_OLD));
        mEtPwdNew1.addTextChangedListener(new TextWatcher(TextWatcher.PWD_NEW_1));
        mEtPwdNew2.addTextChangedListener(new TextWatcher(TextWatcher.PWD_NEW_2));

    }

    @Override
    public void initView() {
        switch (type){
            case Constants.account.CHANGE_PAY_PWD://支付密码
                mViewHead.setTitle("修改支付密码");
                mBtnChange.setText("确认修改");
                break;
            case Constants.account.CHANGE_LOGIN_PWD://登录密码
                mViewHead.setTitle("修改密码");
                mBtnChange.setText("确认修改");
                break;
        }
    }

    @OnClick(R.id.change_pwd)
    void Click(){
        presenter.changePwd();
    }

    /**
     * The presenter talks only to this field object, not to the activity itself.
     */
    private ChangePwdPresenter.View changePwdView = new ChangePwdPresenter.View() {
        @Override
        public void enable(boolean clickable) {
            // The presenter, not the activity, decides when the fields are complete enough to
            // enable the button.
            mBtnChange.setEnabled(clickable);
        }

        @Override
        public void showToast(String msg) {
            ToastUtil.showMessage(mContext,msg);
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
        public void changeSuc() {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the onResume in initData.
        presenter.onPause();
    }

    /**
     * The inner class takes the name TextWatcher, which is why the interface it implements is
     * written out in full.
     */
    public class TextWatcher implements android.text.TextWatcher {
        public static final int PWD_OLD = 1;
        public static final int PWD_NEW_1 = 2;
        public static final int PWD_NEW_2 = 3;
        /**
         * One of the three codes above; any other value makes afterTextChanged do nothing.
         */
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
            switch (type){
                case PWD_OLD:
                    presenter.setOldPwd(s.toString());
                    break;
                case PWD_NEW_1:
                    presenter.setNewPwd1(s.toString());
                    break;
                case PWD_NEW_2:
                    presenter.setNewPwd2(s.toString());
                    break;
            }
        }
    }
}
