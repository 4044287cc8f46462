/*
 * Shows a paged, pull-to-refresh list of jobs whose filter values come from the launching intent's
 * extras. A JobListPresenter fetches the pages and reports back through the View callbacks this
 * activity implements. initView depends on the presenter and JobAdapter that initData creates,
 * then wraps the adapter in an LRecyclerViewAdapter and starts the first refresh. mData is the one
 * list shared by the adapter and the item-click handler: refreshSuc replaces its contents and
 * loadMoreSuc appends to them.
 */
package com.garvitec.tchl.ui.act;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.resp.JobListResp;
import com.garvitec.tchl.presenter.JobListPresenter;
import com.garvitec.tchl.ui.adapter.JobAdapter;
import com.garvitec.tchl.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class JobListActivity extends BaseFragmentActivity implements JobListPresenter.View {


    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.recyclerView)
    LRecyclerView mRecyclerView;

    JobListPresenter presenter;
    LRecyclerViewAdapter mAdapter;
    JobAdapter mJobAdapter;
    /**
     * This same instance is handed to JobAdapter, so changes made here plus notifyDataSetChanged
     * update the rows. Assigning a new list would detach it from the adapter.
     */
    List<JobListResp.DataBean> mData = new ArrayList<>();

    View mViewNone;

    /**
     * Pull-to-refresh resets the presenter's page to 1 before it requests again.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            presenter.setPage(1);
            presenter.refresh();
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            presenter.loadMore();
        }
    };

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int i) {
            // Position i indexes mData directly. pid is joined with "" to pass it on as a String.
            IntentUtils.turnToJobDetailAct(mContext,mData.get(i).pid+"");
        }
    };

    @Override
    public void initData() {

        presenter = new JobListPresenter(this);
        presenter.onResume();
        Bundle extras = getIntent().getExtras();
        // Each filter value is copied from the extras into the presenter before any request is
        // made; a missing key yields null.
        presenter.setListtype(extras.getString("listtype"));
        mViewHead.setTitle(extras.getString("title"));
        presenter.setKeyword(extras.getString("keyword"));
        presenter.setLatitude(extras.getString("latitude"));
        presenter.setLongitude(extras.getString("longitude"));
        presenter.setCity(extras.getString("city"));

        // Built over mData here so initView can wrap it for the LRecyclerView.
        mJobAdapter = new JobAdapter(mContext, mData);

    }

    @Override
    public void initView() {

        mViewHead.setTitle(getIntent().getStringExtra("title"));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setOnLoadMoreListener(loadMoreListener);
        mRecyclerView.setOnRefreshListener(refreshListener);

        // Inflated with no parent and shown by the list while the adapter has no rows.
        mViewNone = LayoutInflater.from(mContext).inflate(R.layout.view_normal_no_data, null);
        mRecyclerView.setEmptyView(mViewNone);
        mAdapter = new LRecyclerViewAdapter(mJobAdapter);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(itemClickListener);

        presenter.refresh();

    }

    @Override
    public int getLayout() {
        return R.layout.activity_job_list;
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public void showToast(String str) {
        ToastUtil.showMessage(mContext, str);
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
    public void refreshSuc(List<JobListResp.DataBean> list) {
        mRecyclerView.refreshComplete(1);
        // Clears before adding, so a refresh replaces the whole list rather than adding to it.
        mData.clear();
        mData.addAll(list);
        mJobAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreSuc(List<JobListResp.DataBean> list) {
        // Load-more appends to the end, and refreshSuc clears the list first.
        mData.addAll(list);
        mRecyclerView.refreshComplete(1);
        mJobAdapter.notifyDataSetChanged();
    }

    @Override
    public void noLoadMore() {
        // Marks the list as having no further pages.
        mRecyclerView.setNoMore(true);
    }
}
