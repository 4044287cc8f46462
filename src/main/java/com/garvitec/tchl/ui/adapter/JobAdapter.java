/*
 * Lists jobs (JobListResp.DataBean) in item_job rows. Each row shows the job name, salary and
 * salary type, head count, company logo and name, and distance. Salary and head-count formatting
 * comes from the same CommonViewUtils helpers used by ComplainAdapter and JobStructionAdapter, so
 * these fields render the same way in all three lists.
 */
package com.garvitec.tchl.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseRecyclerViewAdapter;
import com.garvitec.tchl.modle.resp.JobListResp;
import com.garvitec.tchl.utils.CommonViewUtils;
import com.garvitec.tchl.utils.ImageUtils;

import java.util.List;

public class JobAdapter extends BaseRecyclerViewAdapter<JobListResp.DataBean> {

    /**
     * The raw List is accepted unchecked. An element that is not a JobListResp.DataBean only
     * fails, with ClassCastException, when its row is bound.
     */
    public JobAdapter(Context mContext, List mData) {
        super(mContext, mData);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, ViewGroup parent, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The bean is fetched once and reused for every field, instead of calling mData.get
        // repeatedly as ComplainAdapter does.
        JobListResp.DataBean bean = mData.get(position);
        viewHolder.mTvJobName.setText(bean.pname);
        CommonViewUtils.setSalaryView(viewHolder.mTvJobSalary, bean.salarytype, bean.salary);
        CommonViewUtils.setSalaryTypeView(viewHolder.mTvJobSalaryType, bean.salarytype);
        CommonViewUtils.setPeopleNumView(viewHolder.mTvJobPeopleNum, bean.qynum, bean.recruitnum);
        viewHolder.mTvCompanyName.setText(bean.businessname);
        // The score view is hidden on every job row.
        viewHolder.mTvJobScore.setVisibility(View.GONE);
        ImageUtils.loadImg(viewHolder.mSdvCompanyLogo, bean.img);
        // limit is printed as given, with no rounding or unit conversion. A limit of 3.2 shows as
        // 距离3.2km.
        viewHolder.mTvCompanyDistance.setText("距离" + bean.limit + "km");
    }

    @Override
    public int getLayout() {
        return R.layout.item_job;
    }

    /**
     * This holder caches the eight views that item_job must provide under the ids looked up below.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvJobName;
        TextView mTvJobScore;
        TextView mTvJobSalary;
        TextView mTvJobPeopleNum;
        TextView mTvJobSalaryType;
        SimpleDraweeView mSdvCompanyLogo;
        TextView mTvCompanyName;
        TextView mTvCompanyDistance;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvJobName = (TextView) itemView.findViewById(R.id.job_name);
            mTvJobScore = (TextView) itemView.findViewById(R.id.job_score);
            mTvJobSalary = (TextView) itemView.findViewById(R.id.job_salary);
            mTvJobPeopleNum = (TextView) itemView.findViewById(R.id.job_people_num);
            mTvJobSalaryType = (TextView) itemView.findViewById(R.id.job_salary_type);
            mSdvCompanyLogo = (SimpleDraweeView) itemView.findViewById(R.id.job_company_logo);
            mTvCompanyName = (TextView) itemView.findViewById(R.id.job_company_name);
            mTvCompanyDistance = (TextView) itemView.findViewById(R.id.job_company_distance);
        }
    }
}
