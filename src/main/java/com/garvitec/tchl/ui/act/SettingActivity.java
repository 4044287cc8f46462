/*
 * Settings screen in which one click handler routes each row to another screen, to the presenter,
 * to a fixed dialog or to the identity picker. To change identity, the user picks from a two-item
 * picker, the pick goes to the presenter, and the presenter reports back through changeIdSuc.
 * changeIdSuc updates the label and the cached identity, then posts a ChangeIdentifyEvent on the
 * default EventBus. Logout also goes through the presenter, and logoutSuc clears cached login data
 * before opening the login screen.
 */
package com.garvitec.tchl.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.sdmoney.common.Constants;
import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.ChangeIdentifyEvent;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.presenter.SettingPresenter;
import com.garvitec.tchl.utils.IntentUtils;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseFragmentActivity implements SettingPresenter.View {
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.setting_change)
    TextView mTvChange;

    SettingPresenter presenter;

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // The presenter is created here and released in onDestroy through onPause.
        presenter = new SettingPresenter(this);
        presenter.onResume();
    }

    @Override
    public void initView() {
        mViewHead.setTitle("设置");
        // The label starts from the cached identity text, not from the presenter.
        mTvChange.setText(UserInfoCache.getCache().getIdentifyStr());
    }

    /**
     * One method handles all eight rows and branches on the id of the clicked view.
     */
    @OnClick({R.id.setting_change, R.id.setting_about, R.id.setting_change_phone, R.id.setting_change_pwd,
            R.id.setting_logout, R.id.setting_help, R.id.setting_check, R.id.setting_complain})
    void click(View view) {
        switch (view.getId()) {
            case R.id.setting_complain:
                startActivity(new Intent(mContext, MyComplainActivity.class));
                break;
            case R.id.setting_check:
                // Shows a fixed message; nothing is queried here.
                showTipsDialog("当前已是最新版本");
                break;
            case R.id.setting_help:
                startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
            case R.id.setting_logout:
                presenter.logout();
                break;
            case R.id.setting_about:
                startActivity(new Intent(mContext, AboutActivity.class));
                break;
            case R.id.setting_change_pwd:
                IntentUtils.turnToChangePwdAct(mContext, Constants.account.CHANGE_LOGIN_PWD);
                break;
            case R.id.setting_change_phone:
                startActivity(new Intent(mContext, ChangePhoneActivity.class));
                break;
            case R.id.setting_change:
                onChange(mTvChange);
                break;
        }
    }

    public void onChange(final View mTvChange) {
        // Item order matters: the picked index is 0 for 个人 and 1 for 商家. That index is what the
        // presenter receives and what changeIdSuc later maps back to a label.
        SinglePicker<String> picker = new SinglePicker<>(this, new String[]{"个人", "商家"});
        picker.setCanLoop(false);
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTopLineColor(0xFF33B5E5);
        picker.setTopLineHeight(1);
        picker.setTitleText("请选择");
        picker.setTitleTextColor(getResources().getColor(R.color.font_color_dark));
        picker.setTitleTextSize(14);
        picker.setCancelTextColor(getResources().getColor(R.color.font_color_dark));
        picker.setCancelTextSize(14);
        picker.setSubmitTextColor(getResources().getColor(R.color.font_color_orange_2));
        picker.setSubmitTextSize(14);
        picker.setSelectedTextColor(getResources().getColor(R.color.font_color_dark));
        picker.setUnSelectedTextColor(getResources().getColor(R.color.font_color_dark));
        picker.setWheelModeEnable(false);
        LineConfig config = new LineConfig();
        config.setColor(getResources().getColor(R.color.line_color_grey));
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(getResources().getColor(R.color.background_color_white));
        // Hands the picked index to the presenter and then asks it to change identity. Nothing
        // changes on screen until changeIdSuc is called.
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                presenter.setLoginidentity(index);
                presenter.changeIdentify();
            }
        });
        picker.show();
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
    public void changeIdSuc(int what) {
        // Only 0 and 1 update the label. Any other value leaves the text as it was, but that value
        // is still cached and broadcast below.
        switch (what) {
            case 0:
                mTvChange.setText("个人");
                break;
            case 1:
                mTvChange.setText("商家");
                break;
        }
        // The cache is updated before the event is posted, so subscribers that read UserInfoCache
        // see the new identity.
        UserInfoCache.getCache().setIdentify(what);
        ChangeIdentifyEvent event = new ChangeIdentifyEvent();
        event.identify = what;
        EventBus.getDefault().post(event);
    }

    @Override
    public void logoutSuc() {
        // Clears the cached login state first, so the login screen opens without the old session
        // data.
        UserInfoCache.getCache().clearLogInfo();
        IntentUtils.turnToLoginAct(mContext, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter that was resumed in initData, after the base class has run its
        // own teardown.
        presenter.onPause();
    }
}
