/*
 * Loads and shows one complaint. initData creates the presenter, resumes it, gives it the "id"
 * extra and asks for the detail. The presenter answers through getDetail(), which fills the job
 * card and the complaint text. The score field of the card is hidden in initView. Complaint images
 * arrive as one comma-separated string and go into a horizontal list, which is hidden when the
 * string is empty.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.resp.ComplainDetailResp;
import com.garvitec.tchl.presenter.ComplainDetailPresenter;
import com.garvitec.tchl.ui.adapter.ImageAdapter;
import com.garvitec.tchl.utils.CommonUtils;
import com.garvitec.tchl.utils.CommonViewUtils;
import com.garvitec.tchl.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One complaint ("id"): the job card as in the list row, its reason, description and images.
 */
public class ComplainDetailActivity extends BaseFragmentActivity implements ComplainDetailPresenter.View {
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.item_complain_time)
    TextView mTvTime;
    @BindView(R.id.item_complain_state)
    TextView mTvStatus;
    @BindView(R.id.item_complain_logo)
    SimpleDraweeView mSdvLogo;
    @BindView(R.id.item_complain_company)
    TextView mTvCompanyName;
    @BindView(R.id.item_complain_because)
    TextView mTvBecause;
    @BindView(R.id.job_name)
    TextView mTvJobName;
    @BindView(R.id.job_salary)
    TextView mTvSalary;
    @BindView(R.id.job_score)
    TextView mTvScore;
    @BindView(R.id.job_people_num)
    TextView mTvPeopleNum;
    @BindView(R.id.complain_describe)
    TextView mTvDescribe;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    ComplainDetailPresenter presenter;

    @Override
    public int getLayout() {
        return R.layout.activity_complain_detail;
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        presenter = new ComplainDetailPresenter(this);
        presenter.onResume();
        presenter.setId(getIntent().getStringExtra("id"));
        presenter.getDetail();
    }

    @Override
    public void initView() {
        mViewHead.setTitle("投诉详情");
        mTvScore.setVisibility(View.GONE);
    }

    @Override
    public void getDetail(ComplainDetailResp.DataBean d) {
        mTvTime.setText("发起时间：" + CommonUtils.getDateToString(d.create_time));
        // The status text and its look are set by CommonViewUtils from the state value.
        CommonViewUtils.setCompalinView(mTvStatus, d.state);
        ImageUtils.loadImg(mSdvLogo, d.img);
        // With String.valueOf, a null businessname object shows as the text "null" rather than an
        // empty line.
        mTvCompanyName.setText(String.valueOf(d.businessname));
        mTvBecause.setText(d.because);
        mTvJobName.setText(d.pname);
        CommonViewUtils.setSalaryView(mTvSalary, d.salarytype, d.salary);
        CommonViewUtils.setPeopleNumView(mTvPeopleNum, d.qynum, d.recruitnum);
        mTvDescribe.setText(d.describe);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the image list.
        if (!TextUtils.isEmpty(d.complaint_img)) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(manager);
            // Split on commas: "a.jpg,b.jpg" gives two items. The result is copied into an
            // ArrayList so the adapter gets a resizable list, not the fixed-size view that
            // Arrays.asList returns.
            mRecyclerView.setAdapter(new ImageAdapter(mContext, new ArrayList<>(Arrays.asList(d.complaint_img.split(",")))));
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the onResume in initData.
        presenter.onPause();
    }
}
