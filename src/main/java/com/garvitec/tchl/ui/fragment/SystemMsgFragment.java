/*
 * Lists system messages, opens a detail screen on tap, and reports through an EventBus DotEvent
 * whether any message is unread. The list reloads on every resume. The first page arrives in
 * refresh, later pages in loadMore, and noLoadMore marks the end. The adapter reads the same mData
 * list that the tap handler indexes.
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
import com.garvitec.tchl.modle.DotEvent;
import com.garvitec.tchl.modle.resp.SystemMsgResp;
import com.garvitec.tchl.presenter.SystemMsgPresenter;
import com.garvitec.tchl.ui.act.SysMsgDetailActivity;
import com.garvitec.tchl.ui.adapter.SystemMsgAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SystemMsgFragment extends BaseListFragment<SystemMsgResp.DataBean> implements SystemMsgPresenter.View {


    SystemMsgAdapter systemMsgAdapter;
    SystemMsgPresenter presenter;

    /**
     * Positions of unread messages found by the latest refresh; cleared at the start of each
     * refresh.
     */
    List<Integer> unRead = new ArrayList<>();

    @Override
    public void OnActCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_job_msg;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        systemMsgAdapter = new SystemMsgAdapter(mContext, mData);
        return systemMsgAdapter;
    }

    @Override
    public BaseListPresenter getPresenter() {
        presenter = new SystemMsgPresenter(this);
        return presenter;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(mContext, SysMsgDetailActivity.class);
        // type is passed as the int 1, while id is converted to a string.
        intent.putExtra("type",1);
        intent.putExtra("id", mData.get(position).id + "");
        intent.putExtra("content", mData.get(position).content);
        mContext.startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, returning from the detail screen refetches the list
        // and posts the unread count again.
        presenter.refresh();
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
    public void refresh(List<SystemMsgResp.DataBean> datas) {
        unRead.clear();
        refreshRecyclerView(datas);
        // The loop stops at the first message whose is_read is 0, so unRead holds at most one
        // index. Read flags 1, 0, 0 give a sysMsgNum of 1, and all-read or empty data gives 0.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).is_read == 0) {
                unRead.add(i);
                break;
            }
        }

        DotEvent dotEvent = new DotEvent();
        dotEvent.sysMsgNum = unRead.size();
        // Posted on the default bus after every refresh, so an empty or fully read list posts 0.
        EventBus.getDefault().post(dotEvent);
    }

    @Override
    public void loadMore(List<SystemMsgResp.DataBean> datas) {
        loadMoreRecyclerView(datas);
    }

    @Override
    public void noLoadMore() {
        // Only the load-more footer is switched off; the current rows stay.
        mRecyclerView.setNoMore(true);
    }
}
