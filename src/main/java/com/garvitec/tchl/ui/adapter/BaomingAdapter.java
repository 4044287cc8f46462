package com.garvitec.tchl.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseRecyclerViewAdapter;
import com.garvitec.tchl.modle.resp.BaomingResp;
import com.garvitec.tchl.utils.CommonViewUtils;
import com.garvitec.tchl.utils.IntentUtils;

import java.util.List;

/**
 * Shows job enrollment rows with a name, salary, salary type and head count, plus three buttons.
 * listType picks their labels, visibility and enabled state, and within some lists each row's
 * recruittype refines them. A tap on the first or second button reports a type code and the row
 * position to the host listener. The third button always opens the job detail screen for the row's
 * pid.
 */
public class BaomingAdapter extends BaseRecyclerViewAdapter<BaomingResp.DataBean> {

    /**
     * One of "1" to "4". It is fixed at construction and decides both the button layout in
     * onBindViewHolder and which code each button reports. A null value would throw at the switch.
     */
    String listType;

    /**
     * Type codes handed to onBtnClickListener to say what the tapped button means.
     */
    public static final int CANCLE_ENROLL = 1;
    public static final int COMPLAIN = 2;
    public static final int APPLY_COMPLETE = 3;
    public static final int WAITING_FINISH = 4;
    public static final int COMMENT_COMPLETE = 5;
    public static final int COMMENT_GO = 6;
    public static final int DELETE = 7;
    public static final int YIJIEGU = 8;

    /**
     * May stay null, in which case taps on the first two buttons do nothing.
     */
    private onBtnClickListener onBtnClickListener;

    public BaomingAdapter(Context context, String listType, List<BaomingResp.DataBean> list) {
        super(context, list);
        this.listType = listType;
    }

    public void setOnBtnClickListener(BaomingAdapter.onBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    @Override
    public int getLayout() {
        return R.layout.item_baoming;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, ViewGroup parent, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final BaomingResp.DataBean data = mData.get(position);
        // The score view is hidden on every bind, so no row ever shows it.
        viewHolder.mTvScore.setVisibility(View.GONE);
        viewHolder.mTvName.setText(data.pname);
        CommonViewUtils.setSalaryView(viewHolder.mTvSalary, data.salarytype, data.salary);
        CommonViewUtils.setSalaryTypeView(viewHolder.mTvSalaryType, data.salarytype);
        CommonViewUtils.setPeopleNumView(viewHolder.mTvPeopleNume, data.qynum, data.recruitnum);

        // A listType outside "1" to "4" matches no case, so a recycled row keeps the previous
        // row's button labels, visibility and enabled state.
        switch (listType) {
            case "1":
                setViewVisible(viewHolder, View.VISIBLE, View.GONE, View.VISIBLE);
                // The second button is hidden. The first cancels enrollment and the third shows
                // details.
                setViewText(viewHolder, "取消报名", "", "查看详情");
                break;
            case "2":
                setViewVisible(viewHolder, View.VISIBLE, View.GONE, View.VISIBLE);
                setViewText(viewHolder, "取消报名", "", "查看详情");//本页面并未显示“投诉”按钮
                break;

            case "3":
                // recycled holders may have had buttons disabled by another row
                viewHolder.mTv1.setEnabled(true);
                viewHolder.mTv2.setEnabled(true);
                // In this list recruittype must be non-null, because equals is called on it. Type
                // "2" shows a disabled second button, so the apply-complete code can't be sent for
                // that row.
                if (data.recruittype.equals("2")) {
                    setViewVisible(viewHolder, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                    viewHolder.mTv2.setEnabled(false);
                    setViewText(viewHolder, "投诉", "等待验收", "查看详情");
                } else if (data.recruittype.equals("8")) {//易接固
                    // For type "8" the first button is disabled, so complaints can't be sent, and
                    // its label only shows whether the user or the business has complained. The
                    // user's complaint is checked first.
                    viewHolder.mTv1.setEnabled(false);
                    if (data.personal_complaint == 1) {
                        setViewVisible(viewHolder, View.VISIBLE, View.GONE, View.VISIBLE);
                        setViewText(viewHolder, "用户已投诉", "", "查看详情");
                    } else if (data.business_complaint == 1) {
                        setViewVisible(viewHolder, View.VISIBLE, View.GONE, View.VISIBLE);
                        setViewText(viewHolder, "商家已投诉", "", "查看详情");
                    } else {
                        setViewVisible(viewHolder, View.VISIBLE, View.GONE, View.VISIBLE);
                        setViewText(viewHolder, "投诉", "", "查看详情");
                    }
                } else {
                    setViewVisible(viewHolder, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                    setViewText(viewHolder, "投诉", "申请完成", "查看详情");
                }
                break;

            case "4":
                // The second button starts disabled and is re-enabled only where it leads to a
                // review. Those rows are type "3", or type "6" with personal_comment not equal to
                // 1. Every other row shows it as a status label.
                viewHolder.mTv2.setEnabled(false);
                if (data.recruittype.equals("6")) {
                    if (data.personal_comment == 1) {//已评价
                        setViewVisible(viewHolder, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                        setViewText(viewHolder, "删除", "已评价", "查看详情");
                    } else {
                        viewHolder.mTv2.setEnabled(true);
                        setViewVisible(viewHolder, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                        setViewText(viewHolder, "删除", "去评价", "查看详情");
                    }
                } else if (data.recruittype.equals("3")) {
                    viewHolder.mTv2.setEnabled(true);
                    setViewVisible(viewHolder, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                    setViewText(viewHolder, "删除", "去评价", "查看详情");
                } else if (data.recruittype.equals("5")) {
                    setViewVisible(viewHolder, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                    setViewText(viewHolder, "删除", "被解雇", "查看详情");
                } else if (data.recruittype.equals("7")) {
                    setViewVisible(viewHolder, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                    setViewText(viewHolder, "删除", "被拒绝", "查看详情");

                } else if (data.recruittype.equals("9")) {
                    setViewVisible(viewHolder, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                    // Same priority as list "3": a user complaint wins over a business complaint
                    // when both flags are 1.
                    if (data.personal_complaint == 1) {
                        setViewText(viewHolder, "删除", "用户投诉", "查看详情");
                    } else if (data.business_complaint == 1) {
                        setViewText(viewHolder, "删除", "商家投诉", "查看详情");
                    } else {
                        setViewText(viewHolder, "删除", "投诉", "查看详情");
                    }
                } else {
                    // Unlisted recruittype values hide the second button and show a completed
                    // label.
                    setViewVisible(viewHolder, View.VISIBLE, View.GONE, View.VISIBLE);
                    setViewText(viewHolder, "删除", "已完成", "查看详情");
                }
                break;
        }


        viewHolder.mTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnClickListener != null) {
                    // Lists "1" and "2" both report the cancel code, list "3" the complaint code
                    // and list "4" the delete code, always with the bound position.
                    if (listType.equals("1") || listType.equals("2"))
                        onBtnClickListener.onClickBtnFirst(position, CANCLE_ENROLL);//取消报名
                    else if (listType.equals("3")) {
                        onBtnClickListener.onClickBtnFirst(position, COMPLAIN);//投诉
                    } else if (listType.equals("4")) {
                        onBtnClickListener.onClickBtnFirst(position, DELETE);//删除
                    }
                }
            }
        });

        viewHolder.mTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnClickListener != null) {
                    // Unlike onClickBtnFirst, the type code comes first here. In list "3" any
                    // enabled second button reports APPLY_COMPLETE. Types "2" and "8" can't reach
                    // this, because their button is disabled or hidden.
                    if (listType.equals("3"))
                        onBtnClickListener.onClickBtnSecond(APPLY_COMPLETE, position);//申请完成
                    else if (listType.equals("4")) {
                        // Mirrors the enabled cases above. For example, type "6" with
                        // personal_comment 1 shows a disabled label and never reaches this branch.
                        if (data.recruittype.equals("3"))
                            onBtnClickListener.onClickBtnSecond(COMMENT_GO, position);//去评价
                        else if (data.recruittype.equals("6") && data.personal_comment != 1) {
                            onBtnClickListener.onClickBtnSecond(COMMENT_GO, position);//去评价
                        }
                    }
                }
            }
        });

        viewHolder.mTv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item again at tap time and turns pid into a string by concatenation
                // before opening the job detail screen.
                IntentUtils.turnToJobDetailAct(mContext, "" + mData.get(position).pid);
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvScore, mTvName;
        TextView mTvSalary, mTvSalaryType, mTvPeopleNume;
        TextView mTv1, mTv2, mTv3;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvScore = itemView.findViewById(R.id.job_score);
            mTvName = itemView.findViewById(R.id.job_name);
            mTvSalary = itemView.findViewById(R.id.job_salary);
            mTvSalaryType = itemView.findViewById(R.id.job_salary_type);
            mTvPeopleNume = itemView.findViewById(R.id.job_people_num);
            mTv1 = itemView.findViewById(R.id.baoming_btn_1);
            mTv2 = itemView.findViewById(R.id.baoming_btn_2);
            mTv3 = itemView.findViewById(R.id.baoming_btn_3);
        }
    }

    /**
     * view的显示隐藏
     */
    public void setViewVisible(ViewHolder holder, int vsb1, int vsb2, int vsb3) {
        // Arguments map in order to the first, second and third buttons, as in setViewText.
        holder.mTv1.setVisibility(vsb1);
        holder.mTv2.setVisibility(vsb2);
        holder.mTv3.setVisibility(vsb3);
    }

    /**
     * view的文字
     */
    public void setViewText(ViewHolder holder, String text1, String text2, String text3) {
        holder.mTv1.setText(text1);
        holder.mTv2.setText(text2);
        holder.mTv3.setText(text3);
    }

    public interface onBtnClickListener {
        /**
         * Argument order differs between the two callbacks. Here it is position, then type.
         */
        void onClickBtnFirst(int position, int btnType);

        void onClickBtnSecond(int btnType, int position);


    }

}
