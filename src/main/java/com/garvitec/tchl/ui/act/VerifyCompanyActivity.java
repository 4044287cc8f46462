/*
 * Collects a company verification form and keeps every value in a VerifyCompanyPresenter, so the
 * activity only mirrors what the presenter holds. Text fields push their full text on each edit,
 * through one shared id-keyed listener or through two TextWatchers. The area row opens an address
 * picker. Four image views open a photo picker whose result is shown and Base64-encoded into the
 * presenter. The type field links an image click to the later onActivityResult, and the presenter
 * reports back through enable, the loading methods and submitSuc.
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
import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.presenter.VerifyCompanyPresenter;
import com.garvitec.tchl.utils.AddressPickTask;
import com.garvitec.tchl.utils.CommonUtils;
import com.garvitec.tchl.utils.ImageUtils;

public class VerifyCompanyActivity extends BaseFragmentActivity implements VerifyCompanyPresenter.View {
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.verify_company_name)
    CommonItemEditText mEtCompanyName;
    @BindView(R.id.verify_company_square)
    TextView mTvSquare;
    @BindView(R.id.verify_company_add)
    EditText mEtAdd;
    @BindView(R.id.verify_company_zhizhao)
    SimpleDraweeView mSdvZhizhao;
    //法人身份证-正面
    @BindView(R.id.view_id_zheng)
    SimpleDraweeView mSdvZheng;
    //法人身份证-反面
    @BindView(R.id.view_id_fan)
    SimpleDraweeView mSdvFan;
    @BindView(R.id.verify_company_faren_name)
    CommonItemEditText mEtFarenName;
    @BindView(R.id.verify_company_faren_id)
    CommonItemEditText mEtFarenId;
    @BindView(R.id.verify_company_contact_name)
    CommonItemEditText mEtContactName;
    @BindView(R.id.verify_company_contact_phone)
    CommonItemEditText mEtContactPhone;
    @BindView(R.id.verify_company_logo)
    SimpleDraweeView mSdvLogo;
    @BindView(R.id.verify_company_intro)
    EditText mEtIntro;
    @BindView(R.id.verify_company_submit)
    Button mBtnSubmit;
    /**
     * Created in initData before any listener is attached; every listener below calls it without a
     * null check.
     */
    VerifyCompanyPresenter presenter;
    /**
     * Which image slot the next photo result fills: 1 mSdvZhizhao, 2 mSdvZheng, 3 mSdvFan, 4
     * mSdvLogo. It stays 0 until the first image click, and a result then stores nothing.
     */
    int type;
    /**
     * One listener serves all five CommonItemEditText fields, and the widget passes its own view
     * id to pick the presenter setter. The whole current text is sent on each change, so clearing
     * a field leaves an empty string in the presenter.
     */
    CommonItemEditText.AfterTextChangeListener afterTextChangeListener = new CommonItemEditText.AfterTextChangeListener() {
        @Override
        public void afterTextChanged(Editable str, int viewId) {

            switch (viewId) {
                //公司名称
                case R.id.verify_company_name:
                    presenter.setBusinessname(str.toString());
                    break;
                //法人姓名
                case R.id.verify_company_faren_name:
                    presenter.setName(str.toString());
                    break;
                //法人身份证号
                case R.id.verify_company_faren_id:
                    presenter.setNum(str.toString());
                    break;
                //联系人姓名
                case R.id.verify_company_contact_name:
                    presenter.setContacts(str.toString());
                    break;
                //联系人电话
                case R.id.verify_company_contact_phone:
                    presenter.setTel(str.toString());
                    break;
                // Ids not handled above are ignored, so attaching this listener to another field
                // has no effect.
                default:
                    break;
            }

        }
    };
    //商家简介输入监听
    TextWatcher introWathcer = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the settled text is needed, so the two earlier callbacks stay empty.
            presenter.setIntroduction(editable.toString());
        }
    };
    //详细地址监听
    TextWatcher addWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // mEtAdd is a plain EditText, not a CommonItemEditText, so it needs its own watcher
            // instead of the shared id-keyed listener.
            presenter.setDetail(editable.toString());
        }
    };
/**
 * Path returned by CommonUtils.getImgPath for the last picked image; it is read only inside
 * onActivityResult.
 */
String imagePath;

    @Override
    public void onActCreate(Bundle savedInstanceState) {
    }

    @Override
    public int getLayout() {
        return R.layout.activity_verify_company;
    }

    @Override
    public void initData() {
        // Must run before the listener registrations below, because edits call into presenter.
        presenter = new VerifyCompanyPresenter(this);
        // Paired with presenter.onPause in onDestroy; neither is called anywhere else in this
        // class.
        presenter.onResume();

        mEtCompanyName.setAfterTextChangeListener(afterTextChangeListener);
        mEtFarenName.setAfterTextChangeListener(afterTextChangeListener);
        mEtFarenId.setAfterTextChangeListener(afterTextChangeListener);
        mEtAdd.addTextChangedListener(addWatcher);
        mEtIntro.addTextChangedListener(introWathcer);
        mEtContactName.setAfterTextChangeListener(afterTextChangeListener);
        mEtContactPhone.setAfterTextChangeListener(afterTextChangeListener);
    }

    @Override
    public void initView() {
        mViewHead.setTitle("商家认证");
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
    public void enable(boolean enable) {
        // A disabled button delivers no clicks, so click never reaches presenter.submit while this
        // is false.
        mBtnSubmit.setEnabled(enable);
    }

    @OnClick({R.id.verify_company_square, R.id.verify_company_zhizhao, R.id.view_id_zheng, R.id.view_id_fan
            , R.id.verify_company_logo, R.id.verify_company_submit})
    void click(View v) {
        switch (v.getId()) {
            //所在区域
            case R.id.verify_company_square:
                onAddressPicker(v);
                break;
            //营业执照
            case R.id.verify_company_zhizhao:
                // type must be set before the picker opens, because onActivityResult reads it to
                // choose the slot. All four image cases pass the same arguments, 1 and 1.
                type = 1;
                showPickPhotoDialog(1, 1);
                break;
            //法人身份证-正面
            case R.id.view_id_zheng:
                type = 2;
                showPickPhotoDialog(1, 1);
                break;
            //法人身份证-反面
            case R.id.view_id_fan:
                type = 3;
                showPickPhotoDialog(1, 1);
                break;
            //logo
            case R.id.verify_company_logo:
                type = 4;
                showPickPhotoDialog(1, 1);
                break;
            //提交审核
            case R.id.verify_company_submit:
                // Every value was already pushed to the presenter by the listeners and pickers, so
                // nothing is read from the views here.
                presenter.submit();
                break;
        }
    }

    @Override
    public void submitSuc() {
        showToast(getResources().getString(R.string.verify_suc_msg));
        // Sets the cached business auth value to 0 before closing, so later readers of
        // UserInfoCache see it.
        UserInfoCache.getCache().setCBusiness_auth(0);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获得图片所在路径
        if (picAdapter.getImgPath() != null && picAdapter.getImgPath().size() > 0) {
            // Only the first Uri is used. The branch depends on picAdapter holding a path and on
            // type, not on requestCode or resultCode.
            Uri path = picAdapter.getImgPath().get(0);
            // The picked Uri drives the preview, while the resolved path is Base64-encoded for the
            // presenter. For example, type 3 shows the image in mSdvFan and passes the string to
            // setImgside.
            imagePath= CommonUtils.getImgPath(mContext,path);
            switch (type) {
                //营业执照
                case 1:
                    mSdvZhizhao.setImageURI(path);
                    presenter.setLicense(ImageUtils.Bitmap2StrByBase64(imagePath));
                    break;
                //法人身份证-正面
                case 2:
                    mSdvZheng.setImageURI(path);
                    presenter.setImgface(ImageUtils.Bitmap2StrByBase64(imagePath));
                    break;
                //法人身份证-反面
                case 3:
                    mSdvFan.setImageURI(path);
                    presenter.setImgside(ImageUtils.Bitmap2StrByBase64(imagePath));
                    break;
                //logo
                case 4:
                    mSdvLogo.setImageURI(path);
                    presenter.setImg(ImageUtils.Bitmap2StrByBase64(imagePath));
                    break;
                // Reached with type 0, before any image click, so the picked image is neither
                // shown nor stored.
                default:
                    break;
            }
        }
    }

    /**
     * Runs an AddressPickTask with the province and county levels shown. The callback writes the
     * chosen place into the presenter and then into the area row.
     */
    public void onAddressPicker(View v) {
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                showToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // A null county gives two space-separated names, otherwise three. For example,
                // picking 北京市, 北京市, 东城区 stores "北京市 北京市 东城区".
                if (county == null) {
                    presenter.setPlace(province.getAreaName() + " " + city.getAreaName());
                } else {
                    presenter.setPlace(province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName());
                }
                // The label reads the value back from the presenter, so the row and the presenter
                // cannot differ.
                mTvSquare.setText(presenter.getPlace());
                // The dark font color replaces the row's previous text color once a place is
                // chosen.
                mTvSquare.setTextColor(getResources().getColor(R.color.font_color_dark));
            }
        });
        task.execute("北京市", "北京市", "东城区");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and closes the presenter lifecycle opened by onResume in
        // initData.
        presenter.onPause();
    }
}
