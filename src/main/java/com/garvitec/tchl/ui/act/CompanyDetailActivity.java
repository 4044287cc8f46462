/*
 * Shows an employer's card, its open jobs and its comments, each fed by its own presenter.
 * initData reads the "id" and "is_auth" extras. For each presenter it calls onResume, hands over
 * both values and starts the load. The presenters answer through detail(), jobList() and
 * comments(). onDestroy pauses all three presenters.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.resp.CommentResp;
import com.garvitec.tchl.modle.resp.CompanyDetailResp;
import com.garvitec.tchl.modle.resp.PositionResp;
import com.garvitec.tchl.presenter.CompanyCommentPresenter;
import com.garvitec.tchl.presenter.CompanyDetailPresenter;
import com.garvitec.tchl.presenter.NeedJobPresenter;
import com.garvitec.tchl.ui.adapter.CompanyCommentAdapter;
import com.garvitec.tchl.ui.adapter.CompanyJobAdapter;
import com.garvitec.tchl.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * An employer's page: its card ("id" businessid, "is_auth"), its open jobs and the ratings it got.
 */
public class CompanyDetailActivity extends BaseFragmentActivity implements CompanyDetailPresenter.View,
        NeedJobPresenter.View, CompanyCommentPresenter.View {
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.company_logo)
    SimpleDraweeView mSdvLogo;
    @BindView(R.id.company_name)
    TextView mTvName;
    @BindView(R.id.ratingbar)
    MaterialRatingBar mRatingBar;
    @BindView(R.id.ratingbar_score)
    TextView mTvScore;
    @BindView(R.id.company_level)
    TextView mTvLevel;
    @BindView(R.id.company_place)
    TextView mTvPlace;
    @BindView(R.id.company_introduction)
    TextView mTvIntroduction;
    @BindView(R.id.company_job_list)
    RecyclerView mRvJob;
    @BindView(R.id.company_comment_list)
    RecyclerView mRvComment;

    CompanyDetailPresenter presenter;
    NeedJobPresenter jobPresenter;
    CompanyCommentPresenter commentPresenter;
    /**
     * These two lists are the ones handed to the adapters in initView, so the callbacks must
     * refill them in place; assigning a new list here would leave the adapters showing the old
     * one.
     */
    List<PositionResp.DataBean> mJobs = new ArrayList<>();
    List<CommentResp.DataBean> mComments = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_company_detail;
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        String id = getIntent().getStringExtra("id");
        String isAuth = getIntent().getStringExtra("is_auth");
        presenter = new CompanyDetailPresenter(this);
        // Each presenter is resumed before its setters and request, and paused again in onDestroy.
        presenter.onResume();
        presenter.setBusinessid(id);
        presenter.setIsauth(isAuth);
        // Either extra is null when the caller did not put it; both are passed on without a check.
        presenter.detail();

        jobPresenter = new NeedJobPresenter(this);
        jobPresenter.onResume();
        jobPresenter.setBussinessid(id);
        jobPresenter.setIsAuth(isAuth);
        jobPresenter.refresh();

        commentPresenter = new CompanyCommentPresenter(this);
        commentPresenter.onResume();
        commentPresenter.setBussinessid(id);
        commentPresenter.setIsAuth(isAuth);
        commentPresenter.refresh();
    }

    @Override
    public void initView() {
        mViewHead.setTitle("公司详情");
        mRvJob.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the list does not take scroll gestures for itself.
        mRvJob.setNestedScrollingEnabled(false);
        mRvJob.setAdapter(new CompanyJobAdapter(mContext, mJobs));
        mRvComment.setLayoutManager(new LinearLayoutManager(mContext));
        mRvComment.setNestedScrollingEnabled(false);
        mRvComment.setAdapter(new CompanyCommentAdapter(mContext, mComments));
    }

    @Override
    public void detail(CompanyDetailResp resp) {
        ImageUtils.loadImg(mSdvLogo, resp.data.img);
        mTvName.setText(resp.data.businessname);
        // The score is divided by 10 for both the text and the stars: a score of 45 shows "4.5"
        // and a rating of 4.5.
        mTvScore.setText(resp.data.score / 10f + "");
        mRatingBar.setRating(resp.data.score / 10f);
        mTvLevel.setText("等级：" + resp.data.level);
        mTvPlace.setText(resp.data.place);
        mTvIntroduction.setText(resp.data.introduction);
    }

    @Override
    public void jobList(List<PositionResp.DataBean> beanList) {
        // Cleared and refilled rather than replaced, because the adapter holds this same list
        // object; notifyDataSetChanged then redraws every row.
        mJobs.clear();
        mJobs.addAll(beanList);
        mRvJob.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void comments(List<CommentResp.DataBean> comments) {
        // Same in-place refill as jobList, for the comment adapter's list.
        mComments.clear();
        mComments.addAll(comments);
        mRvComment.getAdapter().notifyDataSetChanged();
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
        presenter.onPause();
        jobPresenter.onPause();
        commentPresenter.onPause();
    }
}
