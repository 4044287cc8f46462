/*
 * Collects a personal merchant's verification form and mirrors each input into a
 * VerifyPersonCompanyPresenter, which drives the screen back through the View callbacks. Text
 * fields push their value on every edit, and the sex dialog and area picker push the chosen value
 * and echo it in their labels. A photo tap records in type which photo view is meant, then opens
 * the inherited photo picker. onActivityResult reads the first picked image, shows it and passes
 * its Base64 form to the presenter. The presenter is created and resumed in initData and paused in
 * onDestroy; every listener here dereferences it, so it must exist before any input arrives.
 */
package com.garvitec.tchl.ui.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.pridedor.koalabear.widgets.input.CommonItemEditText;
import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.koalabear.widgets.pick.BaseSelectorDialog;
import com.pridedor.koalabear.widgets.pick.SelectorDialog;
import com.pridedor.koalabear.widgets.wheelview.ArrayWheelAdapter;
import com.pridedor.sdmoney.common.Constants;
import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.presenter.VerifyPersonCompanyPresenter;
import com.garvitec.tchl.utils.AddressPickTask;
import com.garvitec.tchl.utils.CommonUtils;
import com.garvitec.tchl.utils.ImageUtils;

/**
 * Screen for the personal-merchant verification: shop name, owner's identity and sex, area,
 * address, introduction and both ID card photos; every edit goes straight into the presenter.
 */
public class VerifyPersonCompanyActivity extends BaseFragmentActivity implements VerifyPersonCompanyPresenter.View {
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.verify_pc_business_name)
    CommonItemEditText mEtBusinessName;
    @BindView(R.id.verify_pc_name)
    CommonItemEditText mEtName;
    @BindView(R.id.verify_pc_sex)
    TextView mTvSex;
    @BindView(R.id.verify_pc_num)
    CommonItemEditText mEtNum;
    @BindView(R.id.verify_pc_tel)
    CommonItemEditText mEtTel;
    @BindView(R.id.verify_pc_place)
    TextView mTvPlace;
    @BindView(R.id.verify_pc_detail)
    EditText mEtDetail;
    @BindView(R.id.verify_pc_intro)
    EditText mEtIntro;
    //身份证-正面
    @BindView(R.id.view_id_zheng)
    SimpleDraweeView mSdvZheng;
    //身份证-反面
    @BindView(R.id.view_id_fan)
    SimpleDraweeView mSdvFan;
    @BindView(R.id.verify_pc_submit)
    Button mBtnSubmit;
    /**
     * Created in initData; null until then.
     */
    VerifyPersonCompanyPresenter presenter;
    /**
     * Replaced with a freshly built dialog on every tap of the sex label.
     */
    private SelectorDialog mCommonSelectorDialog;
    /**
     * Which photo view the next picker result belongs to: 1 for mSdvZheng, 2 for mSdvFan. It stays
     * 0 until either is tapped, and while it is 0 onActivityResult ignores the image.
     */
    int type;
    /**
     * One listener serves four CommonItemEditText fields and tells them apart by the view id it
     * receives, so a new field needs both a case here and a registration in initView.
     */
    CommonItemEditText.AfterTextChangeListener afterTextChangeListener = new CommonItemEditText.AfterTextChangeListener() {
        @Override
        public void afterTextChanged(Editable str, int viewId) {
            switch (viewId) {
                //店铺名称
                case R.id.verify_pc_business_name:
                    presenter.setBusinessname(str.toString());
                    break;
                //姓名
                case R.id.verify_pc_name:
                    presenter.setName(str.toString());
                    break;
                //身份证号
                case R.id.verify_pc_num:
                    presenter.setNum(str.toString());
                    break;
                //联系电话
                case R.id.verify_pc_tel:
                    presenter.setTel(str.toString());
                    break;
                default:
                    break;
            }
        }
    };
    //详细地址监听
    TextWatcher detailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            presenter.setDetail(editable.toString());
        }
    };
    //商家简介监听
    TextWatcher introWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            presenter.setIntroduction(editable.toString());
        }
    };

    @Override
    public void onActCreate(Bundle savedInstanceState) {
    }

    @Override
    public int getLayout() {
        return R.layout.activity_verify_person_company;
    }

    @Override
    public void initData() {
        presenter = new VerifyPersonCompanyPresenter(this);
        presenter.onResume();
    }

    @Override
    public void initView() {
        mViewHead.setTitle("个人商家认证");
        mEtBusinessName.setAfterTextChangeListener(afterTextChangeListener);
        mEtName.setAfterTextChangeListener(afterTextChangeListener);
        mEtNum.setAfterTextChangeListener(afterTextChangeListener);
        mEtTel.setAfterTextChangeListener(afterTextChangeListener);
        mEtDetail.addTextChangedListener(detailWatcher);
        mEtIntro.addTextChangedListener(introWatcher);
    }

    @OnClick({R.id.verify_pc_sex, R.id.verify_pc_place, R.id.view_id_zheng, R.id.view_id_fan, R.id.verify_pc_submit})
    void click(View v) {
        switch (v.getId()) {
            //性别
            case R.id.verify_pc_sex:
                showSexDialog();
                break;
            //所在区域
            case R.id.verify_pc_place:
                onAddressPicker();
                break;
            //正面
            case R.id.view_id_zheng:
                // Both photo taps open the same picker with the same arguments, so type is the
                // only thing that later tells the two results apart.
                type = 1;
                showPickPhotoDialog(1, 1);
                break;
            //反面
            case R.id.view_id_fan:
                type = 2;
                showPickPhotoDialog(1, 1);
                break;
            //提交审核
            case R.id.verify_pc_submit:
                presenter.submit();
                break;
            default:
                break;
        }
    }

    private void showSexDialog() {
        // The wheel's entries are the strings getMapStr yields for Constants.user.sex.
        String[] sexes = com.pridedor.koalabear.widgets.CommonUtils.getMapStr(Constants.user.sex);
        mCommonSelectorDialog = (SelectorDialog) new SelectorDialog.Builder(mContext)
                .setOnSelectDialogClickListener(new BaseSelectorDialog.OnSelectorButtonClickListener() {
                    @Override
                    public void onDone(View view, CharSequence text) {
                        // The presenter receives the displayed text itself, not an index or code.
                        // Once a value is chosen, the label switches to the dark font color.
                        presenter.setSex(text.toString());
                        mTvSex.setText(text.toString());
                        mTvSex.setTextColor(getResources().getColor(R.color.font_color_dark));
                    }

                    @Override
                    public void onCancel(View view, CharSequence text) {

                    }
                })
                .setTitle(" ")
                .build();
        // The adapter is attached before show so the wheel opens with its entries.
        if (!mCommonSelectorDialog.isShowing()) {
            mCommonSelectorDialog.setAdapter(new ArrayWheelAdapter<>(mContext, sexes));
            mCommonSelectorDialog.show();
        }
    }

    private void onAddressPicker() {
        AddressPickTask task = new AddressPickTask(this);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                showToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Without a county the place is two names joined by a space, e.g. province A and
                // city B give "A B"; with county C it becomes "A B C".
                if (county == null) {
                    presenter.setPlace(province.getAreaName() + " " + city.getAreaName());
                } else {
                    presenter.setPlace(province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName());
                }
                mTvPlace.setText(presenter.getPlace());
                mTvPlace.setTextColor(getResources().getColor(R.color.font_color_dark));
            }
        });
        // The three names are passed to the task as its arguments; the picked result arrives
        // through the callback above.
        task.execute("北京市", "北京市", "东城区");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result whatever the requestCode or resultCode, and acts only when
        // picAdapter holds at least one picked Uri; only the first is used.
        if (picAdapter.getImgPath() != null && picAdapter.getImgPath().size() > 0) {
            Uri path = picAdapter.getImgPath().get(0);
            // The Uri is resolved to a file path because the Base64 conversion takes a path, while
            // the drawee view is given the Uri directly.
            String imagePath = CommonUtils.getImgPath(mContext, path);
            switch (type) {
                case 1:
                    mSdvZheng.setImageURI(path);
                    presenter.setImgface(ImageUtils.Bitmap2StrByBase64(imagePath));
                    break;
                case 2:
                    mSdvFan.setImageURI(path);
                    presenter.setImgside(ImageUtils.Bitmap2StrByBase64(imagePath));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void enableNext(boolean enable) {
        // The only place in this class where the submit button's enabled state is changed.
        mBtnSubmit.setEnabled(enable);
    }

    @Override
    public void submitSuc() {
        showToast(getResources().getString(R.string.verify_suc_msg));
        // Sets the cached user's PBusiness_auth to 0 before closing, so later readers of
        // UserInfoCache see that value.
        UserInfoCache.getCache().setPBusiness_auth(0);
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
        // The presenter is paused only here, after the activity's own teardown.
        presenter.onPause();
    }
}
