/*
 * Builds the list once. The subclass adapter is wrapped in an LRecyclerViewAdapter with this
 * fragment as the item-click listener, and the pull-down and load-more gestures are routed to the
 * presenter. The presenter's results come back through refreshRecyclerView, which replaces mData,
 * or loadMoreRecyclerView, which appends to it; both end the loading indicator with mPageSize.
 */
package com.garvitec.tchl.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvitec.tchl.R;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.pridedor.sdmoney.common.Constants;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * A paged list in R.id.recyclerView: pull-down calls the presenter's refresh, reaching the end its
 * loadMore. getPresenter runs before getAdapter, OnActCreate last, once a fragment, as in
 * BaseFragment: a re-attached fragment gets the same view back. Nothing loads by itself.
 */
public abstract class BaseListFragment<T> extends Fragment implements OnItemClickListener {

    protected Context mContext;
    /**
     * The adapter built by the subclass is expected to show this list, which is why the two update
     * methods change it in place.
     */
    protected List<T> mData = new ArrayList<>();
    protected LRecyclerView mRecyclerView;
    protected LRecyclerViewAdapter mAdapter;
    /**
     * Passed to refreshComplete after each refresh or load-more.
     */
    protected int mPageSize = Constants.api.SIZE;
    /**
     * Read only after OnActCreate, so a subclass can turn the empty view off there or earlier.
     */
    protected boolean needEmpty = true;
    private View mRoot;

    public abstract void OnActCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract int getLayout();

    public abstract BaseRecyclerViewAdapter getAdapter();

    public abstract BaseListPresenter getPresenter();

    @Override
    public abstract void onItemClick(View view, int position);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // A fragment re-attached by its host gets its existing view back, with no new binding,
        // listeners or presenter.
        if (mRoot != null) {
            return mRoot;
        }
        View root = mRoot = inflater.inflate(getLayout(), container, false);
        ButterKnife.bind(this, root);
        // Every layout returned by getLayout must contain an LRecyclerView with id recyclerView,
        // or this cast and the calls after it fail.
        mRecyclerView = (LRecyclerView) root.findViewById(R.id.recyclerView);
        // The presenter is captured once here; the gesture listeners keep calling this instance,
        // so it must not be null when a gesture fires.
        final BaseListPresenter presenter = getPresenter();
        BaseRecyclerViewAdapter adapter = getAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With a null adapter, mAdapter stays null, and refreshRecyclerView and
        // loadMoreRecyclerView would then fail on notifyDataSetChanged.
        if (adapter != null) {
            mAdapter = new LRecyclerViewAdapter(adapter);
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
        }
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        // Runs after the list and its listeners are set up, so a subclass can call enablePull or
        // enableMore here.
        OnActCreate(inflater, container, savedInstanceState);
        if (needEmpty) {
            mRecyclerView.setEmptyView(inflater.inflate(R.layout.view_normal_no_data, null));
        }
        return root;
    }

    /**
     * Replaces the rows (mData keeps its identity, adapters hold it), ends the refresh and lets
     * the new first page load its next pages.
     */
    public void refreshRecyclerView(List<T> list) {
        mData.clear();
        mData.addAll(list);
        // Ends the pull-down indicator; setNoMore(false) on the next line lets load-more start
        // again after an earlier end of data.
        mRecyclerView.refreshComplete(mPageSize);
        mRecyclerView.setNoMore(false);
        mAdapter.notifyDataSetChanged();
    }

    public void loadMoreRecyclerView(List<T> list) {
        mData.addAll(list);
        // Unlike a refresh, this leaves the no-more state as it was.
        mRecyclerView.refreshComplete(mPageSize);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Turns the pull-down gesture, and so the presenter's refresh, on or off.
     */
    public void enablePull(boolean enable) {
        mRecyclerView.setPullRefreshEnabled(enable);
    }

    /**
     * Turns the end-of-list trigger, and so the presenter's loadMore, on or off.
     */
    public void enableMore(boolean enable) {
        mRecyclerView.setLoadMoreEnabled(enable);
    }

    public void showLoading() {
        ((BaseFragmentActivity) mContext).showLoading();
    }

    public void dismissLoading() {
        ((BaseFragmentActivity) mContext).dismissLoading();
    }
}
