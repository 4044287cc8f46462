/*
 * List fragment for job messages on its own layout. The adapter and presenter are created when the
 * base class requests them, and the presenter's toast and loading calls are forwarded to shared
 * helpers. Taps on items are not handled.
 */
package com.garvitec.tchl.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseListFragment;
import com.garvitec.tchl.base.BaseListPresenter;
import com.garvitec.tchl.base.BaseRecyclerViewAdapter;
import com.garvitec.tchl.presenter.JobMsgPresenter;
import com.garvitec.tchl.ui.adapter.MsgJobAdapter;

import java.util.ArrayList;

public class JobMsgFragment extends BaseListFragment implements JobMsgPresenter.View {


    MsgJobAdapter msgJobAdapter;
    JobMsgPresenter presenter;

    @Override
    public void OnActCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_job_msg;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // The adapter gets a new empty list instead of mData, so it does not share this fragment's
        // data list.
        msgJobAdapter = new MsgJobAdapter(mContext, new ArrayList<>());
        return msgJobAdapter;
    }

    @Override
    public BaseListPresenter getPresenter() {
        // Only constructs the presenter; no onResume or refresh call is made on it here.
        presenter = new JobMsgPresenter(this);
        return presenter;
    }

    @Override
    public void onItemClick(View view, int position) {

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
