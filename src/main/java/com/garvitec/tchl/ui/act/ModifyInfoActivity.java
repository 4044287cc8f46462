/*
 * Edit form for the user's profile. Each text field and each picker pushes its value into
 * ModifyInfoPresenter as it changes, and the presenter reports back through
 * ModifyInfoPresenter.View: toasts, loading state, submit button state, loaded user data and
 * success. initView calls the presenter created in initData, so initData has to run first. Sex and
 * education come from selector dialogs built from option maps in Constants.user, and age comes
 * from a date picker. Submitting goes through the presenter, and submitSuc closes the screen.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.picker.DatePicker;

import com.pridedor.koalabear.widgets.CommonUtils;
import com.pridedor.koalabear.widgets.input.CommonItemEditText;
import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.koalabear.widgets.pick.BaseSelectorDialog;
import com.pridedor.koalabear.widgets.pick.SelectorDialog;
import com.pridedor.koalabear.widgets.wheelview.ArrayWheelAdapter;
import com.pridedor.sdmoney.common.Constants;
import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.resp.UserInfoResp;
import com.garvitec.tchl.presenter.ModifyInfoPresenter;

import java.util.Calendar;
import java.util.HashMap;

public class ModifyInfoActivity extends BaseFragmentActivity implements ModifyInfoPresenter.View {

    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.modify_name)
    CommonItemEditText mEtName;
    @BindView(R.id.modify_sex)
    TextView mTvSex;
    @BindView(R.id.modify_age)
    TextView mTvAge;
    @BindView(R.id.modify_place)
    CommonItemEditText mEtPlace;
    @BindView(R.id.modify_school)
    CommonItemEditText mEtSchool;
    @BindView(R.id.modify_education)
    TextView mTvEducation;
    @BindView(R.id.modify_major)
    CommonItemEditText mEtMajor;
    @BindView(R.id.modify_phone)
    CommonItemEditText mEtPhone;
    @BindView(R.id.modify_email)
    CommonItemEditText mEtEmail;
    @BindView(R.id.modify_submit)
    Button mBtnSubmit;


    ModifyInfoPresenter presenter;
    private SelectorDialog mCommonSelectorDialog;

    /**
     * One listener serves all six text fields and dispatches on the field's view id. Ids not
     * listed are ignored.
     */
    CommonItemEditText.AfterTextChangeListener afterTextChangeListener = (s, viewId) -> {
        switch (viewId) {
            case R.id.modify_name:
                presenter.setName(s.toString());
                break;
            case R.id.modify_place:
                presenter.setPlace(s.toString());
                break;
            case R.id.modify_school:
                presenter.setSchool(s.toString());
                break;
            case R.id.modify_major:
                presenter.setMajor(s.toString());
                break;
            case R.id.modify_phone:
                presenter.setPhone(s.toString());
                break;
            case R.id.modify_email:
                presenter.setEmail(s.toString());
                break;
        }
    };

    @Override
    public void initData() {
        presenter = new ModifyInfoPresenter(this);
    }

    @Override
    public void initView() {
        mViewHead.setTitle("基本信息");

        mEtName.setAfterTextChangeListener(afterTextChangeListener);
        mEtPlace.setAfterTextChangeListener(afterTextChangeListener);
        mEtSchool.setAfterTextChangeListener(afterTextChangeListener);
        mEtMajor.setAfterTextChangeListener(afterTextChangeListener);
        mEtPhone.setAfterTextChangeListener(afterTextChangeListener);
        mEtEmail.setAfterTextChangeListener(afterTextChangeListener);

        mEtName.setEditTextGravityRight();
        mEtPlace.setEditTextGravityRight();
        mEtSchool.setEditTextGravityRight();
        mEtMajor.setEditTextGravityRight();
        mEtPhone.setEditTextGravityRight();
        mEtEmail.setEditTextGravityRight();

        // Called here once during setup, not from the activity's own onResume.
        presenter.onResume();

        // Requests the saved profile; the result arrives in userInfo below.
        presenter.getUserInfo();
    }


    /**
     * 显示通用选择器
     *
     * @param type 1 性别, 2 学历
     * @param list
     */
    private void showCommonSelectorDialog(int type, final HashMap<String, String> list) {
        // The option map is turned into the wheel's strings. A null or empty array shows a toast
        // and no dialog.
        String[] data = CommonUtils.getMapStr(list);
        if (data != null && data.length > 0) {
            SelectorDialog.Builder builder = new SelectorDialog.Builder(mContext);
            // A new dialog is built on every tap. type decides which label and which presenter
            // field receive the choice, and any other type changes nothing.
            mCommonSelectorDialog = (SelectorDialog) builder.setOnSelectDialogClickListener(new BaseSelectorDialog.OnSelectorButtonClickListener() {
                @Override
                public void onCancel(View v, CharSequence selectedItem) {

                }

                @Override
                public void onDone(View v, CharSequence selectedItem) {
                    switch (type) {
                        case 1://性别
                            mTvSex.setText(selectedItem.toString());
                            mTvSex.setTextColor(getResources().getColor(R.color.font_color_dark));
                            presenter.setSex(selectedItem.toString());
                            break;
                        case 2://学历
                            mTvEducation.setText(selectedItem.toString());
                            mTvEducation.setTextColor(getResources().getColor(R.color.font_color_dark));
                            presenter.setEducation(selectedItem.toString());
                            break;


                    }

                }
            }).setTitle(" ").build();

            // Shows the dialog only if it is not already showing, with the wheel adapter set just
            // before show.
            if (mCommonSelectorDialog != null) {
                if (!mCommonSelectorDialog.isShowing()) {
                    mCommonSelectorDialog.setAdapter(new ArrayWheelAdapter<>(mContext, data));
                    mCommonSelectorDialog.show();
                }
            }

        } else {
            showToast("数据列表为空");
        }


    }


    @OnClick({R.id.modify_submit, R.id.modify_sex, R.id.modify_education, R.id.modify_age})
    void Click(View view) {
        switch (view.getId()) {

            case R.id.modify_submit:
                presenter.submit();
                break;
            case R.id.modify_sex:
                // Option maps for both selectors are read from Constants.user at click time.
                showCommonSelectorDialog(1, Constants.user.sex);
                break;
            case R.id.modify_education:
                showCommonSelectorDialog(2, Constants.user.education);
                break;
            case R.id.modify_age:
                showAgeDialog(mTvAge);
                break;
        }
    }


    /**
     * Date picker limited to 1970-01-01 through today, with today selected at first. The upper
     * bound means no future date can be chosen.
     */
    private void showAgeDialog(View view) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, the picker's are 1-based
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePicker picker = new DatePicker(this);
        picker.setCanLoop(false);
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        picker.setRangeStart(1970, 1, 1);
        picker.setRangeEnd(year, month, day);
        picker.setSelectedItem(year, month, day);
        picker.setWeightEnable(true);
        picker.setLineColor(getResources().getColor(R.color.line_color_grey));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Combines the picker's selected year and month with the day string passed to the
                // callback. The label then shows presenter.getAge(), so it displays the date in
                // whatever form the presenter stores it.
                presenter.setAge(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
                mTvAge.setText(presenter.getAge());
                mTvAge.setTextColor(getResources().getColor(R.color.font_color_dark));
            }
        });
        picker.show();
    }


    @Override
    public int getLayout() {
        return R.layout.activity_modify_info;
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {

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
    public void enable(boolean bl) {
        // Lets the presenter turn the submit button on or off.
        mBtnSubmit.setEnabled(bl);
    }

    @Override
    public void userInfo(UserInfoResp userInfoResp) {
        // Name, place, school, major, phone and email are set as they come. Sex, age and education
        // are applied only when non-empty, so blank server values keep the placeholder label and
        // colour and do not overwrite the presenter's value.
        mEtName.setText(userInfoResp.data.name);
        if (!TextUtils.isEmpty(userInfoResp.data.sex)) {
            mTvSex.setText(userInfoResp.data.sex);
            mTvSex.setTextColor(getResources().getColor(R.color.font_color_dark));
            presenter.setSex(userInfoResp.data.sex);
        }
        if (!TextUtils.isEmpty(userInfoResp.data.age)) {
            mTvAge.setText(userInfoResp.data.age);
            mTvAge.setTextColor(getResources().getColor(R.color.font_color_dark));
            presenter.setAge(userInfoResp.data.age);

        }
        mTvAge.setText(userInfoResp.data.age);
        mEtPlace.setText(userInfoResp.data.nativeplace);
        mEtSchool.setText(userInfoResp.data.school);
        if (!TextUtils.isEmpty(userInfoResp.data.education)) {
            mTvEducation.setText(userInfoResp.data.education);
            mTvEducation.setTextColor(getResources().getColor(R.color.font_color_dark));
            presenter.setEducation(userInfoResp.data.education);
        }
        mEtMajor.setText(userInfoResp.data.major);
        mEtPhone.setText(userInfoResp.data.telephone);
        mEtEmail.setText(userInfoResp.data.email);
    }

    @Override
    public void submitSuc() {
        finish();
    }
}
