/*
 * Shows the user's complaints in a recycler list and opens a detail screen for a tapped row. The
 * base list fragment asks for the adapter and the presenter. The presenter delivers complaints
 * through getComplains into the shared mData list that both the adapter and the tap handler read.
 */
package com.garvitec.tchl.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseListFragment;
import com.garvitec.tchl.base.BaseListPresenter;
import com.garvitec.tchl.base.BaseRecyclerViewAdapter;
import com.garvitec.tchl.modle.resp.MyComplainResp;
import com.garvitec.tchl.presenter.ComplainListPresenter;
import com.garvitec.tchl.ui.act.ComplainDetailActivity;
import com.garvitec.tchl.ui.adapter.ComplainAdapter;

import java.util.List;

public class ComplainListFragment extends BaseListFragment<MyComplainResp.DataBean> implements ComplainListPresenter.View {

    ComplainAdapter mComplainAdapter;
    ComplainListPresenter presenter;

    @Override
    public void OnActCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return R.layout.view_recyclerview;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        mComplainAdapter = new ComplainAdapter(mContext, mData);
        return mComplainAdapter;
    }

    @Override
    public BaseListPresenter getPresenter() {
        // Besides creating the presenter, the next two calls start the first load at once, so
        // fetching begins as soon as the base class requests the presenter.
        presenter = new ComplainListPresenter(this);
        presenter.onResume();
        presenter.refresh();
        return presenter;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(mContext, ComplainDetailActivity.class);
        // Concatenation turns the numeric id into a string extra, so 17 becomes "17"; position
        // must be a valid index into mData.
        intent.putExtra("id", mData.get(position).id + "");
        startActivity(intent);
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
    public void getComplains(List<MyComplainResp.DataBean> datas) {
        // Hands the received list to the base class's refresh routine, not the load-more one.
        refreshRecyclerView(datas);
    }
}
