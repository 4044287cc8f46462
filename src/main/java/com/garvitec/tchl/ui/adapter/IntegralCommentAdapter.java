/*
 * Shows rating comments (IntegralResp.DataBean) in item_job_comment rows. The type field chooses
 * whose identity each row shows. Type 0 uses the bean's img and businessname, and any other value
 * uses headimg and name. Every row also gets the comment text, the formatted time and a star
 * rating scaled down from score.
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
import com.garvitec.tchl.modle.resp.IntegralResp;
import com.garvitec.tchl.utils.CommonUtils;
import com.garvitec.tchl.utils.ImageUtils;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class IntegralCommentAdapter extends BaseRecyclerViewAdapter<IntegralResp.DataBean> {
    /**
     * type is fixed at construction, and only the distinction between zero and non-zero matters.
     */
    int type;

    public IntegralCommentAdapter(Context mContext, List<IntegralResp.DataBean> mData, int type) {
        super(mContext, mData);
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, ViewGroup parent, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String img, company;
        if (type != 0) {
            img = mData.get(position).headimg;
            company = mData.get(position).name;
        } else {
            img = mData.get(position).img;
            company = mData.get(position).businessname;
        }
        ImageUtils.loadImg(viewHolder.mSdvHead, img);
        viewHolder.mTvComment.setText(mData.get(position).comment);
        viewHolder.mTvCompany.setText(company);
        // time goes through Long.valueOf and CommonUtils.getDateToString, just as create_time does
        // in ComplainAdapter.
        viewHolder.mTvTime.setText(CommonUtils.getDateToString(Long.valueOf(mData.get(position).time)));
        // The float divisor keeps fractions. A score of 45 sets 4.5 stars, and a score of 30 sets
        // 3.0.
        viewHolder.mRatingbar.setRating(mData.get(position).score / 10.0F);
    }

    @Override
    public int getLayout() {
        return R.layout.item_job_comment;
    }

    /**
     * This is a static holder, so it keeps no reference to the adapter. It caches the five views
     * bound above.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mSdvHead;
        MaterialRatingBar mRatingbar;
        TextView mTvCompany;
        TextView mTvComment;
        TextView mTvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            mSdvHead = (SimpleDraweeView) itemView.findViewById(R.id.job_comment_company_head);
            mRatingbar = (MaterialRatingBar) itemView.findViewById(R.id.ratingbar);
            mTvCompany = (TextView) itemView.findViewById(R.id.job_comment_company_name);
            mTvComment = (TextView) itemView.findViewById(R.id.job_comment_comment);
            mTvTime = (TextView) itemView.findViewById(R.id.job_comment_time);
        }
    }
}
