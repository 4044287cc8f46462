/*
 * Collects a new job's fields into JobPublishPresenter and submits them. Text inputs push each
 * change to the presenter through one shared listener. Pickers and selector dialogs set the dates,
 * hours, pay type and job type. The description, requirement, contract and notes screens open with
 * the presenter's current values, and their answers arrive through the three @Subscribe methods on
 * the main thread. The header's right button checks the required fields in order and shows the
 * first gap as a toast; only a complete form reaches the bond dialog, whose confirm step asks for
 * the pay password and calls presenter.submit.
 */
package com.garvitec.tchl.ui.act;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.addapp.pickers.listeners.OnMoreItemPickListener;
import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.LinkagePicker;

import com.pridedor.koalabear.widgets.CommonUtils;
import com.pridedor.koalabear.widgets.input.CommonItemEditText;
import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.koalabear.widgets.pick.BaseSelectorDialog;
import com.pridedor.koalabear.widgets.pick.SelectorDialog;
import com.pridedor.koalabear.widgets.utils.ToastUtil;
import com.pridedor.koalabear.widgets.wheelview.ArrayWheelAdapter;
import com.pridedor.sdmoney.common.Constants;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.AddressEvent;
import com.garvitec.tchl.modle.PublishJobEvent;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.resp.JobRequirementBean;
import com.garvitec.tchl.presenter.JobPublishPresenter;
import com.garvitec.tchl.ui.view.TipsDialog;
import com.garvitec.tchl.ui.view.paypass.PassWordDialog;
import com.garvitec.tchl.ui.view.paypass.impl.DialogCompleteListener;
import com.garvitec.tchl.utils.IntentUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * An employer publishes a job: the form fills JobPublishPresenter, the description, requirement,
 * contract and notes screens send their results back through EventBus, and 发布 pays the bond with
 * the pay password.
 */
public class PublishJobActivity extends BaseFragmentActivity implements JobPublishPresenter.View {

    NormalHeaderView mViewHead;
    CommonItemEditText mEtJobName;
    CommonItemEditText mEtSalary;
    CommonItemEditText mEtJobNum;
    TextView mTvDate;
    TextView mTvTime;
    TextView mTvAdd;
    TextView mTvPayStyle;
    TextView mTvStyle;
    TextView mTvDescription;
    TextView mTvRequirement;
    TextView mTvContract;
    TextView mTvCareful;

    JobPublishPresenter presenter;
    private SelectorDialog mCommonSelectorDialog;

    /**
     * One listener serves all three inputs: the view id that comes with the text picks the
     * presenter setter, and any other id is ignored.
     */
    CommonItemEditText.AfterTextChangeListener afterTextChangeListener = (s, viewId) -> {
        switch (viewId) {
            case R.id.publish_job_name:
                presenter.setPname(s.toString());
                break;
            case R.id.publish_job_salary:
                presenter.setSalary(s.toString());
                break;
            case R.id.publish_job_num:
                presenter.setRecruitnum(s.toString());
                break;
        }
    };

    NormalHeaderView.OnHeaderClickListener onHeaderClickListener = new NormalHeaderView.OnHeaderClickListener() {
        @Override
        public void onLeftClick() {
            finish();
        }

        // Checks run in form order and stop at the first gap: name, job type, pay type, salary,
        // headcount, both dates, both hours, place, description, then a pay password in
        // UserInfoCache. Requirement, contract and notes are not checked, so they may still be
        // empty.
        @Override
        public void onRightClick() {
            if (TextUtils.isEmpty(presenter.getPname())) {
                showToast("请输入工作名称");
                return;
            }
            if (TextUtils.isEmpty(presenter.getPcate())) {
                showToast("请选择工作类型");
                return;
            }
            if (TextUtils.isEmpty(presenter.getSalarytype())) {
                showToast("请选择结算方式");
                return;
            }
            if (TextUtils.isEmpty(presenter.getSalary())) {
                showToast("请输入薪资");
                return;
            }
            if (TextUtils.isEmpty(presenter.getRecruitnum())) {
                showToast("请输入招聘人数");
                return;
            }
            if (TextUtils.isEmpty(presenter.getStartdate()) || TextUtils.isEmpty(presenter.getEnddate())) {
                showToast("请选择工作日期");
                return;
            }
            if (TextUtils.isEmpty(presenter.getStarttime()) || TextUtils.isEmpty(presenter.getEndtime())) {
                showToast("请选择工作时间");
                return;
            }
            if (TextUtils.isEmpty(presenter.getWorkplace())) {
                showToast("请选择工作地点");
                return;
            }
            if (TextUtils.isEmpty(presenter.getPdescribe())) {
                showToast("请填写工作描述");
                return;
            }
            // Checked last, so this toast only appears once the form itself is complete.
            if (TextUtils.isEmpty(UserInfoCache.getCache().getPayPwd())) {
                showToast("未设置支付密码，请充值后进行设置");
                return;
            }
            showBondDialog();
        }
    };

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_publish_job;
    }

    @Override
    public void initData() {
        presenter = new JobPublishPresenter(this);
        presenter.onResume();
    }

    @Override
    public void initView() {
        mViewHead.setTitle("发布职位");
        mViewHead.setRightText("发布");
        mViewHead.setHeaderClickListener(onHeaderClickListener);
        mEtJobName.setAfterTextChangeListener(afterTextChangeListener);
        mEtSalary.setAfterTextChangeListener(afterTextChangeListener);
        mEtJobNum.setAfterTextChangeListener(afterTextChangeListener);
    }

    /**
     * Routes row clicks by view id. Each sub-screen gets the presenter's current values so it
     * opens prefilled, and its result comes back as an event, not as an activity result.
     */
    void click(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.publish_job_date:
                showDateDialog(true, null);
                break;
            case R.id.publish_job_time:
                showTimePicker();
                break;
            case R.id.publish_job_add:
                IntentUtils.turnToAddListAct(mContext);
                break;
            case R.id.publish_job_pay_style:
                showCommonSelectorDialog(mTvPayStyle, Constants.job.payTypes);
                break;
            case R.id.publish_job_style:
                showCommonSelectorDialog(mTvStyle, Constants.job.jobTypes);
                break;
            case R.id.publish_job_description:
                intent = new Intent(mContext, JobDescriptionActivity.class);
                intent.putExtra("content", presenter.getPdescribe());
                // The URI list is copied into an ArrayList and cast to Serializable so it travels
                // as one extra; getPimgPaths must not return null, or the copy throws.
                intent.putExtra("imgPath", (Serializable) new ArrayList<>(presenter.getPimgPaths()));
                startActivity(intent);
                break;
            case R.id.publish_job_requirement:
                intent = new Intent(mContext, JobRequirementActivity.class);
                intent.putExtra("sex", presenter.getPsex());
                intent.putExtra("age", presenter.getPage());
                intent.putExtra("education", presenter.getPeducation());
                intent.putExtra("other", presenter.getPother());
                startActivity(intent);
                break;
            case R.id.publish_job_contract:
                intent = new Intent(mContext, ContractActivity.class);
                // Set to true explicitly; ContractActivity would also default to editable if the
                // extra were missing.
                intent.putExtra("isEditable", true);
                intent.putExtra("contract", presenter.getLaborcontract());
                startActivity(intent);
                break;
            case R.id.publish_job_careful:
                intent = new Intent(mContext, JobCareFulActivity.class);
                intent.putExtra("content", presenter.getAttention());
                startActivity(intent);
                break;
        }
    }

    /**
     * The start date is picked first, from today on; the end date then from the start date on.
     */
    private void showDateDialog(final boolean isStart, final String startdate) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, hence the +1 to match the picker's one-based months.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        final DatePicker picker = new DatePicker(this);
        picker.setCanLoop(false);
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        if (isStart) {
            picker.setRangeStart(year, month, day);
        } else {
            // startdate comes from this method's own first pick as year-month-day joined by '-',
            // so the split gives three parts that parse back to ints.
            String[] s = startdate.split("-");
            picker.setRangeStart(Integer.parseInt(s[0]), Integer.parseInt(s[1]), Integer.parseInt(s[2]));
        }
        // Both pickers end on 31 December of the following year.
        picker.setRangeEnd(year + 1, 12, 31);
        picker.setTitleText(isStart ? "开始日期" : "结束日期");
        picker.setLineColor(getResources().getColor(R.color.line_color_grey));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String date = year + "-" + month + "-" + day;
                // Picking a start date opens a second picker for the end date and carries the
                // start along. Nothing is stored until the end date is picked, so cancelling the
                // second picker keeps the earlier range.
                if (isStart) {
                    showDateDialog(false, date);
                } else {
                    presenter.setStartdate(startdate);
                    presenter.setEnddate(date);
                    mTvDate.setText(startdate + " 至 " + date);
                    mTvDate.setTextColor(getResources().getColor(R.color.font_color_dark));
                }
            }
        });
        picker.show();
    }

    /**
     * Rebuilt by provideFirstData each time the picker asks; it holds the 24 whole hours "00:00"
     * to "23:00".
     */
    ArrayList<String> hourList = new ArrayList<>();

    /**
     * Start and end hour in one linked picker; the end hour is always later than the start.
     */
    private void showTimePicker() {
        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {
            @Override
            public List<String> provideFirstData() {
                hourList = new ArrayList<>();
                for (int i = 0; i < 24; i++) {
                    hourList.add(String.format("%02d:00", i));
                }
                return hourList;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                List<String> list = new ArrayList<>();
                // End hours begin one past the chosen start: start index 22 leaves only "23:00",
                // and start index 23 leaves an empty list.
                for (int i = firstIndex + 1; i < 24; i++) {
                    list.add(String.format("%02d:00", i));
                }
                return list;
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return null;
            }

            @Override
            public boolean isOnlyTwo() {
                return true;
            }
        };
        LinkagePicker picker = new LinkagePicker(this, provider);
        picker.setCanLoop(false);
        picker.setLabel("至", "");
        picker.setLineColor(getResources().getColor(R.color.line_color_grey));
        picker.setSubmitTextColor(getResources().getColor(R.color.font_color_orange_2));
        picker.setOnMoreItemPickListener(new OnMoreItemPickListener<String>() {
            @Override
            public void onItemPicked(String first, String second, String third) {
                // An empty end value occurs when no end hour exists, as after a start of 23:00;
                // the pick is then dropped and nothing changes.
                if (TextUtils.isEmpty(second)) {
                    return;
                }
                presenter.setStarttime(first);
                presenter.setEndtime(second);
                mTvTime.setText(first + " - " + second);
                mTvTime.setTextColor(getResources().getColor(R.color.font_color_dark));
            }
        });
        picker.show();
    }

    private void showCommonSelectorDialog(final TextView view, final HashMap<String, String> map) {
        // The labels to show are built from map. On done, the string that getKey finds in map for
        // the chosen label is what the presenter stores, while the row shows the label itself.
        String[] str = CommonUtils.getMapStr(map);
        mCommonSelectorDialog = (SelectorDialog) new SelectorDialog.Builder(mContext).setOnSelectDialogClickListener(new BaseSelectorDialog.OnSelectorButtonClickListener() {
            @Override
            public void onDone(View v, CharSequence selectStr) {
                String key = CommonUtils.getKey(map, selectStr.toString());
                // The target view picks the setter: the pay-type row sets salarytype, and any
                // other caller sets pcate.
                if (view == mTvPayStyle) {
                    presenter.setSalarytype(key);
                } else {
                    presenter.setPcate(key);
                }
                view.setText(selectStr.toString());
                view.setTextColor(getResources().getColor(R.color.font_color_dark));
            }

            @Override
            public void onCancel(View v, CharSequence selectStr) {

            }
        }).setTitle(" ").build();
        // A new dialog is built on every call; the adapter is set on that fresh dialog just before
        // it is shown.
        if (mCommonSelectorDialog != null && !mCommonSelectorDialog.isShowing()) {
            mCommonSelectorDialog.setAdapter(new ArrayWheelAdapter<String>(mContext, str));
            mCommonSelectorDialog.show();
        }
    }

    /**
     * 保证金提示，确定后输入支付密码发布
     */
    private void showBondDialog() {
        TipsDialog dialog = new TipsDialog(mContext);
        // The bond amount is read from the presenter at the moment the dialog opens.
        dialog.message("需缴纳保证金" + presenter.getBoundMoney() + "元");
        dialog.setDoubleActionMode();
        dialog.leftAction("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.rightAction("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The tips dialog is dismissed first, then the password dialog opens. The entered
                // text goes to submit unchanged.
                new PassWordDialog(mContext).setTitle("请输入支付密码").setCompleteListener(new DialogCompleteListener() {
                    @Override
                    public void dialogCompleteListener(String inputText) {
                        presenter.submit(inputText);
                    }
                }).show();
            }
        });
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishJobEvent(PublishJobEvent event) {
        // Each sub-screen posts with its own key, and unknown keys are ignored. For JOB_DESC, a
        // null URI list becomes an empty one, so the copy in click() does not fail the next time
        // the description opens.
        switch (event.key) {
            case Constants.job.JOB_DESC:
                presenter.setPdescribe(event.content);
                presenter.setPimg(event.img);
                presenter.setPimgPaths(event.imgUris != null ? event.imgUris : new ArrayList<Uri>());
                mTvDescription.setText(event.content);
                break;
            case Constants.job.JOB_CONTRACT:
                presenter.setLaborcontract(event.content);
                mTvContract.setText(event.content);
                break;
            case Constants.job.JOB_ATTENTION:
                presenter.setAttention(event.content);
                mTvCareful.setText(event.content);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequirementEvent(JobRequirementBean bean) {
        // The requirement screen sends a JobRequirementBean instead of a PublishJobEvent; only its
        // free-text requirement is shown in the row.
        presenter.setPsex(bean.sex);
        presenter.setPage(bean.age);
        presenter.setPeducation(bean.education);
        presenter.setPother(bean.requirement);
        mTvRequirement.setText(bean.requirement);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(AddressEvent event) {
        // The detail is appended with no separator: place "A" with detail "B" gives "AB". An empty
        // or null detail adds nothing.
        String place = event.data.place + (TextUtils.isEmpty(event.data.placedetail) ? "" : event.data.placedetail);
        presenter.setWorkplace(place);
        // The coordinates are kept alongside the text so the presenter has both the place name and
        // the position.
        presenter.setLatitude(event.data.latitude);
        presenter.setLongitude(event.data.longitude);
        mTvAdd.setText(place);
        mTvAdd.setTextColor(getResources().getColor(R.color.font_color_dark));
    }

    @Override
    public void publishSuc() {
        // Closing on success returns to the previous screen; no result is passed back.
        finish();
    }

    @Override
    public void noMoney() {
        // showNoMoneyDialog comes from the base activity, which offers the next step when the
        // balance cannot cover the bond.
        showNoMoneyDialog();
    }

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
}
