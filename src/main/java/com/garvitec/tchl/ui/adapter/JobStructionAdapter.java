/*
 * Lists jobs (JobStructionResp.DataBean) in item_job_struction rows. Each row shows a state label
 * derived from pstate, plus the name, head count, salary and salary type. The struction_btn_cancle
 * and struction_btn_detail buttons forward taps, with the row position, to an optional
 * onBtnClickListener.
 */
package com.garvitec.tchl.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseRecyclerViewAdapter;
import com.garvitec.tchl.modle.resp.JobStructionResp;
import com.garvitec.tchl.utils.CommonViewUtils;

import java.util.List;

public class JobStructionAdapter extends BaseRecyclerViewAdapter<JobStructionResp.DataBean> {
    /**
     * This listener is null until setOnBtnClickListener is called. Taps before then are ignored.
     */
    private onBtnClickListener onBtnClickListener;

    public JobStructionAdapter(Context mContext, List<JobStructionResp.DataBean> mData) {
        super(mContext, mData);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, ViewGroup parent, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        JobStructionResp.DataBean bean = mData.get(position);
        // pstate 0 gives 招聘中 and 1 gives 进行中. Every other value, for example 2 or -1, falls to
        // 已结束.
        switch (mData.get(position).pstate) {
            case 0:
                viewHolder.mTvState.setText("招聘中");
                break;
            case 1:
                viewHolder.mTvState.setText("进行中");
                break;
            default:
                viewHolder.mTvState.setText("已结束");
                break;
        }
        // The score view is hidden on every row.
        viewHolder.mTvScore.setVisibility(View.GONE);
        viewHolder.mTvJobName.setText(bean.pname);
        CommonViewUtils.setPeopleNumView(viewHolder.mTvJobPeopleNum, bean.qynum, bean.recruitnum);
        CommonViewUtils.setSalaryView(viewHolder.mTvJobSalary, bean.salarytype, bean.salary);
        CommonViewUtils.setSalaryTypeView(viewHolder.mTvJobSalaryType, bean.salarytype);
        // The cancel button maps to onClickBtnFirst and the detail button to onClickBtnSecond.
        // Both pass the index bound for this row, so the listener can look the bean up in its own
        // list.
        viewHolder.mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBtnClickListener != null) {
                    onBtnClickListener.onClickBtnFirst(position);
                }
            }
        });
        viewHolder.mTvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBtnClickListener != null) {
                    onBtnClickListener.onClickBtnSecond(position);
                }
            }
        });
    }

    public void setOnBtnClickListener(JobStructionAdapter.onBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    @Override
    public int getLayout() {
        return R.layout.item_job_struction;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvJobName;
        TextView mTvState;
        TextView mTvJobSalary;
        TextView mTvJobPeopleNum;
        TextView mTvJobSalaryType;
        TextView mTvScore;
        TextView mTvCancle;
        TextView mTvDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvJobName = (TextView) itemView.findViewById(R.id.job_name);
            mTvState = (TextView) itemView.findViewById(R.id.job_state);
            mTvJobSalary = (TextView) itemView.findViewById(R.id.job_salary);
            mTvJobPeopleNum = (TextView) itemView.findViewById(R.id.job_people_num);
            mTvJobSalaryType = (TextView) itemView.findViewById(R.id.job_salary_type);
            mTvScore = (TextView) itemView.findViewById(R.id.job_score);
            mTvCancle = (TextView) itemView.findViewById(R.id.struction_btn_cancle);
            mTvDetail = (TextView) itemView.findViewById(R.id.struction_btn_detail);
        }
    }

    /**
     * Callers implement this interface to receive the two button taps for a row.
     */
    public interface onBtnClickListener {
        void onClickBtnFirst(int position);

        void onClickBtnSecond(int position);
    }
}
