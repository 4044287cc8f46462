/*
 * Shows the user's resume and lets the user change the avatar or open an editor for each section.
 * On every resume it asks ProfilePresenter for the user info. The presenter then calls back into
 * the ProfilePresenter.View methods here: userInfo fills the labelled text views, uploadHeadSuc
 * shows the uploaded avatar, and the toast and loading methods forward to the base activity. An
 * avatar change starts in click, comes back through onActivityResult, is stored in imagePath and
 * uploaded, and uploadHeadSuc later reads that same imagePath. presenter is created in initData
 * and must exist before onResume calls it.
 */
package com.garvitec.tchl.ui.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.resp.UserInfoResp;
import com.garvitec.tchl.presenter.ProfilePresenter;
import com.garvitec.tchl.utils.CommonUtils;
import com.garvitec.tchl.utils.ImageUtils;
import com.garvitec.tchl.utils.IntentUtils;

public class ProfileActivity extends BaseFragmentActivity implements ProfilePresenter.View {


    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.profile_head)
    SimpleDraweeView mSdvHead;

    //基本信息
    @BindView(R.id.info_name)
    TextView mTvName;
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
    //个人信息
    @BindView(R.id.info_description)
    TextView mTvDescription;
    @BindView(R.id.info_work_exp)
    TextView mTvWorkExp;
    @BindView(R.id.info_school_job)
    TextView mTvSchoolJob;
    @BindView(R.id.info_bonus_exp)
    TextView mTvBonusExp;

    /**
     * Created in initData and used by onResume, onActivityResult and onDestroy, so it must not be
     * null by then.
     */
    ProfilePresenter presenter;

    /**
     * Local file path of the last picked avatar. onActivityResult sets it, and uploadHeadSuc reads
     * it so it can show the image without fetching it from the server.
     */
    String imagePath;

    /**
     * The left header button closes the screen. The right one opens the profile preview for the
     * cached user with the argument "1".
     */
    private NormalHeaderView.OnHeaderClickListener headerClickListener = new NormalHeaderView.OnHeaderClickListener() {
        @Override
        public void onLeftClick() {
            finish();
        }

        @Override
        public void onRightClick() {
            // The user id is read from UserInfoCache at click time, so the preview uses whichever
            // user is cached then.
            IntentUtils.turnToProfilePreviewAct(mContext, UserInfoCache.getCache().getUserId(),"1");

        }
    };

    @Override
    public void initData() {
        presenter = new ProfilePresenter(this);
    }

    @Override
    public void initView() {
        mViewHead.setTitle("完善简历");
        mViewHead.setRightText("预览");
        mViewHead.setHeaderClickListener(headerClickListener);
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    /**
     * One handler serves six rows. The four free-text rows pass a type code from 1 to 4 plus the
     * text currently shown, so the editor opens with the existing content. For example, tapping
     * work experience sends 2 together with mTvWorkExp's text.
     */
    @OnClick({R.id.profile_head_img, R.id.profile_base_info, R.id.profile_description,
            R.id.profile_work_exp, R.id.profile_school_exp, R.id.profile_bonus_exp})
    void click(View view) {
        switch (view.getId()) {
            //修改头像
            case R.id.profile_head_img:
                // The picked image comes back through onActivityResult, which uploads it.
                showPickPhotoDialog(1, 1);

                break;
            //修改基本信息
            case R.id.profile_base_info:
                IntentUtils.turnToModifyProfileAct(mContext);
                break;
            //个人说明
            case R.id.profile_description:
                IntentUtils.turnToModifyDescriptionAct(mContext, 1, mTvDescription.getText().toString());
                break;
            //工作经历
            case R.id.profile_work_exp:
                IntentUtils.turnToModifyDescriptionAct(mContext, 2, mTvWorkExp.getText().toString());
                break;
            //校内经历
            case R.id.profile_school_exp:
                IntentUtils.turnToModifyDescriptionAct(mContext, 3, mTvSchoolJob.getText().toString());
                break;
            //获奖经历
            case R.id.profile_bonus_exp:
                IntentUtils.turnToModifyDescriptionAct(mContext, 4, mTvBonusExp.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first URI from picAdapter is used. Nothing is uploaded when picAdapter holds no
        // paths, or when the resolved path is empty.
        if (picAdapter.getImgPath() != null && picAdapter.getImgPath().size() > 0) {
            Uri uri = picAdapter.getImgPath().get(0);
            imagePath = CommonUtils.getImgPath(mContext, uri);
            if (!TextUtils.isEmpty(imagePath)) {
                presenter.upLoadIcon(imagePath);
            }
        }
    }

    @Override
    public void userInfo(UserInfoResp response) {
        ImageUtils.loadImg(mSdvHead, response.data.headimg);

        // Each basic-info line keeps its label even when the value is empty. For example, age "22"
        // shows "年龄：22", and a missing age shows just "年龄：".
        mTvName.setText(!TextUtils.isEmpty(response.data.name) ? "姓名："+response.data.name : "姓名：");
        mTvSex.setText(!TextUtils.isEmpty(response.data.sex) ? "性别："+response.data.sex : "性别：");
        mTvAge.setText(!TextUtils.isEmpty(response.data.age) ? "年龄："+response.data.age : "年龄：");
        mTvPlace.setText(!TextUtils.isEmpty(response.data.nativeplace) ? "籍贯："+response.data.nativeplace : "籍贯：");
        mTvEducation.setText(!TextUtils.isEmpty(response.data.education) ? "学历："+response.data.education : "学历：");
        mTvSchool.setText(!TextUtils.isEmpty(response.data.school) ? "学校："+response.data.school : "学校：");
        mTvMajor.setText(!TextUtils.isEmpty(response.data.major) ? "专业："+response.data.major : "专业：");
        mTvPhone.setText(!TextUtils.isEmpty(response.data.telephone) ? "联系电话："+response.data.telephone : "联系电话：");
        mTvEmail.setText(!TextUtils.isEmpty(response.data.email) ? "联系邮箱："+response.data.email : "联系邮箱：");
        // The four free-text sections show the raw text with no label, or stay blank when the
        // value is empty. click later passes this shown text to the editor.
        mTvDescription.setText(!TextUtils.isEmpty(response.data.description) ? response.data.description : "");
        mTvWorkExp.setText(!TextUtils.isEmpty(response.data.work_live) ? response.data.work_live : "");
        mTvSchoolJob.setText(!TextUtils.isEmpty(response.data.school_work) ? response.data.school_work : "");
        mTvBonusExp.setText(!TextUtils.isEmpty(response.data.award) ? response.data.award : "");
    }

    @Override
    public void uploadHeadSuc() {
        // Displays the local file that was just uploaded instead of reloading it from the server.
        // The image is decoded resized to 200 by 200.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse("file://" + imagePath))
                .setResizeOptions(new ResizeOptions(200, 200))
                .build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setOldController(mSdvHead.getController())
                .setImageRequest(request)
                .build();
        mSdvHead.setController(controller);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showMessage(mContext, message);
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
    protected void onResume() {
        super.onResume();
        // The info is fetched again on every resume, so changes made in the editor screens appear
        // when the user returns here.
        presenter.onResume();
        presenter.getUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onPause();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_profile;
    }
}
