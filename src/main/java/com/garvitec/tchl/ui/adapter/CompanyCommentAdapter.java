package com.garvitec.tchl.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;
import com.garvitec.tchl.base.BaseRecyclerViewAdapter;
import com.garvitec.tchl.modle.resp.CommentResp;
import com.garvitec.tchl.utils.CommonUtils;
import com.garvitec.tchl.utils.ImageUtils;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Shows company comment rows: the commenter's avatar, comment text, account, time and a star
 * rating. Each value is read from the item at the bound position and converted for display where
 * needed.
 */
public class CompanyCommentAdapter extends BaseRecyclerViewAdapter<CommentResp.DataBean> {
    public CompanyCommentAdapter(Context context, List<CommentResp.DataBean> list) {
        super(context, list);
    }

    @Override
    public int getLayout() {
        return R.layout.item_company_comment;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, ViewGroup parent, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageUtils.loadImg(viewHolder.mSdvHead, mData.get(position).headimg);
        viewHolder.mTvComment.setText(mData.get(position).comment);

        // Only an account of exactly 11 characters goes through CommonUtils.contentHideCenter with
        // arguments 3, 4 and 0. An account that is empty, null or of any other length is shown
        // unchanged.
        if(!TextUtils.isEmpty(mData.get(position).account)&&mData.get(position).account.length()==11){
            String phone =  CommonUtils.contentHideCenter(mData.get(position).account,3,4,0);
            viewHolder.mTvPhone.setText(phone);
        }else {
            viewHolder.mTvPhone.setText(mData.get(position).account);
        }

        // The stored time goes through Long.valueOf before CommonUtils.getDateToString formats it.
        viewHolder.mTvTime.setText(CommonUtils.getDateToString(Long.valueOf(mData.get(position).time)));
        // Score is stored at ten times the star value, so dividing by 10 as a float gives
        // fractional stars. For example, 45 shows 4.5 stars.
        viewHolder.mRatingbar.setRating(mData.get(position).score/10F);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mSdvHead;
        MaterialRatingBar mRatingbar;
        TextView mTvPhone,mTvComment,mTvTime;

        public ViewHolder(View itemView) {
            super(itemView);

            mSdvHead = itemView.findViewById(R.id.company_comment_head);
            mRatingbar = itemView.findViewById(R.id.ratingbar);
            mTvPhone = itemView.findViewById(R.id.company_comment_phone);
            mTvComment = itemView.findViewById(R.id.company_comment_text);
            mTvTime = itemView.findViewById(R.id.company_comment_time);
        }
    }
}
