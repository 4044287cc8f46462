/*
 * Lets the user edit a job's requirements (sex, age range, education and free text), all held in
 * one JobRequirementBean. initData fills the bean from intent extras, and the pickers and the text
 * watcher update it. Sex and education are chosen in SelectorDialog wheels fed by Constants.job
 * maps, and age in a two-level LinkagePicker. The header's right button checks that all four
 * values are non-empty, turns sex back into a digit code, posts the bean on the default EventBus
 * and finishes. Sex arrives as a code, is shown as a label and is posted as a code again.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnMoreItemPickListener;
import cn.addapp.pickers.picker.LinkagePicker;

import com.pridedor.koalabear.widgets.CommonUtils;
import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.koalabear.widgets.pick.BaseSelectorDialog;
import com.pridedor.koalabear.widgets.pick.SelectorDialog;
import com.pridedor.koalabear.widgets.utils.ToastUtil;
import com.pridedor.koalabear.widgets.wheelview.ArrayWheelAdapter;
import com.pridedor.sdmoney.common.Constants;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.resp.JobRequirementBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JobRequirementActivity extends BaseFragmentActivity {

    /**
     * SEX=1, AGE=2 and EDUCATION=3 tell the shared selector callback which bean field and TextView
     * to fill.
     */
    public final static int SEX = 1;
    public final static int AGE = SEX + 1;
    public final static int EDUCATION = AGE + 1;

    private SelectorDialog mCommonSelectorDialog;


    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.job_requirement_sex)
    TextView mTvSex;
    @BindView(R.id.job_requirement_age)
    TextView mTvAge;
    @BindView(R.id.job_requirement_education)
    TextView mTvEducation;
    @BindView(R.id.job_requirement)
    EditText mEtRequirement;

    /**
     * Shared by every callback on this screen. It is created in initData and must exist before the
     * pickers or the text watcher fire.
     */
    JobRequirementBean jobRequirementBean;
    String content;
    NormalHeaderView.OnHeaderClickListener onHeaderClickListener = new NormalHeaderView.OnHeaderClickListener() {
        @Override
        public void onLeftClick() {
            finish();
        }

        @Override
        public void onRightClick() {
            // Nothing is saved if the bean is null. Checks run in the order age, sex, education,
            // requirement, and the first empty value shows its toast and returns without posting.
            if (jobRequirementBean != null) {
                if (TextUtils.isEmpty(jobRequirementBean.age)) {
                    showToast("请选择年龄");
                    return;
                }
                if (TextUtils.isEmpty(jobRequirementBean.sex)) {
                    showToast("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(jobRequirementBean.education)) {
                    showToast("请选择学历");
                    return;
                }
                if (TextUtils.isEmpty(jobRequirementBean.requirement)) {
                    showToast("请输入具体要求");
                    return;
                }

                // Turns the label back into a code: "男" becomes "1", "女" becomes "2", and any
                // other non-digit label becomes "3". A value that is already all digits stays as
                // it is.
                if (!TextUtils.isDigitsOnly(jobRequirementBean.sex)) {
                    jobRequirementBean.sex = jobRequirementBean.sex.equals("男") ? "1" : (jobRequirementBean.sex.equals("女") ? "2" : "3");
                }
                // Posts before finishing, and subscribers receive this same bean instance.
                EventBus.getDefault().post(jobRequirementBean);

                finish();
            }
        }
    };
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit overwrites requirement with the whole current text.
            content = s.toString();
            jobRequirementBean.requirement = content;
        }
    };

    @OnClick({R.id.job_requirement_sex, R.id.job_requirement_age, R.id.job_requirement_education})
    void click(View view) {
        // Dispatches on the view id: the sex and education rows open the wheel selector with their
        // map, and the age row opens the two-level picker.
        switch (view.getId()) {
            case R.id.job_requirement_sex:
                showCommonSelectorDialog(mTvSex, SEX, Constants.job.sex);
                break;
            case R.id.job_requirement_age:
                onLinkagePicker(mTvAge);
                break;
            case R.id.job_requirement_education:
                showCommonSelectorDialog(mTvSex, EDUCATION, Constants.job.eudcation);
                break;
        }
    }

    private void showCommonSelectorDialog(View view, final int type, HashMap<String, String> map) {
        String[] str = CommonUtils.getMapStr(map);
        // A null or empty array shows the "数据列表为空" toast instead of opening a dialog.
        if (str != null && str.length > 0) {
            mCommonSelectorDialog = (SelectorDialog) new SelectorDialog.Builder(mContext).setOnSelectDialogClickListener(new BaseSelectorDialog.OnSelectorButtonClickListener() {
                @Override
                public void onDone(View view, CharSequence selectStr) {

                    // Stores the selected text unchanged in the bean, shows it, and switches that
                    // row to the dark font color.
                    switch (type) {
                        case SEX:
                            jobRequirementBean.sex = selectStr.toString();
                            mTvSex.setText(selectStr.toString());
                            mTvSex.setTextColor(getResources().getColor(R.color.font_color_dark));
                            break;
                        case AGE:
                            jobRequirementBean.age = selectStr.toString();
                            mTvAge.setText(selectStr.toString());
                            mTvAge.setTextColor(getResources().getColor(R.color.font_color_dark));
                            break;
                        case EDUCATION:
                            jobRequirementBean.education = selectStr.toString();
                            mTvEducation.setText(selectStr.toString());
                            mTvEducation.setTextColor(getResources().getColor(R.color.font_color_dark));
                            break;
                    }
                }

                @Override
                public void onCancel(View view, CharSequence selectStr) {

                }
            }).setTitle(" ").build();
            if (mCommonSelectorDialog != null && !mCommonSelectorDialog.isShowing()) {
                mCommonSelectorDialog.setAdapter(new ArrayWheelAdapter<String>(mContext, str));
                mCommonSelectorDialog.show();
            }

        } else {
            showToast("数据列表为空");
        }
    }


    /**
     * Shared between the provider callbacks. provideSecondData reads the start age from the list
     * that provideFirstData built, so the first level must be provided before the second.
     */
    ArrayList<String> firstList = new ArrayList<>();

    /**
     * 两级联动的年龄区间选择：先选起始年龄，再选更大的结束年龄。
     */
    public void onLinkagePicker(View v) {
        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

            @Override
            public List<String> provideFirstData() {

                firstList = new ArrayList<>();
                // Runs from 18 to 60 inclusive, which gives 43 entries.
                for (int i = 18; i <= 60; i++) {
                    firstList.add(i + "");
                }
                return firstList;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {

                List<String> list = new ArrayList<>();
                // The second level starts one year above the chosen start age. For example, index
                // 0 gives "18" and a second list of 19 to 60; index 42 gives 60, and the loop from
                // 61 to 60 returns an empty list.
                int startAge = Integer.parseInt(firstList.get(firstIndex));
                for (int i = startAge + 1; i <= 60; i++) {
                    list.add(i + "");
                }
                return list;
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                // No third level is supplied because isOnlyTwo returns true.
                return null;
            }

            @Override
            public boolean isOnlyTwo() {
                return true;
            }

        };

        LinkagePicker picker = new LinkagePicker(this, provider);
        picker.setCanLoop(false);
        picker.setLabel("岁", "岁");
        picker.setLineColor(getResources().getColor(R.color.line_color_grey));
        picker.setSubmitTextColor(getResources().getColor(R.color.font_color_orange_2));
        picker.setSelectedTextColor(getResources().getColor(R.color.font_color_orange_2));
        picker.setUnSelectedTextColor(getResources().getColor(R.color.font_color_dark));
        picker.setOnMoreItemPickListener(new OnMoreItemPickListener<String>() {
            @Override
            public void onItemPicked(String first, String second, String third) {

                // Stores the range as a label: picking "20" and "35" gives "20 - 35岁". The third
                // value is ignored.
                jobRequirementBean.age = first + " - " + second + "岁";
                mTvAge.setText(jobRequirementBean.age);
                mTvAge.setTextColor(getResources().getColor(R.color.font_color_dark));

            }
        });
        picker.show();
    }

    @Override
    public void initData() {

        // A fresh bean is built each time, and missing extras leave its fields null, which fails
        // the save checks until a value is chosen.
        jobRequirementBean = new JobRequirementBean();
        jobRequirementBean.sex = getIntent().getStringExtra("sex");
        jobRequirementBean.age = getIntent().getStringExtra("age");
        jobRequirementBean.education = getIntent().getStringExtra("education");
        jobRequirementBean.requirement = getIntent().getStringExtra("other");
        // Code to label: "1" becomes "男", "2" becomes "女", and any other digit string becomes
        // "不限性别". A null or empty value is skipped and shown as it is.
        if (!TextUtils.isEmpty(jobRequirementBean.sex) && TextUtils.isDigitsOnly(jobRequirementBean.sex)) {
            jobRequirementBean.sex = jobRequirementBean.sex.equals("1") ? "男" : (jobRequirementBean.sex.equals("2") ? "女" : "不限性别");
        }
        mTvSex.setText(jobRequirementBean.sex);
        mTvAge.setText(jobRequirementBean.age);
        mTvEducation.setText(jobRequirementBean.education);
        mEtRequirement.setText(jobRequirementBean.requirement);

    }

    @Override
    public void initView() {

        mViewHead.setTitle("工作要求");
        // This right-hand header text is the save button that triggers onRightClick.
        mViewHead.setRightText("保存");
        mViewHead.setHeaderClickListener(onHeaderClickListener);

        // Attached here so bean.requirement follows every edit of the text field.
        mEtRequirement.addTextChangedListener(textWatcher);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_job_requirement;
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    /**
     * 提示
     */
    public void showToast(String str) {
        ToastUtil.showMessage(mContext, str);
    }


}
