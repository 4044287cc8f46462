/*
 * Shows a read-only résumé preview for one user. initData builds a ProfilePreviewPresenter with
 * this activity as its View, hands it the "id" and "state" intent extras, and asks it for the
 * user's info. The presenter answers through userInfo, which fills the header image, score, rating
 * bar and labelled text views. It also answers through showToast and the loading callbacks. Phone
 * and email are masked whenever the presenter's state equals "0".
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.koalabear.widgets.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.resp.UserInfoResp;
import com.garvitec.tchl.presenter.ProfilePreviewPresenter;
import com.garvitec.tchl.utils.ImageUtils;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ProfilePreviewActivity extends BaseFragmentActivity implements ProfilePreviewPresenter.View{

    /**
     * Created in initData; userInfo reads its state, so it has to exist and hold the state before
     * any response arrives.
     */
    ProfilePreviewPresenter presenter;

    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;

    @BindView(R.id.preview_head)
    SimpleDraweeView mSdvHead;

    @BindView(R.id.info_name)
    TextView mTvName;

    @BindView(R.id.preview_score)
    TextView mTvScore;

    @BindView(R.id.ratingbar)
    MaterialRatingBar mRatingBar;

    @BindView(R.id.info_age)
    TextView mTvAge;

    @BindView(R.id.info_sex)
    TextView mTvSex;

    @BindView(R.id.info_place)
    TextView mTvPlace;

    @BindView(R.id.info_education)
    TextView mTvEducation;

    @BindView(R.id.info_school)
    TextView mTvSchool;

    @BindView(R.id.info_major)
    TextView mTvMajor;

    @BindView(R.id.info_phone)
    TextView mTvPhone;

    @BindView(R.id.info_email)
    TextView mTvEmail;

    @BindView(R.id.info_description)
    TextView mTvDescription;

    @BindView(R.id.info_work_exp)
    TextView mTvWorkExp;

    @BindView(R.id.info_school_job)
    TextView mTvSchoolJob;

    @BindView(R.id.info_bonus_exp)
    TextView mTvBonusExp;

    @Override
    public int getLayout() {
        // The layout has to contain every id named by the @BindView fields below, or binding
        // fails.
        return R.layout.activity_profile_preview;
    }

    @Override
    public void onActCreate(Bundle bundle) {

    }

    @Override
    public void initData() {
        // onResume runs right after construction, before id and state are set; both setters run
        // before getUserInfo, so the values are in place when the request is made.
        presenter = new ProfilePreviewPresenter(this);
        presenter.onResume();
        presenter.setId(getIntent().getStringExtra("id"));
        presenter.setState(getIntent().getStringExtra("state"));
        presenter.getUserInfo();
    }

    @Override
    public void initView() {
        mViewHead.setTitle("简历预览");
    }

    @Override
    public void userInfo(UserInfoResp resp) {
        ImageUtils.loadImg(mSdvHead,resp.data.headimg);
        // The score arrives multiplied by ten, so 47 is shown as the text "4.7".
        mTvScore.setText("" + resp.data.personal_score/10.0F);
        // Float division as in MeFragment, so 47 gives a rating of 4.7.
        mRatingBar.setRating(resp.data.personal_score/10f);
        // Each labelled line falls back to its bare label when the value is null or empty, so the
        // view's text is always overwritten.
        mTvName.setText(!TextUtils.isEmpty(resp.data.name) ? "姓名：" + resp.data.name : "姓名：");
        mTvSex.setText(!TextUtils.isEmpty(resp.data.sex) ? "性别：" + resp.data.sex : "性别：");
        mTvAge.setText(!TextUtils.isEmpty(resp.data.age) ? "年龄：" + resp.data.age : "年龄：");
        mTvPlace.setText(!TextUtils.isEmpty(resp.data.nativeplace) ? "籍贯：" + resp.data.nativeplace : "籍贯：");
        mTvEducation.setText(!TextUtils.isEmpty(resp.data.education) ? "学历：" + resp.data.education : "学历：");
        mTvSchool.setText(!TextUtils.isEmpty(resp.data.school) ? "学校：" + resp.data.school : "学校：");
        mTvMajor.setText(!TextUtils.isEmpty(resp.data.major) ? "专业：" + resp.data.major : "专业：");
        // State "0" replaces phone and email with asterisks, and the response values are not shown
        // at all.
        if (presenter.getState().equals("0")){
            mTvPhone.setText("联系电话：" + "***********");
            mTvEmail.setText("联系邮箱：" + "***********");
        }else {
            mTvPhone.setText(!TextUtils.isEmpty(resp.data.telephone) ? "联系电话：" + resp.data.telephone : "联系电话：");
            mTvEmail.setText(!TextUtils.isEmpty(resp.data.email) ? "联系邮箱：" + resp.data.email : "联系邮箱：");
        }

        // The free-text sections show the placeholder "无" instead of an empty view when the value
        // is null or empty.
        mTvDescription.setText(!TextUtils.isEmpty(resp.data.description) ? resp.data.description : "无");
        mTvWorkExp.setText(!TextUtils.isEmpty(resp.data.work_live) ? resp.data.work_live : "无");
        mTvSchoolJob.setText(!TextUtils.isEmpty(resp.data.school_work) ? resp.data.school_work : "无");
        mTvBonusExp.setText(!TextUtils.isEmpty(resp.data.award) ? resp.data.award : "无");
    }

    @Override
    public void showToast(String msg) {
        // mContext comes from BaseFragmentActivity.
        ToastUtil.showMessage(mContext,msg);
    }

    @Override
    public void showLoadingView() {
        // Delegates to the base class's loading indicator so the presenter stays unaware of the
        // activity type.
        showLoading();
    }

    @Override
    public void dismisLoadingView() {
        dismissLoading();
    }
}
