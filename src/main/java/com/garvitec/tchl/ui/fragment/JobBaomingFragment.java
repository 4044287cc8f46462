/*
 * Lists the applicants for one job posting and lets the poster act on each: admit, reject,
 * dismiss, confirm, chat, comment or report. getPresenter reads type, pid, businessid and the
 * serialized job details from the arguments. getAdapter then builds the adapter with the
 * presenter's type, so it depends on the presenter already existing. Adapter button taps dispatch
 * on a type code to presenter calls or other screens. After an admission, the fragment sends two
 * chat messages to the applicant and reloads the list.
 */
package com.garvitec.tchl.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridedor.sdmoney.common.utils.LogUtil;
import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseListFragment;
import com.garvitec.tchl.base.BaseListPresenter;
import com.garvitec.tchl.base.BaseRecyclerViewAdapter;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.im.CustomizeMessage;
import com.garvitec.tchl.modle.resp.JobBaomingResp;
import com.garvitec.tchl.modle.resp.JobStructionDetailResp;
import com.garvitec.tchl.presenter.JobBaomingPresenter;
import com.garvitec.tchl.ui.adapter.JobBaomingAdapter;
import com.garvitec.tchl.ui.view.TipsDialog;
import com.garvitec.tchl.utils.IntentUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

public class JobBaomingFragment extends BaseListFragment<JobBaomingResp.DataBean> implements JobBaomingPresenter.View {


    JobBaomingAdapter mAdapter;
    JobBaomingPresenter presenter;

    /**
     * Job details from the "data" argument, read by the admission messages and by the report
     * action for its pid.
     */
    JobStructionDetailResp jobData;


    @Override
    public void OnActCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return R.layout.view_recyclerview;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // presenter must already be set here because its type is read. The adapter shares mData,
        // so positions in the click callbacks index the same list.
        mAdapter = new JobBaomingAdapter(mContext, mData, presenter.getType());
        mAdapter.setOnBtnClickListener(onBtnClickListener);
        return mAdapter;
    }

    @Override
    public BaseListPresenter getPresenter() {
        presenter = new JobBaomingPresenter(this);

        Bundle bundle = getArguments();
        presenter.setType(bundle.getString("type"));
        presenter.setPid(bundle.getString("pid"));
        presenter.setBusinessid(bundle.getString("businessid"));
        // getSerializable returns null when the key is missing, which leaves jobData null for the
        // paths that read it.
        jobData = (JobStructionDetailResp) bundle.getSerializable("data");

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
    public void refreshSuc(List<JobBaomingResp.DataBean> datas) {
        refreshRecyclerView(datas);
    }

    @Override
    public void loadMoreSuc(List<JobBaomingResp.DataBean> datas) {
        loadMoreRecyclerView(datas);
    }

    /**
     * Each callback gets the row position and a type code from the adapter; a code with no case
     * matches nothing and the tap does nothing.
     */
    private JobBaomingAdapter.onBtnClickListener onBtnClickListener = new JobBaomingAdapter.onBtnClickListener() {
        @Override
        public void onClickBtnFirst(int postion, String type) {
            final JobBaomingResp.DataBean bean = mData.get(postion);
            switch (type) {
                case "6":
                case "3":
                    // Codes "6" and "3" open the comment screen: bpuserid is the applicant,
                    // businessid is the logged-in user's id, and type is fixed to "1".
                    Bundle bundle = new Bundle();
                    bundle.putString("bpuserid", bean.userid + "");
                    bundle.putString("pid", presenter.getPid());
                    bundle.putString("businessid", UserInfoCache.getCache().getUserId());
                    bundle.putString("type", "1");
                    IntentUtils.turnToCommentAct(mContext, bundle);
                    break;
                case "2":
                    // The applicant id is stored on the presenter before yanshou runs, since
                    // yanshou takes no argument.
                    presenter.setS_userid(bean.userid + "");
                    presenter.yanshou();
                    break;
                case "1":
                    // Opens a private chat keyed by the applicant's id as a string, with the
                    // applicant's name as the conversation title.
                    RongIM.getInstance().startPrivateChat(getActivity(), bean.userid + "", mData.get(postion).name);
                    break;
                case "0"://录取
                    presenter.luqu(bean);
                    break;
            }
        }

        @Override
        public void onClickBtnSecond(int postion, String type) {
            final JobBaomingResp.DataBean bean = mData.get(postion);
            switch (type) {
                case "0"://拒绝
                    presenter.reject(bean);
                    break;
                case "1"://解雇
                    // Dismissal goes through a confirmation dialog; only its right-hand button
                    // calls presenter.fire.
                    showTipsDialogWithTwoBtn(bean.userid, bean.fire_money);
                    break;
            }
        }

        @Override
        public void onClickBtnThird(int postion, String type) {
            JobBaomingResp.DataBean bean = mData.get(postion);
            // The report uses the pid from jobData, not the pid argument held by the presenter.
            IntentUtils.turnToReportAct(mContext, "person", jobData.data.pid + "", bean.userid + "");
        }
    };

    /**
     * 解雇弹框
     *
     * @param userid
     * @param fire_money
     */
    public void showTipsDialogWithTwoBtn(final int userid, double fire_money) {

        TipsDialog dialog = new TipsDialog(mContext);
        // The amount is concatenated without formatting, so a fire_money of 50 shows as 50.0 and
        // 12.345 keeps all its digits.
        dialog.message("将扣除" + fire_money + "元保证金");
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
                dialog.dismiss();
                // The dialog closes before the fire request is made; userid is final so this
                // listener can capture it.
                presenter.fire(userid);
            }
        });
        dialog.show();
    }

    @Override
    public void needRefresh(boolean refresh) {
        // A false argument leaves the list unchanged.
        if (refresh) {
            presenter.refresh();
        }
    }

    @Override
    public void luquSuc(JobBaomingResp.DataBean bean) {
        // The applicant is messaged first, then the list is reloaded.
        sendMsgToUser(bean);
        needRefresh(true);
    }


    private void sendMsgToUser(JobBaomingResp.DataBean bean) {

        // The first message is the custom job card, sent to the applicant's id in a private
        // conversation, with push content and push data strings.
        io.rong.imlib.model.Message go2JobsMessage = io.rong.imlib.model.Message.obtain(bean.userid + "", Conversation.ConversationType.PRIVATE, getCustomMsg(jobData));
        RongIM.getInstance().sendMessage(go2JobsMessage, "您有一条新消息", "新消息", iSendMessageCallback);

        // The second message is plain text that greets the applicant by name and names the
        // position from jobData. It is sent with no push strings.
        TextMessage myTextMessage = TextMessage.obtain(bean.name + "同学你好，您已被" + jobData.data.pname + "岗位录取！");
        Message textMessage = io.rong.imlib.model.Message.obtain(bean.userid + "", Conversation.ConversationType.PRIVATE, myTextMessage);
        RongIM.getInstance().sendMessage(textMessage, null, null, iSendMessageCallback);

    }

    private CustomizeMessage getCustomMsg(JobStructionDetailResp jobData) {
        // Copies the job's name, id, salary, salary type, qynum, recruitnum, business name and
        // image into the card; jobData and its data field must be non-null.
        CustomizeMessage customizeMessage = new CustomizeMessage();

        customizeMessage.setContent("测试数据");
        customizeMessage.setPname(jobData.data.pname);
        customizeMessage.setPid(jobData.data.pid + "");
        customizeMessage.setSalary(jobData.data.salary);
        customizeMessage.setSalarytype(jobData.data.salarytype);
        customizeMessage.setQynum(jobData.data.qynum);
        customizeMessage.setRecruitnum(jobData.data.recruitnum);
        customizeMessage.setBussinessname(jobData.data.businessname);
        customizeMessage.setBussinesslogo(jobData.data.img);

        return customizeMessage;
    }

    IRongCallback.ISendMessageCallback iSendMessageCallback = new IRongCallback.ISendMediaMessageCallback() {

        @Override
        public void onAttached(Message message) {
        }

        @Override
        public void onSuccess(Message message) {
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        }

        @Override
        public void onProgress(Message message, int i) {
        }

        @Override
        public void onCanceled(Message message) {
        }
    };

    RongIMClient.SendMessageCallback sendMessageCallback = new RongIMClient.SendMessageCallback() {
        @Override
        public void onSuccess(Integer integer) {
            LogUtil.i("SendMessageCallback+onSuccess");
        }

        @Override
        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
            LogUtil.i("SendMessageCallback+onError = " + errorCode.getMessage());
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("===================onResume");
        // Reloads on every resume; presenter must exist by then, as no null check is made here.
        presenter.refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);//判断当前fragment是否可见
        // This hint can arrive before getPresenter has run, hence the null check. Once the
        // presenter exists, the list reloads each time the page becomes visible.
        if (isVisibleToUser && null != presenter) {
            presenter.refresh();
        }
    }

    /**
     * Ends the pull-to-refresh spinner and turns off load-more when there is nothing to show; an
     * empty first page also empties the list.
     */
    @Override
    public void noData(int page) {
        if (page == 1) {
            mData.clear();
            // mAdapter is notified directly, so getAdapter must have run before this callback.
            mAdapter.notifyDataSetChanged();
        }
        mRecyclerView.refreshComplete(0);
        mRecyclerView.setNoMore(true);
    }


}
