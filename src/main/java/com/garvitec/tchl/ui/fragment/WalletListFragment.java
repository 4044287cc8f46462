/*
 * Shows the wallet transaction history in a fixed list under its own header. ButterKnife binds the
 * header view. OnActCreate sets the title, turns off pull-to-refresh and load-more, and starts one
 * load. The presenter returns the entries through walletList.
 */
package com.garvitec.tchl.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseListFragment;
import com.garvitec.tchl.base.BaseListPresenter;
import com.garvitec.tchl.base.BaseRecyclerViewAdapter;
import com.garvitec.tchl.modle.resp.WalletListResp;
import com.garvitec.tchl.presenter.WalletListPresenter;
import com.garvitec.tchl.ui.adapter.WalletListApdater;

import java.util.List;

public class WalletListFragment extends BaseListFragment implements WalletListPresenter.View {


    /**
     * Filled from R.id.header_layout by the generated binding class.
     */
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;

    WalletListApdater walletListApdater;
    WalletListPresenter presenter;

    @Override
    public void OnActCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads both mViewHead and presenter, so the views must be bound and getPresenter must
        // have run before this callback.
        mViewHead.setTitle("钱包明细");

        // With pulling and paging off, the refresh call below is the only load this fragment
        // starts.
        enablePull(false);
        enableMore(false);

        presenter.refresh();
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_wallet_list;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        walletListApdater = new WalletListApdater(mContext, mData);
        return walletListApdater;
    }

    @Override
    public BaseListPresenter getPresenter() {
        presenter = new WalletListPresenter(this);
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

    @Override
    public void walletList(List<WalletListResp.DataBean> datas) {
        // Passes the entries to the base refresh routine.
        refreshRecyclerView(datas);
    }
}
