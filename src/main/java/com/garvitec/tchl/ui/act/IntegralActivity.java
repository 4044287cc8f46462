/*
 * Shows the user's credit score as stars above a paged list of comments. initData creates the
 * presenter, passes it the cached identity and auth flag, and requests the profile and the comment
 * list. initView needs the presenter for the adapter, and builds the list with a score header and
 * an empty-state view. Results come back through the View callbacks, and scrolling to the end asks
 * for the next page.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.koalabear.widgets.utils.ToastUtil;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.resp.IntegralResp;
import com.garvitec.tchl.presenter.IntegralPresenter;
import com.garvitec.tchl.ui.adapter.IntegralCommentAdapter;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class IntegralActivity extends BaseFragmentActivity implements IntegralPresenter.View {
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.recyclerView)
    LRecyclerView mRecyclerView;
    TextView mTvScore;
    MaterialRatingBar mRatingbar;
    IntegralCommentAdapter mJobCommentAdapter;
    LRecyclerViewAdapter mAdapter;
    /**
     * Shared with the comment adapter; getIntegral edits it in place and then notifies.
     */
    List<IntegralResp.DataBean> mData = new ArrayList<>();
    View mHead;
    View mNone;

    IntegralPresenter presenter;

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_integral;
    }

    @Override
    public void initData() {
        presenter = new IntegralPresenter(this);
        presenter.onResume();
        presenter.setIdentify(UserInfoCache.getCache().getIdentify());
        presenter.setAuth(UserInfoCache.getCache().getIsAuth());
        presenter.getUserInfo();
        presenter.getIntegral();
    }

    @Override
    public void initView() {
        mViewHead.setTitle("信誉积分");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mHead = LayoutInflater.from(mContext).inflate(R.layout.head_integral, mRecyclerView, false);
        mNone = LayoutInflater.from(mContext).inflate(R.layout.view_normal_no_data, null);
        // The identity given to the presenter in initData is passed on to the adapter, so initData
        // must run first.
        mJobCommentAdapter = new IntegralCommentAdapter(mContext, mData, presenter.getIdentify());
        // The wrapper adds header support; the header view is added to it, not to the inner
        // adapter.
        mAdapter = new LRecyclerViewAdapter(mJobCommentAdapter);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setOnLoadMoreListener(loadMoreListener);
        mRecyclerView.setEmptyView(mNone);
        mTvScore = mHead.findViewById(R.id.integral_score);
        mRatingbar = mHead.findViewById(R.id.ratingbar);
        mAdapter.addHeaderView(mHead);
        mRecyclerView.setAdapter(mAdapter);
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
    public void getIntegral(List<IntegralResp.DataBean> list) {
        // Page 1 replaces the list; load-more pages are appended.
        if (presenter.getPage() == 1) mData.clear();
        mData.addAll(list);
        // Both the wrapper and the inner adapter are told about the new rows.
        mAdapter.notifyDataSetChanged();
        mJobCommentAdapter.notifyDataSetChanged();

    }

    @Override
    public void refreshScore(float score) {
        // The score is divided by ten: 45 becomes 4.5, shown as "4.5" and as four and a half
        // stars.
        float stars = score / 10;
        mTvScore.setText(stars + "");
        mRatingbar.setRating(stars);
    }

    @Override
    public void noLoadMore() {
        // Stops further load-more calls once the presenter reports there are no more pages.
        mRecyclerView.setLoadMoreEnabled(false);
    }

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Advances the page before fetching, so getIntegral sees a page above 1 and appends.
            int page = presenter.getPage() + 1;
            presenter.setPage(page);
            presenter.getIntegral();
        }
    };
}
