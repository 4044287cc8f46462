package com.garvitec.tchl.ui.act;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.koalabear.widgets.utils.ToastUtil;
import com.pridedor.sdmoney.common.Constants;
import com.garvitec.tchl.R;
import com.garvitec.tchl.api.UserDao;
import com.garvitec.tchl.api.im.IMConnectUtils;
import com.garvitec.tchl.api.push.PushUtils;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.base.TchlApp;
import com.garvitec.tchl.modle.req.UserInfoReq;
import com.garvitec.tchl.modle.resp.LoginResp;
import com.garvitec.tchl.modle.resp.UserInfoResp;
import com.garvitec.tchl.presenter.LoginPresenter;
import com.garvitec.tchl.utils.IntentUtils;

import com.pridedor.sdmoney.common.http.Delegate;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class LoginActivity extends BaseFragmentActivity implements LoginPresenter.View {
    private static final int REQUEST_PERMISSION = 20;
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.login_phone)
    EditText mEtPhone;
    @BindView(R.id.login_pwd)
    EditText mEtPwd;
    @BindView(R.id.login)
    Button mBtnLogin;
    LoginPresenter presenter;

    @Override
    public void onActCreate(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            mViewHead.setLeftTitleVisible(false);
        }
    }

    @Override
    public void onBackPressed() {
        if (type != 1) {
            super.onBackPressed();
        }
    }

    int type;

    @Override
    public void initData() {
        presenter = new LoginPresenter(this); // 初始化P层数据
        presenter.onResume();
        if (mContext != null) {
            PushUtils.getInstance().init(mContext);
        }
    }

    @Override
    public void initView() {
        mViewHead.setTitle("登录");

        mEtPhone.addTextChangedListener(new TextWatcher(TextWatcher.PHONE));
        mEtPwd.addTextChangedListener(new TextWatcher(TextWatcher.PWD));

    }

    @Override
    public void loginSuc(LoginResp resp) {
        connectIM(resp);

    }

    @Override
    public void getUserInfo(UserInfoResp resp) {
        IMConnectUtils.refreshUserInfo(resp);
    }

    @Override
    public void enable(boolean enable) {
        mBtnLogin.setEnabled(enable);
    }

    @OnClick({R.id.login, R.id.login_forget_pwd, R.id.login_register})
    void Click(View v) {
        switch (v.getId()) {
            case R.id.login:
                presenter.login();
                break;
            case R.id.login_register:
                IntentUtils.turnToRegisterAct(mContext, Constants.account.REGISTER);
                break;
            case R.id.login_forget_pwd:
                IntentUtils.turnToRegisterAct(mContext, Constants.account.FORGET_PWD);
                break;
        }
    }

    public class TextWatcher implements android.text.TextWatcher {

        int type;
        public static final int PHONE = 1;
        public static final int PWD = 2;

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
            switch (type) {

                case PHONE:
                    presenter.setPhone(s.toString());
                    break;
                case PWD:
                    presenter.setPwd(s.toString());
                    break;
            }
        }
    }

    @Override
    public void showToast(String mssage) {
        ToastUtil.showMessage(mContext, mssage);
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
        return R.layout.activity_login;
    }

    private void connectIM(final LoginResp resp) {
        new IMConnectUtils(this).setConnectListener(new IMConnectUtils.OnConnectListener() {
            @Override
            public void onConnectSuccess() {
                final UserInfo userInfo = new UserInfo("" + resp.data.userid, resp.data.name, resp.data.headimg == null ? null : Uri.parse(resp.data.headimg));
                RongIM.getInstance().setCurrentUserInfo(userInfo);
                RongIM.setUserInfoProvider(new ChatUserInfoProvider(userInfo), true);
                showToast("登录成功");
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                finish();
                IntentUtils.turnToMainAct(mContext);
                dismisLoadingView();
            }

            @Override
            public void onConnectError() {
                dismisLoadingView();
                showToast("连接融云失败，请重新登录");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length == 2  //选择的权限数量
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                //用户同意使用write
                PushUtils.getInstance().initPush();

            } else {
                //用户不同意，自行处理即可
                PushUtils.getInstance().initPush();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }

    /**
     * Kept by the chat kit after this screen has finished, so it holds nothing of the screen. The
     * logged-in user is answered at once; anybody else is fetched and put in the chat cache when
     * the answer arrives, with null until then.
     */
    private static class ChatUserInfoProvider implements RongIM.UserInfoProvider {
        private final UserInfo current;

        ChatUserInfoProvider(UserInfo current) {
            this.current = current;
        }

        @Override
        public UserInfo getUserInfo(String userId) {
            if (current.getUserId().equals(userId)) {
                return current;
            }
            UserInfoReq req = new UserInfoReq();
            req.data = new UserInfoReq.DataBean();
            req.data.userid = userId;
            new UserDao(TchlApp.getInstance().getServiceManager()).getUserInfo(req, new Delegate<UserInfoResp>() {
                @Override
                public void onSuccess(UserInfoResp resp) {
                    IMConnectUtils.refreshUserInfo(resp);
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            });
            return null;
        }
    }
}
