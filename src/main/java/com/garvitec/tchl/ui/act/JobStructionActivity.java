/*
 * Shows a paged, pull-to-refresh list of jobs and lets each row be cancelled or opened in detail.
 * JobStructionPresenter fetches pages and reports back through refreshSuc, loadMoreSuc, noLoadMore
 * and cancleOrderSuc. The activity keeps the page counter and the mData list that
 * JobStructionAdapter renders. Cancelling runs a confirmation dialog that shows the deduction,
 * then a payment-password dialog, then presenter.cancleOrder, and on success the row is removed by
 * its position.
 */
package com.garvitec.tchl.ui.act;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.koalabear.widgets.utils.ToastUtil;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.resp.JobStructionResp;
import com.garvitec.tchl.presenter.JobStructionPresenter;
import com.garvitec.tchl.ui.adapter.JobStructionAdapter;
import com.garvitec.tchl.ui.view.TipsDialog;
import com.garvitec.tchl.ui.view.paypass.PassWordDialog;
import com.garvitec.tchl.ui.view.paypass.impl.DialogCompleteListener;
import com.garvitec.tchl.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class JobStructionActivity extends BaseFragmentActivity implements JobStructionPresenter.View {

    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.recyclerView)
    LRecyclerView mRecyclerView;
    View mNone;

    JobStructionPresenter presenter;
    JobStructionAdapter jobStructionAdapter;
    LRecyclerViewAdapter mAdapter;
    /**
     * The list is mutated in place and never reassigned, because this same list object is handed
     * to JobStructionAdapter in initView.
     */
    List<JobStructionResp.DataBean> mData = new ArrayList<>();
    /**
     * Number of the last requested page, starting at 1; a refresh resets it to 1 and each
     * load-more raises it before the request goes out.
     */
    int page = 1;

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The reset comes before the request so the result replaces the list from page 1.
            // Calling setNoMore(false) turns load-more back on after an earlier last-page signal.
            page = 1;
            mRecyclerView.setNoMore(false);
            presenter.getJobList(page);
        }
    };
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Raised before the call: after page 1, the first scroll to the end asks for page 2,
            // and loadMoreSuc appends its rows.
            page++;
            presenter.getJobList(page);
        }
    };

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_job_struction;
    }

    @Override
    public void initData() {
        presenter = new JobStructionPresenter(this);
        presenter.onResume();
        // page is still 1 here, so the first request matches what a pull-to-refresh would ask for.
        presenter.getJobList(page);
    }

    @Override
    public void initView() {
        mViewHead.setTitle("工作实况");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Inflated without a parent and given to setEmptyView, so it shows while the list has no
        // rows.
        mNone = LayoutInflater.from(mContext).inflate(R.layout.view_normal_no_data, null);

        jobStructionAdapter = new JobStructionAdapter(mContext, mData);
        jobStructionAdapter.setOnBtnClickListener(onBtnClickListener);
        // The LRecyclerViewAdapter wraps the row adapter and is the one attached to mRecyclerView;
        // jobStructionAdapter still renders mData.
        mAdapter = new LRecyclerViewAdapter(jobStructionAdapter);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnRefreshListener(refreshListener);
        mRecyclerView.setOnLoadMoreListener(loadMoreListener);

        mRecyclerView.setEmptyView(mNone);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showMessage(mContext, message);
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
    public void refreshSuc(List<JobStructionResp.DataBean> list) {
        // Clearing and then adding keeps the same list instance the adapter reads; an empty result
        // leaves the empty view showing.
        mData.clear();
        mData.addAll(list);
        // Refresh passes the presenter's page to refreshComplete.
        mRecyclerView.refreshComplete(presenter.getPage());
        jobStructionAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreSuc(List<JobStructionResp.DataBean> list) {
        // Appends after the existing rows without clearing them.
        mData.addAll(list);
        mRecyclerView.refreshComplete(0);
        jobStructionAdapter.notifyDataSetChanged();
        // The wrapping LRecyclerViewAdapter is notified as well, since it is the adapter attached
        // to mRecyclerView.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void noLoadMore() {
        // Stops further load-more callbacks until a refresh calls setNoMore(false) again.
        mRecyclerView.setNoMore(true);
    }

    @Override
    public void cancleOrderSuc(int position) {
        // Removing an index shifts the later rows up; for example, cancelling row 2 of 5 leaves
        // the old rows 3 to 5 at indices 2 to 4.
        mData.remove(position);
        jobStructionAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the two buttons on each row, and both read mData at the position the adapter passes
     * in.
     */
    private JobStructionAdapter.onBtnClickListener onBtnClickListener = new JobStructionAdapter.onBtnClickListener() {
        @Override
        public void onClickBtnFirst(final int position) {
            //当前工作还未开始  可以取消
            if (CommonUtils.isDateOneBigger(mData.get(position).startdate, CommonUtils.getCurrentTime())) {
                showTipsDialogWithTwoBtn(position, mData.get(position).pid, mData.get(position).cancel_money);
            } else {
                showToast("当前工作已经开始，无法取消");
            }
        }

        @Override
        public void onClickBtnSecond(int position) {
            Intent intent = new Intent(mContext, JobStructionDetailActivity.class);
            // pid is an int and is sent as a String extra, which JobStructionDetailActivity reads
            // with getStringExtra.
            intent.putExtra("pid", "" + mData.get(position).pid);
            startActivity(intent);
        }
    };


    /**
     * Builds the cancel confirmation with the deposit amount. money is joined as a double, so a
     * value of 20 shows as "20.0". Tapping the message opens SysMsgDetailActivity with type 2.
     */
    public void showTipsDialogWithTwoBtn(final int position, final int pid, double money) {
        TipsDialog t = new TipsDialog(mContext);
        t.messageHtml("将扣除"+money+"元的保证金\n<font color = '#00ff00'>违约扣款规则</font>");
        t.setMessageLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SysMsgDetailActivity.class);
                intent.putExtra("type", 2);
                mContext.startActivity(intent);
            }
        });
        t.setDoubleActionMode();
        t.leftAction("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        t.rightAction("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The confirmation is dismissed before the password dialog opens, so only one
                // dialog is on screen at a time.
                showPayPassDialog(position, pid);
            }
        });
        t.show();
    }

    /**
     * presenter.cancleOrder receives the row position along with pid and the entered password;
     * cancleOrderSuc takes a position in the same form to remove the row.
     */
    private void showPayPassDialog(final int position, final int pid){
        new PassWordDialog(mContext).setTitle("请输入支付密码").setCompleteListener(new DialogCompleteListener() {
            @Override
            public void dialogCompleteListener(String password) {
                presenter.cancleOrder(position, pid, password);
            }
        }).show();
    }
}
