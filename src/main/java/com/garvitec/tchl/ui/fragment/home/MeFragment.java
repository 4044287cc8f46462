/*
 * Shows the signed-in user's profile page and sends taps on its entries to other screens. initData
 * registers for identity-change events and creates a MePresenter. onResume then asks that
 * presenter for user info each time the fragment resumes, and the presenter answers through
 * userInfo and servicePhone. userInfo fills the views and writes the auth flags and identity into
 * UserInfoCache, which click and refreshView later read. Identity 0 is treated as a job seeker and
 * any other value as a company, which decides the visible entries and the ID string shown.
 */
package com.garvitec.tchl.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lx.ratingbarlib.MyRatingBar;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragment;
import com.garvitec.tchl.modle.ChangeIdentifyEvent;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.api.im.IMConnectUtils;
import com.garvitec.tchl.modle.resp.UserInfoResp;
import com.garvitec.tchl.presenter.MePresenter;
import com.garvitec.tchl.ui.act.LevelActivity;
import com.garvitec.tchl.ui.act.SettingActivity;
import com.garvitec.tchl.utils.ImageUtils;
import com.garvitec.tchl.utils.IntentUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment implements MePresenter.View {
    @BindView(R.id.me_head)
    SimpleDraweeView mSdvHead;
    @BindView(R.id.me_id)
    TextView mTvId;
    @BindView(R.id.me_name)
    TextView mTvName;
    @BindView(R.id.me_level)
    TextView mTvLevel;
    @BindView(R.id.me_allow_money)
    TextView mTvAllowMoney;
    @BindView(R.id.me_freeze_money)
    TextView mTvFreezeMoney;
    @BindView(R.id.me_coupon)
    TextView mTvCoupon;
    @BindView(R.id.me_job_struction)
    TextView mTvStruction;
    @BindView(R.id.me_publish_job)
    TextView mTvPublishJob;
    @BindView(R.id.me_baoming)
    TextView mTvBaoming;
    @BindView(R.id.myRating)
    MyRatingBar myRating;
    @BindView(R.id.me_phone)
    TextView mTvPhone;
    /**
     * Created in initData and used by onResume and the phone tap, so both rely on initData having
     * run first.
     */
    MePresenter presenter;

    /**
     * Holds the last presenter response and is null until the first userInfo call, which
     * refreshView checks for.
     */
    public UserInfoResp userInfo;

    @Override
    public void OnActCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Registration happens here, and unregistration happens in onDestroy, not onDestroyView.
        // Identity-change events can therefore arrive while the views are detached.
        EventBus.getDefault().register(this);
        presenter = new MePresenter(this);
        presenter.onResume();
        presenter.getServicePhone();
    }

    @Override
    protected void initView() {
        // Reads the cached identity because no response exists yet, so only visibility changes
        // here and the ID text stays as laid out.
        refreshView(UserInfoCache.getCache().getIdentify() != 0);
    }

    /**
     * True shows the publish-job and credit-score entries, hides sign-up and uses business_str for
     * the ID; false does the reverse with idstr. The ID is replaced only when a response with data
     * is held.
     */
    public void refreshView(boolean isCompany) {
        if (isCompany) {
            if (userInfo != null && userInfo.data != null) {
                mTvId.setText("ID：" + userInfo.data.business_str);
            }
            mTvPublishJob.setVisibility(View.VISIBLE);
            mTvStruction.setVisibility(View.VISIBLE);
            mTvBaoming.setVisibility(View.GONE);
        } else {
            if (userInfo != null && userInfo.data != null) {
                mTvId.setText("ID：" + userInfo.data.idstr);
            }
            mTvPublishJob.setVisibility(View.GONE);
            mTvStruction.setVisibility(View.GONE);
            mTvBaoming.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_me;
    }

    @OnClick({R.id.me_baoming,
            R.id.me_info,
            R.id.me_integral,
            R.id.me_ll_avaliablemoney,
            R.id.me_level,
            R.id.me_ll_freeze,
            R.id.me_purpose,
            R.id.me_job_struction,
            R.id.me_publish_job,
            R.id.me_verify,
            R.id.me_phone,
            R.id.me_setting})
    void click(View view) {
        switch (view.getId()) {
            case R.id.me_publish_job://发布工作
                // Either business auth flag equal to 1 is enough; these are the flags userInfo
                // last wrote to the cache.
                if (UserInfoCache.getCache().getPBusinessAuth() == 1 || UserInfoCache.getCache().getCBusinessAuth() == 1) {
                    IntentUtils.turnToPublishJobAct(mContext);
                } else {
                    showToast("商家还未进行认证，请认证后发布工作");
                }
                break;
            case R.id.me_baoming://我的报名
                IntentUtils.turnToBaomingAct(mContext);
                break;
            case R.id.me_info://个人资料编辑
                IntentUtils.turnToProfileEditAct(mContext);
                break;
            case R.id.me_level://等级
                Intent intent = new Intent(mContext, LevelActivity.class);
                // Sends the level text as currently shown, so a tap before the first response
                // passes the layout's initial text.
                intent.putExtra("level", mTvLevel.getText().toString());
                startActivity(intent);
                break;
            // Both balance rows fall through to the same wallet list screen.
            case R.id.me_ll_avaliablemoney://可用金额
            case R.id.me_ll_freeze://冻结金额
                IntentUtils.turnToWalletListAct(mContext);
                break;
            case R.id.me_purpose:
                IntentUtils.turnToWalletAct(mContext);
                break;
            case R.id.me_integral://积分
                IntentUtils.turnToIntegralAct(mContext);
                break;
            case R.id.me_verify://个人或者商家认证
                IntentUtils.turnToVerifyAct(mContext);
                break;
            case R.id.me_job_struction://信誉积分
                // Only a company identity needs business auth here; identity 0 always opens the
                // credit screen.
                if (UserInfoCache.getCache().getIdentify() != 0) {
                    //能查看
                    if (UserInfoCache.getCache().getCBusinessAuth() == 1 || UserInfoCache.getCache().getPBusinessAuth() == 1) {
                        IntentUtils.turnToJobStructionAct(mContext);
                    } else {
                        showToast("您还未进行商家认证，无法查看信誉积分");
                    }
                } else {
                    IntentUtils.turnToJobStructionAct(mContext);
                }

                break;
            case R.id.me_phone://联系电话
                // Uses whatever number the presenter holds at tap time, which may be unset if
                // getServicePhone has not answered yet.
                IntentUtils.turnToPhoneCall(mContext, presenter.phone);
                break;
            case R.id.me_setting://设置
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
        }
    }

    /**
     * Assumes baseResp.data is non-null; a null headimg gives the chat profile no portrait.
     */
    @Override
    public void userInfo(UserInfoResp baseResp) {
        userInfo = baseResp;

        /**填充融云的用户信息**/
        IMConnectUtils.refreshUserInfo(userInfo);

        ImageUtils.loadImg(mSdvHead, baseResp.data.headimg);
        float creditScore = 0;
        // Identity is read before this response overwrites it at the end of the method, so the
        // score follows the previous identity while the ID below follows this response's
        // loginidentity.
        if (UserInfoCache.getCache().getIdentify() == 0) {
            creditScore = baseResp.data.personal_score;
        } else {
            creditScore = baseResp.data.business_score;
        }
        // Scores are divided by ten for the rating bar, e.g. a score of 45 shows as 4.5.
        myRating.setRating(creditScore / 10);
        mTvName.setText(baseResp.data.name);
        if (baseResp.data.loginidentity == 0)//0=求职者
        {
            mTvId.setText("ID：" + baseResp.data.idstr);
        } else {
            mTvId.setText("ID：" + baseResp.data.business_str);
        }
        mTvLevel.setText(baseResp.data.level + "");
        // TextUtils.isEmpty is true for null or "", so a missing coupon, balance or freeze leaves
        // the previous text.
        if (!TextUtils.isEmpty(baseResp.data.coupon)) {
            mTvCoupon.setText(baseResp.data.coupon);
        }

        if (!TextUtils.isEmpty(baseResp.data.balance)) {
            mTvAllowMoney.setText(baseResp.data.balance);
        }

        if (!TextUtils.isEmpty(baseResp.data.freeze)) {
            mTvFreezeMoney.setText(baseResp.data.freeze);
        }
        // These cache writes feed click, refreshView and the next score choice.
        UserInfoCache.getCache().setPBusiness_auth(baseResp.data.pbusiness_auth);
        UserInfoCache.getCache().setCBusiness_auth(baseResp.data.cbusiness_auth);
        UserInfoCache.getCache().setPerson_auth(baseResp.data.person_auth);
        UserInfoCache.getCache().setPayPwd(baseResp.data.paypwd);
        UserInfoCache.getCache().setIsAuth(baseResp.data.is_auth);
        UserInfoCache.getCache().setIdentify(baseResp.data.loginidentity);
    }

    @Override
    public void servicePhone(String phone) {
        mTvPhone.setText(phone);
    }

    /**
     * This and the two callbacks below forward presenter messages and loading state to ToastUtil
     * and the base fragment's loading helpers.
     */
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

    /**
     * Delivered on the main thread so views can be touched; the event's content is ignored and
     * identity is re-read from the cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeIdEvent(ChangeIdentifyEvent event) {
        if (UserInfoCache.getCache().getIdentify() == 0) {
            refreshView(false);
        } else {
            refreshView(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile on every resume, so returning from wallet, verify or edit screens
        // shows fresh values.
        presenter.getUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in initData; without it the bus keeps the destroyed fragment and
        // keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
