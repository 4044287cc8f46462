/*
 * Binds complaint records (MyComplainResp.DataBean) into rows built from the item_complain layout.
 * For each position, onBindViewHolder reads the bean at that index of mData and writes its date,
 * status, job name, salary, head count, logo, company and reason into views. ViewHolder looks
 * those views up once, so binding only sets values and never searches the view tree.
 */
package com.garvitec.tchl.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseRecyclerViewAdapter;
import com.garvitec.tchl.modle.resp.MyComplainResp;
import com.garvitec.tchl.utils.CommonUtils;
import com.garvitec.tchl.utils.CommonViewUtils;
import com.garvitec.tchl.utils.ImageUtils;

import java.util.List;

public class ComplainAdapter extends BaseRecyclerViewAdapter<MyComplainResp.DataBean> {
    public ComplainAdapter(Context mContext, List<MyComplainResp.DataBean> mData) {
        super(mContext, mData);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, ViewGroup parent, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // create_time is turned into a Long by Long.valueOf and formatted by
        // CommonUtils.getDateToString. The result is prefixed with the label 发起时间：, so the row
        // reads like "发起时间：" followed by the formatted date.
        viewHolder.mTvTime.setText("发起时间：" + CommonUtils.getDateToString(Long.valueOf(mData.get(position).create_time)));
        // How the state value turns into status text or styling is decided inside
        // CommonViewUtils.setCompalinView, not here.
        CommonViewUtils.setCompalinView(viewHolder.mTvStatus, mData.get(position).state);
        viewHolder.mTvJobName.setText(mData.get(position).pname);
        CommonViewUtils.setSalaryView(viewHolder.mTvSalary, mData.get(position).salarytype, mData.get(position).salary);
        CommonViewUtils.setPeopleNumView(viewHolder.mTvPeopleNum, mData.get(position).qynum, mData.get(position).recruitnum);
        ImageUtils.loadImg(viewHolder.mSdvLogo, mData.get(position).img);
        viewHolder.mTvCompanyName.setText(mData.get(position).businessname);
        viewHolder.mTvBecause.setText(mData.get(position).because);
        // The background is set on every bind rather than once. Because rows are recycled, this
        // keeps each row on common_background whatever it showed before.
        viewHolder.mLlBg.setBackgroundColor(mContext.getResources().getColor(R.color.common_background));
        // job_score is an id that JobAdapter and JobStructionAdapter also use, and all three hide
        // it. Complaint rows never show a score.
        viewHolder.mTvScore.setVisibility(View.GONE);
    }

    @Override
    public int getLayout() {
        return R.layout.item_complain;
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to the adapter. Ids with
     * the job_ prefix are the same ones the other job-row adapters look up, so item_complain must
     * contain them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTime;
        TextView mTvStatus;
        SimpleDraweeView mSdvLogo;
        TextView mTvCompanyName;
        TextView mTvBecause;
        TextView mTvJobName;
        TextView mTvSalary;
        TextView mTvScore;
        TextView mTvPeopleNum;
        LinearLayout mLlBg;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTime = (TextView) itemView.findViewById(R.id.item_complain_time);
            mTvStatus = (TextView) itemView.findViewById(R.id.item_complain_state);
            mSdvLogo = (SimpleDraweeView) itemView.findViewById(R.id.item_complain_logo);
            mTvCompanyName = (TextView) itemView.findViewById(R.id.item_complain_company);
            mTvBecause = (TextView) itemView.findViewById(R.id.item_complain_because);
            mTvJobName = (TextView) itemView.findViewById(R.id.job_name);
            mTvSalary = (TextView) itemView.findViewById(R.id.job_salary);
            mTvScore = (TextView) itemView.findViewById(R.id.job_score);
            mTvPeopleNum = (TextView) itemView.findViewById(R.id.job_people_num);
            mLlBg = (LinearLayout) itemView.findViewById(R.id.job_ll);
        }
    }
}
