/*
 * Screen for setting a payment password that is entered twice. Each password field gets its own
 * TextWatcher tagged with a type, and after every edit the watcher pushes the text into the
 * matching presenter slot. The presenter controls the button through nextEnable, and a tap asks
 * the presenter to save. On success, the MD5 of the first entry is stored in the user cache and
 * the screen closes.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.sdmoney.common.utils.StringUitl;
import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.presenter.SetPayPwdPresenter;

public class SetPayPwdActivity extends BaseFragmentActivity implements SetPayPwdPresenter.View {
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.set_pwd_new_1)
    EditText mEtPwdNew1;
    @BindView(R.id.set_pwd_new_2)
    EditText mEtPwdNew2;
    @BindView(R.id.set_pwd)
    Button mBtnNext;
    SetPayPwdPresenter presenter;

    @Override
    public void initData() {
        presenter = new SetPayPwdPresenter(this);
        presenter.onResume();
    }

    @Override
    public void initView() {
        mViewHead.setTitle("设置支付密码");
        // Each field reports under its own type, so one watcher class can route the text to either
        // setPwd1 or setPwd2.
        mEtPwdNew1.addTextChangedListener(new TextWatcher(TextWatcher.PWD_NEW_1));
        mEtPwdNew2.addTextChangedListener(new TextWatcher(TextWatcher.PWD_NEW_2));
    }

    @OnClick(R.id.set_pwd)
    void click() {
        presenter.setPwd();
    }

    @Override
    public void setSuc() {
        showToast("设置成功");
        // Hashes the first entry as read back from the presenter, so the presenter must still hold
        // that value when setSuc runs.
        UserInfoCache.getCache().setPayPwd(StringUitl.md5(presenter.getPwd1()));
        finish();
    }

    @Override
    public void nextEnable(boolean enable) {
        mBtnNext.setEnabled(enable);
    }

    /**
     * Shares its name with the platform interface it implements, which is why the implements
     * clause is fully qualified. Being an inner class, it can reach the activity's presenter.
     */
    public class TextWatcher implements android.text.TextWatcher {
        public static final int PWD_NEW_1 = 0x02;
        public static final int PWD_NEW_2 = 0x03;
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
        public void afterTextChanged(Editable editable) {
            // A type other than the two constants is ignored, and the text goes nowhere.
            switch (type) {
                case PWD_NEW_1:
                    presenter.setPwd1(editable.toString());
                    break;
                case PWD_NEW_2:
                    presenter.setPwd2(editable.toString());
                    break;
            }
        }
    }

    @Override
    public void showToast(String content) {
        ToastUtil.showMessage(mContext, content);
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
    public int getLayout() {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }
}
