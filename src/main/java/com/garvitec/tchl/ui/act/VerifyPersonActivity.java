/*
 * Collects a personal verification form into a VerifyPersonPresenter, which holds the values and
 * handles submission. Six CommonItemEditText fields push their text through one listener keyed by
 * view id. The sex row opens a wheel selector filled from Constants.user.sex. Two image views open
 * a photo picker whose result is previewed and Base64-encoded for the presenter. The type field
 * carries which image was requested from click to onActivityResult, and submitSuc updates the
 * cached person auth value and closes the screen.
 */
package com.garvitec.tchl.ui.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridedor.koalabear.widgets.CommonUtils;
import com.pridedor.koalabear.widgets.input.CommonItemEditText;
import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.koalabear.widgets.pick.BaseSelectorDialog;
import com.pridedor.koalabear.widgets.pick.SelectorDialog;
import com.pridedor.koalabear.widgets.utils.ToastUtil;
import com.pridedor.koalabear.widgets.wheelview.ArrayWheelAdapter;
import com.pridedor.sdmoney.common.Constants;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.presenter.VerifyPersonPresenter;
import com.garvitec.tchl.utils.ImageUtils;

import java.util.HashMap;

public class VerifyPersonActivity extends BaseFragmentActivity implements VerifyPersonPresenter.View {
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.verify_person_name)
    CommonItemEditText mEtName;
    @BindView(R.id.verify_person_id)
    CommonItemEditText mEtId;
    @BindView(R.id.verify_person_sex)
    TextView mTvSex;
    @BindView(R.id.verify_person_stu_id)
    CommonItemEditText mEtStuId;
    @BindView(R.id.verify_person_school)
    CommonItemEditText mEtSchool;
    @BindView(R.id.verify_person_major)
    CommonItemEditText mEtMajor;
    @BindView(R.id.verify_person_phone)
    CommonItemEditText mEtPhone;
    //身份证-正面
    @BindView(R.id.view_id_zheng)
    SimpleDraweeView mSdvZheng;
    //身份证-反面
    @BindView(R.id.view_id_fan)
    SimpleDraweeView mSdvFan;
    @BindView(R.id.verify_person_submit)
    Button mBtnSubmit;
    /**
     * Rebuilt on every tap on the sex row; kept as a field so the show check can inspect the
     * instance.
     */
    private SelectorDialog mCommonSelectorDialog;
    VerifyPersonPresenter presenter;
    /**
     * Image slot for the next photo result: 1 mSdvZheng, 2 mSdvFan, 0 before any image tap.
     * showCommonSelectorDialog has a parameter with the same name that hides this field inside it.
     */
    int type;
    /**
     * Each case passes the full current text to a presenter setter, so an emptied field stores an
     * empty string. The presenter is used without a null check.
     */
    CommonItemEditText.AfterTextChangeListener afterTextChangeListener = new CommonItemEditText.AfterTextChangeListener() {
        @Override
        public void afterTextChanged(Editable str, int viewId) {

            switch (viewId) {
                //姓名
                case R.id.verify_person_name:
                    presenter.setName(str.toString());
                    break;
                //身份证号
                case R.id.verify_person_id:
                    presenter.setId(str.toString());
                    break;
                //学生证号
                case R.id.verify_person_stu_id:
                    presenter.setStuId(str.toString());
                    break;
                //学校
                case R.id.verify_person_school:
                    presenter.setSchool(str.toString());
                    break;
                //专业
                case R.id.verify_person_major:
                    presenter.setMajor(str.toString());
                    break;
                //手机号
                case R.id.verify_person_phone:
                    presenter.setPhone(str.toString());
                    break;
                default:
                    break;
            }

        }
    };
    String imagePath;

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_verify_person;
    }

    @Override
    public void initData() {
        presenter = new VerifyPersonPresenter(this);
        // Paired with presenter.onPause in onDestroy.
        presenter.onResume();
    }

    @Override
    public void initView() {
        mViewHead.setTitle("个人认证");
        mEtName.setAfterTextChangeListener(afterTextChangeListener);
        mEtId.setAfterTextChangeListener(afterTextChangeListener);
        mEtStuId.setAfterTextChangeListener(afterTextChangeListener);
        mEtSchool.setAfterTextChangeListener(afterTextChangeListener);
        mEtMajor.setAfterTextChangeListener(afterTextChangeListener);
        mEtPhone.setAfterTextChangeListener(afterTextChangeListener);
    }

    @OnClick({R.id.verify_person_sex, R.id.verify_person_submit, R.id.view_id_zheng, R.id.view_id_fan})
    void click(View v) {
        switch (v.getId()) {
            //性别
            case R.id.verify_person_sex:
                // 1 is the only type that onDone acts on. The entries of Constants.user.sex fill
                // the wheel.
                showCommonSelectorDialog(mTvSex, 1, Constants.user.sex);
                break;
            //提交审核
            case R.id.verify_person_submit:
                presenter.submit();
                break;
            //正面
            case R.id.view_id_zheng:
                // Set before the picker opens, because onActivityResult reads it to pick the image
                // view and setter.
                type = 1;
                showPickPhotoDialog(1, 1);
                break;
            //反面
            case R.id.view_id_fan:
                type = 2;
                showPickPhotoDialog(1, 1);
                break;
            default:
                break;
        }
    }


    // Shows a wheel selector filled with the map's entries; type 1 selects the sex
    private void showCommonSelectorDialog(final View textView, final int type, HashMap<String, String> map) {
        // This is the widgets CommonUtils imported above. The image path helper is written with
        // its full name in onActivityResult because the simple name is already taken.
        String[] names = CommonUtils.getMapStr(map);
        // A null or empty list stops here with a toast, so no dialog is built.
        if (names == null || names.length <= 0) {
            showToast("数据列表为空");
            return;
        }
        mCommonSelectorDialog = (SelectorDialog) new SelectorDialog.Builder(mContext)
                .setOnSelectDialogClickListener(new BaseSelectorDialog.OnSelectorButtonClickListener() {

                    @Override
                    public void onDone(View view, CharSequence text) {
                        // type here is the final parameter captured by the listener, not the image
                        // field. The chosen text goes to the presenter and the row, and the row
                        // switches to the dark font color.
                        if (type == 1) {
                            presenter.setSex(text.toString());
                            mTvSex.setText(text.toString());
                            mTvSex.setTextColor(getResources().getColor(R.color.font_color_dark));
                        }
                    }

                    @Override
                    public void onCancel(View view, CharSequence text) {

                    }
                })
                .setTitle(" ")
                .build();

        // The adapter is set just before show, and only when the dialog is not already showing.
        if (mCommonSelectorDialog != null && !mCommonSelectorDialog.isShowing()) {
            mCommonSelectorDialog.setAdapter(new ArrayWheelAdapter<>(mContext, names));
            mCommonSelectorDialog.show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获得图片所在路径
        if (picAdapter.getImgPath() != null && picAdapter.getImgPath().size() > 0) {
            // Only the first Uri is used. The branch depends on picAdapter holding a path and on
            // type, not on requestCode or resultCode.
            Uri path = picAdapter.getImgPath().get(0);
            imagePath = com.garvitec.tchl.utils.CommonUtils.getImgPath(mContext, path);
            // An empty resolved path skips both the preview and the presenter, so the earlier
            // image stays. Otherwise, for example, type 2 shows the image in mSdvFan through
            // ImageUtils.getImgUri and passes the Base64 string to setImgside.
            if (!TextUtils.isEmpty(imagePath)) {
                switch (type) {
                    //身份证-正面
                    case 1:
                        mSdvZheng.setImageURI(ImageUtils.getImgUri(imagePath));
                        presenter.setImgface(ImageUtils.Bitmap2StrByBase64(imagePath));
                        break;
                    //身份证-反面
                    case 2:
                        mSdvFan.setImageURI(ImageUtils.getImgUri(imagePath));
                        presenter.setImgside(ImageUtils.Bitmap2StrByBase64(imagePath));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void enable(boolean enable) {
        mBtnSubmit.setEnabled(enable);
    }

    @Override
    public void submitSuc() {
        showToast(getResources().getString(R.string.verify_suc_msg));
        // Sets the cached person auth value to 0 before the screen closes.
        UserInfoCache.getCache().setPerson_auth(0);
        finish();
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
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and closes the presenter lifecycle started in initData.
        presenter.onPause();
    }
}
