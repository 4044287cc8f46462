/*
 * Shows one enrolment list whose tab type comes from the "type" argument, and turns the row
 * buttons of BaomingAdapter into presenter calls or screen changes. getAdapter reads the
 * presenter's type, so getPresenter must have run before it. The presenter answers through the
 * View methods, which put refresh and load-more results into the shared mData and RecyclerView.
 * Cancelling an enrolment goes through a warning dialog and then a pay-password dialog before the
 * presenter is called.
 */
package com.garvitec.tchl.ui.fragment;

import android.content.DialogInterface;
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
import com.garvitec.tchl.modle.resp.BaomingResp;
import com.garvitec.tchl.presenter.BaomingPresenter;
import com.garvitec.tchl.ui.act.SysMsgDetailActivity;
import com.garvitec.tchl.ui.adapter.BaomingAdapter;
import com.garvitec.tchl.ui.view.TipsDialog;
import com.garvitec.tchl.ui.view.paypass.PassWordDialog;
import com.garvitec.tchl.ui.view.paypass.impl.DialogCompleteListener;
import com.garvitec.tchl.utils.IntentUtils;

import java.util.List;

/**
 * One tab of the worker's enrolments ("type" 1..4), with the row actions per state.
 */
public class BaomingFragment extends BaseListFragment<BaomingResp.DataBean> implements BaomingPresenter.View {

    BaomingAdapter mAdapter;
    BaomingPresenter presenter;

    @Override
    public void OnActCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return R.layout.view_recyclerview;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // presenter is only set in getPresenter, so that must have run first, or getType is called
        // on null.
        mAdapter = new BaomingAdapter(mContext, presenter.getType(), mData);
        // The listener is a field initialiser, so it already exists when the adapter is built.
        mAdapter.setOnBtnClickListener(onBtnClickListener);
        return mAdapter;
    }

    @Override
    public BaseListPresenter getPresenter() {
        presenter = new BaomingPresenter(this);
        presenter.onResume();
        // Reads the tab type from the arguments; a fragment created without arguments fails here
        // on null.
        presenter.setType(getArguments().getString("type"));
        return presenter;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    private BaomingAdapter.onBtnClickListener onBtnClickListener = new BaomingAdapter.onBtnClickListener() {
        @Override
        public void onClickBtnFirst(int position, int btnType) {
            BaomingResp.DataBean bean = mData.get(position);
            switch (btnType) {
                case BaomingAdapter.CANCLE_ENROLL:
                    showTipsDialogWithTwoBtn(bean);
                    break;
                case BaomingAdapter.COMPLAIN:
                    // The complaint is filed with "company" as its kind, passing the job's pid and
                    // the row's userid as strings.
                    IntentUtils.turnToReportAct(mContext, "company", bean.pid + "", bean.userid + "");
                    break;
                case BaomingAdapter.DELETE:
                    // Delete goes straight to the presenter, with no confirmation dialog as cancel
                    // has.
                    presenter.delete(bean.pid);
                    break;
            }
        }

        // The parameter order here is btnType, then position, which is the reverse of
        // onClickBtnFirst.
        @Override
        public void onClickBtnSecond(int btnType, int position) {
            BaomingResp.DataBean bean = mData.get(position);
            switch (btnType) {
                case BaomingAdapter.APPLY_COMPLETE:
                    presenter.applyComplete(bean.pid);
                    break;
                case BaomingAdapter.COMMENT_GO:
                    Bundle bundle = new Bundle();
                    // bpuserid and businessid both carry the row's userid; type "2" is passed to
                    // the comment screen as given.
                    bundle.putString("bpuserid", bean.userid + "");
                    bundle.putString("pid", bean.pid + "");
                    bundle.putString("businessid", bean.userid + "");
                    bundle.putString("type", "2");
                    IntentUtils.turnToCommentAct(mContext, bundle);
                    break;
            }
        }
    };

    /**
     * 取消报名：扣除保证金提示，确认后输入支付密码
     */
    private void showTipsDialogWithTwoBtn(final BaomingResp.DataBean bean) {
        TipsDialog dialog = new TipsDialog(mContext);
        // The message is HTML: a cancel_money of 50 reads "将扣除50元的保证金", followed by a green line
        // of text.
        dialog.messageHtml("将扣除" + bean.cancel_money + "元的保证金<br><font color = '#00ff00'>违约扣款规则</font></br>");
        dialog.setMessageLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the message area opens SysMsgDetailActivity with the int extra type set
                // to 2.
                Intent intent = new Intent(mContext, SysMsgDetailActivity.class);
                intent.putExtra("type", 2);
                mContext.startActivity(intent);
            }
        });
        dialog.setDoubleActionMode();
        dialog.leftAction("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.rightAction("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The warning closes first, so only the password dialog is left on screen.
                dialog.dismiss();
                new PassWordDialog(mContext).setTitle("请输入支付密码").setCompleteListener(new DialogCompleteListener() {
                    @Override
                    public void dialogCompleteListener(String inputText) {
                        // bean is captured as final, so the pid is the tapped row's even if mData
                        // is refreshed while the dialogs are open.
                        presenter.unEnroll(bean.pid, inputText);
                    }
                }).show();
            }
        });
        dialog.show();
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
    public void refreshSuc(List<BaomingResp.DataBean> list) {
        refreshRecyclerView(list);
    }

    @Override
    public void loadMoreSuc(List<BaomingResp.DataBean> list) {
        loadMoreRecyclerView(list);
    }

    @Override
    public void noData(int page) {
        // An empty first page means the whole list is empty, so stale rows are cleared and the
        // refresh is finished; an empty later page only marks the end of loading.
        if (page == 1) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
            mRecyclerView.refreshComplete(0);
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    @Override
    public void needRefresh(boolean needRefresh) {
        if (needRefresh) {
            // false leaves the list as it is.
            presenter.refresh();
        }
    }

    /**
     * Refreshes on resume and when the tab becomes visible, so the rows follow CommentActivity and
     * ReportActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can set the hint before the presenter exists, which is why presenter is
        // checked for null; a tab that becomes visible refreshes, so switching tabs shows current
        // data.
        if (isVisibleToUser && null != presenter) {
            presenter.refresh();
        }
    }
}
