package com.garvitec.tchl.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseRecyclerViewAdapter;
import com.garvitec.tchl.modle.resp.PositionResp;
import com.garvitec.tchl.utils.CommonViewUtils;

import java.util.List;

/**
 * Shows a company's job rows: the job name, plus salary, salary type and head count formatted by
 * the same CommonViewUtils helpers the enrollment list uses. No row reacts to taps.
 */
public class CompanyJobAdapter extends BaseRecyclerViewAdapter<PositionResp.DataBean> {
    public CompanyJobAdapter(Context context, List<PositionResp.DataBean> list) {
        super(context, list);
    }

    @Override
    public int getLayout() {
        return R.layout.item_company_job;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, ViewGroup parent, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvJobName.setText(mData.get(position).pname);
        CommonViewUtils.setSalaryView(viewHolder.mTvSalary, mData.get(position).salarytype, mData.get(position).salary);
        CommonViewUtils.setSalaryTypeView(viewHolder.mTvSalaryType, mData.get(position).salarytype);
        // qynum and recruitnum both go to the helper, which formats them into the head count view.
        CommonViewUtils.setPeopleNumView(viewHolder.mTvQy, mData.get(position).qynum, mData.get(position).recruitnum);
        // The score and the divider line are hidden on every bind, so recycled rows never show
        // them.
        viewHolder.mTvScore.setVisibility(View.GONE);
        viewHolder.mViewLine.setVisibility(View.GONE);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvJobName;
        TextView mTvScore, mTvSalary, mTvSalaryType, mTvQy;
        View mViewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            // The job ids are the same ones the enrollment rows use, so item_company_job must
            // declare all six ids looked up here.
            mTvJobName = itemView.findViewById(R.id.job_name);
            mTvScore = itemView.findViewById(R.id.job_score);
            mTvSalary = itemView.findViewById(R.id.job_salary);
            mTvSalaryType = itemView.findViewById(R.id.job_salary_type);
            mTvQy = itemView.findViewById(R.id.job_people_num);
            mViewLine = itemView.findViewById(R.id.company_job_line);
        }
    }
}
