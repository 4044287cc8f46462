package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.garvitec.tchl.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    private View loginView;
    private View loginForgetPwdView;
    private View loginRegisterView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity loginActivity) {
        this(loginActivity, loginActivity.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity loginActivity, View view) {
        this.target = loginActivity;
        loginActivity.mViewHead = (NormalHeaderView) Utils.findRequiredViewAsType(view, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
        loginActivity.mEtPhone = (EditText) Utils.findRequiredViewAsType(view, R.id.login_phone, "field 'mEtPhone'", EditText.class);
        loginActivity.mEtPwd = (EditText) Utils.findRequiredViewAsType(view, R.id.login_pwd, "field 'mEtPwd'", EditText.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.login, "field 'mBtnLogin' and method 'Click'");
        loginActivity.mBtnLogin = (Button) Utils.castView(findRequiredView, R.id.login, "field 'mBtnLogin'", Button.class);
        this.loginView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                loginActivity.Click(view);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.login_forget_pwd, "method 'Click'");
        this.loginForgetPwdView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                loginActivity.Click(view);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.login_register, "method 'Click'");
        this.loginRegisterView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                loginActivity.Click(view);
            }
        });
    }

    @CallSuper
    public void unbind() {
        LoginActivity loginActivity = this.target;
        if (loginActivity != null) {
            this.target = null;
            loginActivity.mViewHead = null;
            loginActivity.mEtPhone = null;
            loginActivity.mEtPwd = null;
            loginActivity.mBtnLogin = null;
            this.loginView.setOnClickListener(null);
            this.loginView = null;
            this.loginForgetPwdView.setOnClickListener(null);
            this.loginForgetPwdView = null;
            this.loginRegisterView.setOnClickListener(null);
            this.loginRegisterView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
