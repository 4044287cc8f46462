/*
 * Shows one job, its company and four tabbed JobBaomingFragment pages, and lets the header's right
 * button cancel the job. The pid extra drives presenter.getJobDetail, and the response arrives in
 * jobDetail. jobDetail fills the views, stores startdate and cacle_money for the cancel check, and
 * builds the pager. Cancelling uses the same dialog chain as the job list: confirmation, payment
 * password, then presenter.cancleJob. turnToFinish closes the screen when the presenter calls it.
 */
package com.garvitec.tchl.ui.act;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.resp.JobStructionDetailResp;
import com.garvitec.tchl.presenter.JobStructionDetailPresenter;
import com.garvitec.tchl.ui.adapter.ViewPagerAdapter;
import com.garvitec.tchl.ui.fragment.JobBaomingFragment;
import com.garvitec.tchl.ui.view.TipsDialog;
import com.garvitec.tchl.ui.view.paypass.PassWordDialog;
import com.garvitec.tchl.ui.view.paypass.impl.DialogCompleteListener;
import com.garvitec.tchl.utils.CommonUtils;
import com.garvitec.tchl.utils.CommonViewUtils;
import com.garvitec.tchl.utils.ImageUtils;
import com.garvitec.tchl.utils.IntentUtils;

public class JobStructionDetailActivity extends BaseFragmentActivity implements JobStructionDetailPresenter.View {

    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.me_job_struction_ll)
    LinearLayout mLlJob;
    @BindView(R.id.job_name)
    TextView mTvJobName;
    @BindView(R.id.job_salary)
    TextView mTvJobSalary;
    @BindView(R.id.job_salary_type)
    TextView mTvJobSalaryType;
    @BindView(R.id.job_people_num)
    TextView mTvJobPeople;
    @BindView(R.id.job_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.job_company_logo)
    SimpleDraweeView mSdvCompanyLogo;
    @BindView(R.id.job_company_distance)
    TextView mTvCompanyDistance;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    /**
     * Tab titles. jobDetail reads indices 0 to 3, so the array needs at least four entries or
     * mTitle[i] throws ArrayIndexOutOfBoundsException.
     */
    @BindArray(R.array.tab_job_baoming)
    String[] mTitle;

    JobStructionDetailPresenter presenter;
    ViewPagerAdapter mPagerAdapter;

    /**
     * Arrives as a String extra; JobStructionActivity supplies it as the text form of an int pid.
     */
    String pid;
    /**
     * startdate and cacle_money stay unset until jobDetail runs, and the header's cancel button
     * reads both.
     */
    String startdate;
    double cacle_money;

    private NormalHeaderView.OnHeaderClickListener onHeaderClickListener = new NormalHeaderView.OnHeaderClickListener() {
        @Override
        public void onLeftClick() {
            finish();
        }

        @Override
        public void onRightClick() {
            // Same rule as the list screen: a cancel is allowed only when
            // isDateOneBigger(startdate, current time) returns true.
            if (CommonUtils.isDateOneBigger(startdate, CommonUtils.getCurrentTime())) {
                //当前工作还未开始  可以取消
                showTipsDialogWithTwoBtn(pid, cacle_money);
            } else {
                showToast("当前工作已经开始，不能取消");
            }
        }
    };

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_job_struction_detail;
    }

    @Override
    public void initData() {
        pid = getIntent().getStringExtra("pid");
        presenter = new JobStructionDetailPresenter(this);
        presenter.onResume();
        presenter.getJobDetail(pid);
    }

    @Override
    public void initView() {
        // Salary type and distance are hidden before any data arrives, and nothing here shows them
        // again.
        mTvJobSalaryType.setVisibility(View.GONE);
        mTvCompanyDistance.setVisibility(View.GONE);
        mViewHead.setTitle("招聘详情");
        // The right header text makes onRightClick the entry point for cancelling.
        mViewHead.setRightText("取消职位");
        mViewHead.setHeaderClickListener(onHeaderClickListener);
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
    public void jobDetail(final JobStructionDetailResp value) {
        // Saved before the views are filled so the header's cancel check uses this job's start
        // date and fee.
        startdate = value.data.startdate;
        cacle_money = value.data.cancel_money;
        mTvJobName.setText(value.data.pname);
        CommonViewUtils.setSalaryView(mTvJobSalary, value.data.salarytype, value.data.salary);
        CommonViewUtils.setPeopleNumView(mTvJobPeople, value.data.qynum, value.data.recruitnum);
        mTvCompanyName.setText(value.data.businessname);
        mLlJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the job block opens the job's detail through IntentUtils, using the
                // response's own pid rather than the extra.
                IntentUtils.turnToJobDetailAct(mContext, "" + value.data.pid);
            }
        });
        ImageUtils.loadImg(mSdvCompanyLogo, value.data.img);


        // A fresh adapter is built on every call, so a repeated response replaces the tabs instead
        // of adding more.
        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Four pages are built. Each gets its index as the string "0" to "3" under "type", plus
        // pid, the response's userid as "businessid", and the whole response, which
        // putSerializable requires to be Serializable.
        for (int i = 0; i < 4; i++) {
            JobBaomingFragment f = new JobBaomingFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "" + i);
            bundle.putString("pid", pid);
            bundle.putString("businessid", "" + value.data.userid);
            bundle.putSerializable("data", value);
            f.setArguments(bundle);
            mPagerAdapter.addFragment(f, mTitle[i]);
        }
        mPagerAdapter.notifyDataSetChanged();
        mTabLayout.setTabsFromPagerAdapter(mPagerAdapter);
        mViewPager.setAdapter(mPagerAdapter);
        // The limit equals the page count of 4, so every tab's fragment is kept alive while the
        // user swipes.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        // Links tab taps and page swipes in both directions.
        mTabLayout.setupWithViewPager(mViewPager);

    }

    @Override
    public void turnToFinish() {
        finish();
    }

    /**
     * Same confirmation as in JobStructionActivity but keyed only by pid; for example, a
     * cancel_money of 15.5 shows as "15.5".
     */
    public void showTipsDialogWithTwoBtn(final String pid, double money) {
        TipsDialog t = new TipsDialog(mContext);
        t.messageHtml("将扣除" + money + "元的保证金\n<font color = '#00ff00'>违约扣款规则</font>");
        t.setMessageLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SysMsgDetailActivity.class);
                intent.putExtra("type", 2);
                mContext.startActivity(intent);
            }
        });
        t.setDoubleActionMode();
        t.leftAction("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        t.rightAction("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The confirmation closes before the password prompt appears.
                showPayPassDialog(pid);
            }
        });
        t.show();
    }

    private void showPayPassDialog(final String pid) {
        new PassWordDialog(mContext).setTitle("请输入支付密码").setCompleteListener(new DialogCompleteListener() {
            @Override
            public void dialogCompleteListener(String password) {
                // Sends pid and the entered password to presenter.cancleJob; turnToFinish is the
                // View callback that closes this screen.
                presenter.cancleJob(pid, password);
            }
        }).show();
    }
}
